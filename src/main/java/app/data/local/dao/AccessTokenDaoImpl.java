/*
 * Stores access tokens in the `accesstoken` table and reads them back, either once or as streams
 * that refresh when the table changes. Writes go through insertionAdapter, whose INSERT OR REPLACE
 * statement is filled by bind, while clear runs the shared DELETE statement. Both writes run
 * inside a database transaction, so a failure part-way rolls the change back. get reads on the
 * calling thread. observeToken, observeRefreshToken and observeExpiry instead give Room a Callable
 * that it runs again whenever a write invalidates `accesstoken`. Every read that maps rows looks
 * only at the first row returned.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import com.beldavik.cleanarch.login.login.data.AccessToken;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class  AccessTokenDaoImpl implements AccessTokenDao {

    /**
     * Shared by the insertion adapter, the delete statement and every query; its invalidation
     * tracker is what re-runs the observable reads after writes.
     */
    public final RoomDatabase database;

    /**
     * Built once per DAO, so Room can compile the insert statement once and reuse it for each
     * insert call.
     */
    public final EntityInsertionAdapter<AccessToken> insertionAdapter;

    /**
     * Caches the compiled DELETE; callers must pair acquire with release, as clear does.
     */
    public final SharedSQLiteStatement deleteAdapter;
    public AccessTokenDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AccessToken>(database) {

            // Placeholder positions must match the column order in createQuery: 1 id, 2 serial, 3
            // resourceId, 4 resourceType, 5 createdAt, 6 updatedAt, 7 apiAccessKeyId. A null field
            // binds SQL NULL instead of failing.
            public void bind(SupportSQLiteStatement statement, AccessToken accessToken) {
                String id = accessToken.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String serial = accessToken.getSerial();
                if (serial == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serial);
                }
                String resourceId = accessToken.getResourceId();
                if (resourceId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, resourceId);
                }
                String resourceType = accessToken.getResourceType();
                if (resourceType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, resourceType);
                }
                String createdAt = accessToken.getCreatedAt();
                if (createdAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, createdAt);
                }
                String updatedAt = accessToken.getUpdatedAt();
                if (updatedAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, updatedAt);
                }
                if (accessToken.getApiAccessKeyId() == null) {
                    statement.bindNull(7);
                } else {
                    // SQLite binds integers as 64-bit, so the boxed Integer is widened; for
                    // example 42 is bound as 42L.
                    statement.bindLong(7, (long) accessToken.getApiAccessKeyId().intValue());
                }
            }

            public String createQuery() {
                // If a row conflicts with an existing key, it is replaced instead of raising a
                // constraint error, so inserting the same token twice updates it.
                return "INSERT OR REPLACE INTO `AccessToken` (`id`,`serial`,`resourceId`,`resourceType`,`createdAt`,`updatedAt`,`apiAccessKeyId`) VALUES (?,?,?,?,?,?,?)";
            }
        };

        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // There is no WHERE clause, so every stored token row is removed.
                return "DELETE FROM accesstoken";
            }
        };
    }

    public Flow<AccessToken> observeToken() {
        // The query is acquired once and kept by the callable, because the Flow re-runs the same
        // statement on every invalidation. It is released only in finalize, not after each run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM accesstoken", 0);

        // false means the callable is not wrapped in a transaction. The table list decides which
        // writes cause a new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"accesstoken"}, new Callable<AccessToken>(){

            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.release();
            }
            public AccessToken call() throws Exception {
                // Stays null when the table is empty, so the Flow emits null instead of throwing.
                AccessToken accessToken = null;
                Integer apiAccessKeyId = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indices are looked up by name because SELECT * fixes no column order. A
                    // missing column throws here, which exposes a schema mismatch early.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serial");
                    int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                    int resourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int apiAccessKeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apiAccessKeyId");
                    // Only the first row is mapped; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String serial = cursor.isNull(serialIndex) ? null : cursor.getString(serialIndex);
                        String resourceId = cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex);


                        String resourceType = cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex);
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);

                        // The null check keeps SQL NULL as null, since getInt alone would turn it
                        // into 0.
                        if (!cursor.isNull(apiAccessKeyIdIndex)) {
                            apiAccessKeyId = cursor.getInt(apiAccessKeyIdIndex);

                        }

                        accessToken = new AccessToken(id, serial, resourceId, resourceType, createdAt, updatedAt, apiAccessKeyId);
                    }
                    return accessToken;
                } finally {
                    // Only the cursor is closed per run; the statement must stay open for the next
                    // invalidation.
                    cursor.close();
                }

            }
        });
    }

    public void clear() {
        // Room's guard against running this blocking write while a suspending transaction is in
        // progress on the database.
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and handed back in finally after
        // endTransaction, so it returns to the shared slot even if the delete throws.
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this call, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
    }

    public void insert(AccessToken accessToken) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds the token through bind and executes the INSERT OR REPLACE inside
            // the open transaction.
            this.insertionAdapter.insert(accessToken);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public AccessToken get() {
        // Unlike the observable reads, this query is acquired for a single call and released in
        // finally right after the cursor closes.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM accesstoken", 0);

        this.database.assertNotSuspendingTransaction();
        AccessToken accessToken = null;
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int serialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serial");
            int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int resourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int apiAccessKeyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apiAccessKeyId");
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String serial = cursor.isNull(serialIndex) ? null : cursor.getString(serialIndex);
                String resourceId = cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex);
                String resourceType = cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);


                // NULL maps to a null Integer and any stored number is boxed, matching the rule in
                // observeToken.
                Integer apiAccessKeyId = !cursor.isNull(apiAccessKeyIdIndex) ? Integer.valueOf(cursor.getInt(apiAccessKeyIdIndex)) : null;
                accessToken = new AccessToken(id, serial, resourceId, resourceType, createdAt, updatedAt, apiAccessKeyId);
            }
            return accessToken;
        } finally {
            cursor.close();
            statement.release();
        }
    }


    public LiveData<String> observeRefreshToken() {
        // Only resourceId is selected, so column index 0 below is that column.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT resourceId FROM accesstoken", 0);

        // The LiveData re-runs the callable after writes to `accesstoken` while it has active
        // observers; false means no wrapping transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"accesstoken"}, false, new Callable<String>(){

            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.release();
            }
            public String call() throws Exception {
                String resourceId = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // An empty table and a NULL resourceId both leave the result null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        resourceId = cursor.getString(0);

                    }

                    return resourceId;
                } finally {
                    cursor.close();
                }

            }
        });
    }

    public LiveData<Integer> observeExpiry() {
        // COUNT(*) always yields one row, so the emitted value is a row count, for example 0 for
        // an empty table and 1 after a single insert.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM accesstoken", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"accesstoken"}, false, new Callable<Integer>(){
            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.release();
            }

            public Integer call() throws Exception {
                Integer num = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Nothing is read if the cursor has no row or the value is NULL, so the result
                    // then stays null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        num = Integer.valueOf(cursor.getInt(0));

                    }
                    return num;
                } finally {
                    cursor.close();
                }

            }
        });
    }
}
