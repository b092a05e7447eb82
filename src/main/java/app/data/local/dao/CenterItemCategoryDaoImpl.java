/*
 * Stores center item categories in the `centeritemcategory` table and exposes the rows that are
 * not marked removed as LiveData. insertAll writes a whole batch in one transaction through an
 * INSERT OR REPLACE adapter, and getAll's callable is re-run by Room whenever that table changes.
 * Writing and reading share two conversions that must stay inverse. The Boolean removed is stored
 * as 1 or 0. The three timestamps are stored as text through dateConverter's formatDateTime and
 * read back with parseDateTime.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.old.core.data.local.model.CenterItemCategory;

import app.activity.converter.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CenterItemCategoryDaoImpl implements  CenterItemCategoryDao {
    /**
     * A single converter serves both the insert binding and the read mapping, so written and
     * parsed timestamps use the same format.
     */
    public final  DateConverter dateConverter= new DateConverter();
    public final RoomDatabase database;

    public final EntityInsertionAdapter<CenterItemCategory> insertionAdapter;


    public CenterItemCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CenterItemCategory>(database) {
            public String createQuery() {
                // Placeholder order must match the bind positions 1 to 7 used below.
                return "INSERT OR REPLACE INTO `CenterItemCategory` (`id`,`evteNorId`,`name`,`removed`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, CenterItemCategory centerItemCategory) {
                if (centerItemCategory.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, centerItemCategory.getId());
                }
                if (centerItemCategory.getEvteNorId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, centerItemCategory.getEvteNorId());
                }
                if (centerItemCategory.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, centerItemCategory.getName());
                }
                // Converts the Boolean for storage: TRUE becomes 1, FALSE becomes 0, and null
                // stays null. getAll depends on this, since it filters on removed = 0.
                Integer removed = centerItemCategory.getRemoved() == null ? null : Integer.valueOf(centerItemCategory.getRemoved().booleanValue() ? 1 : 0);
                if (removed == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) removed.intValue());
                }

                // Whatever formatDateTime returns is stored as text; a null result is bound as SQL
                // NULL.
                String createdAt = dateConverter.formatDateTime(centerItemCategory.getCreatedAt());

                if (createdAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, createdAt);
                }

                String updatedAt = dateConverter.formatDateTime(centerItemCategory.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, updatedAt);
                }
                String cachedAt = dateConverter.formatDateTime(centerItemCategory.getCachedAt());
                if (cachedAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cachedAt);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * All items go in one transaction, so either the whole list is written or, if one row fails,
     * none is.
     */
    public void insertAll(List<? extends CenterItemCategory> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    public LiveData<List<CenterItemCategory>> getAll() {
        // In SQL, NULL = 0 is not true, so rows whose removed is NULL are excluded along with rows
        // marked removed (1).
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM centeritemcategory WHERE removed = 0", 0);

        // false means the query runs without a wrapping transaction. Any write to
        // `centeritemcategory` re-runs the callable and emits a fresh list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"centeritemcategory"}, false, new Callable<List<CenterItemCategory>>(){
            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.release();
            }
            public List<CenterItemCategory> call() throws Exception {
                Boolean removed;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int evteNorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evteNorId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int removedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
                    // The list is sized from the row count so it does not grow while rows are
                    // added.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so this loop visits every row. An
                    // empty result gives an empty list, not null.
                    while (cursor.moveToNext()) {
                        String cachedAt = null;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String evteNorId = cursor.isNull(evteNorIdIndex) ? null : cursor.getString(evteNorIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        // Any nonzero value maps to TRUE. Because of the query's filter, rows that
                        // reach this point hold 0, so removed comes out FALSE.
                        Integer removedValue = cursor.isNull(removedIndex) ? null : Integer.valueOf(cursor.getInt(removedIndex));
                        if (removedValue == null) {
                            removed = null;
                        } else {
                            removed = Boolean.valueOf(removedValue.intValue() != 0);
                        }
                        // The constructor takes only four fields; the timestamps are filled in
                        // afterward through setters.
                        CenterItemCategory centerItemCategory = new CenterItemCategory(id, evteNorId, name, removed);
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        centerItemCategory.setCreatedAt(dateConverter.parseDateTime(createdAt));
                        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        centerItemCategory.setUpdatedAt(dateConverter.parseDateTime(updatedAt));
                        // A NULL cachedAt column leaves cachedAt null, and that null is what gets
                        // passed to parseDateTime.
                        if (!cursor.isNull(cachedAtIndex)) {
                            cachedAt = cursor.getString(cachedAtIndex);
                        }
                        centerItemCategory.setCachedAt(dateConverter.parseDateTime(cachedAt));
                        arrayList.add(centerItemCategory);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed; the statement stays acquired for later re-runs
                    // until finalize releases it.
                    cursor.close();
                }

            }
        });
    }
}
