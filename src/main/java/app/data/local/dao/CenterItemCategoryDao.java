package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.beldavik.old.core.data.local.model.CenterItemCategory;

import app.activity.converter.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps CenterItemCategory objects to and from the CenterItemCategory table. One DateConverter
 * instance formats dates on write and parses them on read, so both directions must agree on the
 * text form.
 */
public final class CenterItemCategoryDao implements  CenterItemCategoryDao2 {
    public final  DateConverter dateConverter= new DateConverter();
    public final h0.z.m database;

    public final h0.z.h<CenterItemCategory> insertionAdapter;


    public CenterItemCategoryDao(h0.z.m database) {
        this.database = database;
        this.insertionAdapter = new h0.z.h<CenterItemCategory>(database) {
            public String c() {
                // INSERT OR REPLACE makes a row that clashes on a primary or unique key overwrite
                // the stored row instead of failing. Placeholder n binds the nth listed column, so
                // id is 1 and cachedAt is 7, and the bind indexes below must follow this list.
                return "INSERT OR REPLACE INTO `CenterItemCategory` (`id`,`evteNorId`,`name`,`removed`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            public void e(h0.b0.a.f statement, CenterItemCategory centerItemCategory) {
                if (centerItemCategory.getId() == null) {
                    statement.J(1);
                } else {
                    statement.k(1, centerItemCategory.getId());
                }
                if (centerItemCategory.getEvteNorId() == null) {
                    statement.J(2);
                } else {
                    statement.k(2, centerItemCategory.getEvteNorId());
                }
                if (centerItemCategory.getName() == null) {
                    statement.J(3);
                } else {
                    statement.k(3, centerItemCategory.getName());
                }
                // removed is stored as an integer: true becomes 1, false becomes 0, and null stays
                // null rather than turning into false.
                Integer removed = centerItemCategory.getRemoved() == null ? null : Integer.valueOf(centerItemCategory.getRemoved().booleanValue() ? 1 : 0);
                if (removed == null) {
                    statement.J(4);
                } else {
                    statement.x(4, (long) removed.intValue());
                }

                // The branch below tests the converted text, not the Date, so whatever
                // dateToString returns for a null date decides which call runs.
                String createdAt = dateConverter.dateToString(centerItemCategory.getCreatedAt());

                if (createdAt == null) {
                    statement.J(5);
                } else {
                    statement.k(5, createdAt);
                }

                String updatedAt = dateConverter.dateToString(centerItemCategory.getUpdatedAt());
                if (updatedAt == null) {
                    statement.J(6);
                } else {
                    statement.k(6, updatedAt);
                }
                String cachedAt = dateConverter.dateToString(centerItemCategory.getCachedAt());
                if (cachedAt == null) {
                    statement.J(7);
                } else {
                    statement.k(7, cachedAt);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * k() is reached only after the whole list has been handled. h() runs from finally either way,
     * so a throw partway through skips k().
     */
    public void insertAll(List<? extends CenterItemCategory> list) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.insertionAdapter.f(list);
            this.database.k();
        } finally {
            this.database.h();
        }
    }


    public LiveData<List<CenterItemCategory>> getAll() {
        // removed = 0 drops rows marked true and also rows whose removed is NULL, because NULL = 0
        // is not true in SQL.
        final h0.z.o statement = h0.z.o.e("SELECT * FROM centeritemcategory WHERE removed = 0", 0);

        return this.database.e_4.b(new String[]{"centeritemcategory"}, false, new Callable<List<CenterItemCategory>>(){
            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.o();
            }
            public List<CenterItemCategory> call() throws Exception {
                Boolean removed;
                Cursor cursor = h0.z.w.b.a(database, statement, false, null);
                try {
                    // Columns are looked up by name, so the order in which SELECT * returns them
                    // does not matter.
                    int idIndex = h0.v.a0.b.C(cursor, "id");
                    int evteNorIdIndex = h0.v.a0.b.C(cursor, "evteNorId");
                    int nameIndex = h0.v.a0.b.C(cursor, "name");
                    int removedIndex = h0.v.a0.b.C(cursor, "removed");
                    int createdAtIndex = h0.v.a0.b.C(cursor, "createdAt");
                    int updatedAtIndex = h0.v.a0.b.C(cursor, "updatedAt");
                    int cachedAtIndex = h0.v.a0.b.C(cursor, "cachedAt");
                    // An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String cachedAt = null;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String evteNorId = cursor.isNull(evteNorIdIndex) ? null : cursor.getString(evteNorIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Integer removedValue = cursor.isNull(removedIndex) ? null : Integer.valueOf(cursor.getInt(removedIndex));
                        if (removedValue == null) {
                            removed = null;
                        } else {
                            // Any nonzero stored value reads as true. For example, 2 gives true,
                            // and only 0 gives false.
                            removed = Boolean.valueOf(removedValue.intValue() != 0);
                        }
                        // The constructor takes only four fields, so the three dates are set
                        // afterwards through setters.
                        CenterItemCategory centerItemCategory = new CenterItemCategory(id, evteNorId, name, removed);
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        centerItemCategory.setCreatedAt(dateConverter.stringToDate(createdAt));
                        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        centerItemCategory.setUpdatedAt(dateConverter.stringToDate(updatedAt));
                        if (!cursor.isNull(cachedAtIndex)) {
                            cachedAt = cursor.getString(cachedAtIndex);
                        }
                        centerItemCategory.setCachedAt(dateConverter.stringToDate(cachedAt));
                        arrayList.add(centerItemCategory);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }

            }
        });
    }
}
