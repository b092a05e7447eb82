/*
 * Keeps rows in the PaginationIndex table, each pairing a paginationKey and an id with a
 * paginationIndex number. insertAll writes a batch in one transaction, and countBy reads back the
 * stored number for a key and id pair. deleteById drops every row of one key, and deleteAll
 * empties the table. Each delete method has its own shared prepared statement that is acquired,
 * run in a transaction and released, while countBy uses a pooled one-off query.
 */
package app.data.local.dao;

import android.database.Cursor;

import app.cache.model.PageCursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PaginationIndexDaoImpl implements CounterDao {
    public final RoomDatabase __db;
    /**
     * Binds a PageCursor to the three placeholders in the order paginationKey, paginationIndex,
     * id.
     */
    public final EntityInsertionAdapter<PageCursor> __insertionAdapterOfPageCursor;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeletePaginationKey;

    public PaginationIndexDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfPageCursor = new EntityInsertionAdapter(db) {

            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites any existing row that clashes on a unique key
                // instead of failing the batch.
                return "INSERT OR REPLACE INTO `PaginationIndex` (`paginationKey`,`paginationIndex`,`id`) VALUES (?,?,?)";
            }

            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Object obj) {
                PageCursor pageCursor = (PageCursor) obj;
                if (pageCursor.getPaginationKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pageCursor.getPaginationKey());
                }
                // paginationIndex is always bound as a number, never as NULL.
                statement.bindLong(2, pageCursor.getPaginationIndex());
                if (pageCursor.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pageCursor.getId());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeletePaginationKey = new SharedSQLiteStatement(db) {

            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM paginationindex WHERE paginationKey = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {

            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM paginationindex";
            }
        };
    }

    @Override // app.data.local.dao.CounterDao
    public void insertAll(List<? extends PageCursor> list) {
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase db = this.__db;
        db.beginTransaction();
        // setTransactionSuccessful() is reached only when every row was written. endTransaction() runs on both paths.
        try {
            this.__insertionAdapterOfPageCursor.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.data.local.dao.CounterDao
    public void deleteById(String paginationKey) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeletePaginationKey.acquire();
        if (paginationKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, paginationKey);
        }
        RoomDatabase db = this.__db;
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeletePaginationKey.release(statement);
            throw th;
        }
        this.__db.endTransaction();
        SharedSQLiteStatement sharedStatement = this.__preparedStmtOfDeletePaginationKey;
        // Unlock the shared statement if it was the cached one
        sharedStatement.release(statement);
    }

    @Override // app.data.local.dao.CounterDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        RoomDatabase db = this.__db;
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
            throw th;
        }
        this.__db.endTransaction();
        SharedSQLiteStatement sharedStatement = this.__preparedStmtOfDeleteAll;
        // Unlock the shared statement if it was the cached one
        sharedStatement.release(statement);
    }

    @Override // app.data.local.dao.CounterDao
    public Integer countBy(String paginationKey, String id) {
        Integer num;
        // SQLite matches identifiers without regard to case, so paginationindex here names both
        // the PaginationIndex table and its paginationIndex column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT paginationindex FROM paginationindex WHERE paginationKey = ? AND id = ?", 2);
        if (paginationKey == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, paginationKey);
        }
        if (id == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Null is returned both when no row matches and when the stored value is NULL, and the
            // caller cannot tell the two apart.
            if (!cursor.moveToFirst()) {
                num = null;
            } else if (cursor.isNull(0)) {
                num = null;
            } else {
                num = Integer.valueOf(cursor.getInt(0));
            }
            return num;
        } finally {
            // The cursor is closed before the query goes back to the pool, on success and on
            // failure alike.
            cursor.close();
            query.release();
        }
    }
}
