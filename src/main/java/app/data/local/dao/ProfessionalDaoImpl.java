/*
 * Stores professionals in the `professional` table. Each professional's avatar is kept as a JSON
 * text column and its timestamps as text. insert and insertAll share one INSERT OR REPLACE
 * adapter, and deleteAll runs a shared DELETE; each of these runs in its own transaction. load(id)
 * returns LiveData for a single row, and Room re-runs it whenever the table changes. The read
 * mapping must invert the write binding: avatarConverter.toJson pairs with fromJson, and
 * dateConverter.formatDateTime pairs with parseDateTime.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.Professional;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfessionalDaoImpl implements  ProfessionalDao {
    /**
     * Both converters are per-DAO instances shared by the insert binding and the load mapping.
     */
    public final AvatarAdapter avatarConverter= new AvatarAdapter();
    public  final DateConverter dateConverter= new DateConverter();
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Professional> insertionAdapter;


    public final SharedSQLiteStatement deleteAdapter;
    public ProfessionalDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Professional>(database) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Professional` (`id`,`name`,`surname`,`avatar`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            // Bind positions follow the column list in createQuery; a null field or a null
            // conversion result binds SQL NULL.
            public void bind(SupportSQLiteStatement statement, Professional professional) {
                if (professional.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, professional.getId());
                }
                if (professional.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, professional.getName());
                }
                if (professional.getSurname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, professional.getSurname());
                }

                // The avatar object is serialized to JSON text before binding, because the column
                // holds a string.
                String avatar = avatarConverter.toJson(professional.getAvatar());
                if (avatar == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, avatar);
                }
                String createdAt = dateConverter.formatDateTime(professional.getCreatedAt());

                if (createdAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, createdAt);
                }
                String updatedAt = dateConverter.formatDateTime(professional.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, updatedAt);
                }

                String cachedAt = dateConverter.formatDateTime(professional.getCachedAt());
                if (cachedAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cachedAt);
                }
            }
        };

        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // There is no WHERE clause, so every professional row is removed.
                return "DELETE FROM professional";
            }
        };
    }

    /**
     * The whole list is written in one transaction, so a failure on any row leaves none of the
     * batch committed.
     */
    public void insertAll(List<? extends Professional> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, even if the delete throws.
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
    }

    public void insert(Professional professional) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the same adapter as insertAll, so a single insert also replaces any conflicting
            // row.
            this.insertionAdapter.insert(professional);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public LiveData<Professional> load(String id) {
        // The id is bound once, when the query is created, so the returned LiveData always watches
        // that one id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM professional WHERE id = ?", 1);

        // A null id binds NULL, and since id = NULL never matches in SQL, the LiveData then emits
        // null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        // Writes to any professional row re-run the query, not only writes to the requested id.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"professional"}, false, new Callable<Professional>(){
            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.release();
            }
            public Professional call() throws Exception {
                Professional professional = null;
                String cachedAt = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int surnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "surname");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
                    // If no row matches, professional stays null and the LiveData emits null.
                    if (cursor.moveToFirst()) {
                        String professionalId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String surname = cursor.isNull(surnameIndex) ? null : cursor.getString(surnameIndex);
                        String avatarText = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);

                        // When the column is NULL, fromJson receives null.
                        Avatar avatar = avatarConverter.fromJson(avatarText);
                        professional = new Professional(professionalId, name, surname, avatar);
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);

                        professional.setCreatedAt(dateConverter.parseDateTime(createdAt));
                        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);

                        professional.setUpdatedAt(dateConverter.parseDateTime(updatedAt));

                        // cachedAt starts as null, so a NULL column passes null to parseDateTime.
                        if (!cursor.isNull(cachedAtIndex)) {
                            cachedAt = cursor.getString(cachedAtIndex);

                        }
                        professional.setCachedAt(dateConverter.parseDateTime(cachedAt));
                    }
                    return professional;
                } finally {
                    // The statement is not released here, because later invalidations run it
                    // again.
                    cursor.close();
                }


            }
        });
    }
}
