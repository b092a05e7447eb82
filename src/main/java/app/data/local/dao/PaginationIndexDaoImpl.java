package app.data.local.dao;

import android.database.Cursor;

import app.cache.model.PageCursor;

import h0.b0.a.f;
import h0.z.m;
import h0.z.o;
import h0.z.r;
import h0.z.w.b;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores PageCursor rows that tie a paginationKey and an id to a paginationIndex.
 */
public final class PaginationIndexDaoImpl implements CounterDao {
    public final m __db;
    public final h0.z.h<PageCursor> __insertionAdapterOfPageCursor;
    public final r __preparedStmtOfDeleteAll;
    public final r __preparedStmtOfDeletePaginationKey;

    public PaginationIndexDaoImpl(m db) {
        this.__db = db;
        this.__insertionAdapterOfPageCursor = new h0.z.h(db) {

            @Override
            public String c() {
                // OR REPLACE overwrites an existing row with a clashing key instead of failing, so
                // saving the same cursor twice leaves one row.
                return "INSERT OR REPLACE INTO `PaginationIndex` (`paginationKey`,`paginationIndex`,`id`) VALUES (?,?,?)";
            }

            @Override // h0.z.h
            public void e(f statement, Object obj) {
                PageCursor pageCursor = (PageCursor) obj;
                // Placeholders are 1-based and follow the column order of the INSERT above:
                // paginationKey, paginationIndex, id. A null string binds as SQL NULL.
                if (pageCursor.getPaginationKey() == null) {
                    statement.J(1);
                } else {
                    statement.k(1, pageCursor.getPaginationKey());
                }
                // paginationIndex is a primitive, so it is always bound and never NULL.
                statement.x(2, pageCursor.getPaginationIndex());
                if (pageCursor.getId() == null) {
                    statement.J(3);
                } else {
                    statement.k(3, pageCursor.getId());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeletePaginationKey = new r(db) {

            @Override // h0.z.r
            public String c() {
                return "DELETE FROM paginationindex WHERE paginationKey = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new r(db) {

            @Override // h0.z.r
            public String c() {
                return "DELETE FROM paginationindex";
            }
        };
    }

    @Override // app.data.local.dao.CounterDao
    public void insertAll(List<? extends PageCursor> list) {
        this.__db.b();
        m db = this.__db;
        db.a();
        db.g();
        // k() is reached only when every row was written. h() runs on both paths.
        try {
            this.__insertionAdapterOfPageCursor.f(list);
            this.__db.k();
        } finally {
            this.__db.h();
        }
    }

    @Override // app.data.local.dao.CounterDao
    public void deleteById(String paginationKey) {
        this.__db.b();
        f statement = this.__preparedStmtOfDeletePaginationKey.a();
        // A null key binds NULL. In SQL, "paginationKey = NULL" matches no row, so
        // deleteById(null) deletes nothing.
        if (paginationKey == null) {
            statement.J(1);
        } else {
            statement.k(1, paginationKey);
        }
        m db = this.__db;
        db.a();
        db.g();
        try {
            statement.l();
            this.__db.k();
        } catch (Throwable th) {
            this.__db.h();
            this.__preparedStmtOfDeletePaginationKey.d(statement);
            throw th;
        }
        this.__db.h();
        r sharedStatement = this.__preparedStmtOfDeletePaginationKey;
        // Unlock the shared statement if it was the cached one
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
    }

    @Override // app.data.local.dao.CounterDao
    public void deleteAll() {
        this.__db.b();
        f statement = this.__preparedStmtOfDeleteAll.a();
        m db = this.__db;
        db.a();
        db.g();
        try {
            statement.l();
            this.__db.k();
        } catch (Throwable th) {
            this.__db.h();
            this.__preparedStmtOfDeleteAll.d(statement);
            throw th;
        }
        this.__db.h();
        r sharedStatement = this.__preparedStmtOfDeleteAll;
        // Unlock the shared statement if it was the cached one
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
    }

    @Override // app.data.local.dao.CounterDao
    public Integer countBy(String paginationKey, String id) {
        Integer num;
        o query = o.e("SELECT paginationindex FROM paginationindex WHERE paginationKey = ? AND id = ?", 2);
        if (paginationKey == null) {
            query.J(1);
        } else {
            query.k(1, paginationKey);
        }
        if (id == null) {
            query.J(2);
        } else {
            query.k(2, id);
        }
        this.__db.b();
        Cursor cursor = b.a(this.__db, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                num = null;
            } else if (cursor.isNull(0)) {
                num = null;
            } else {
                num = Integer.valueOf(cursor.getInt(0));
            }
            return num;
        } finally {
            // The cursor is closed and query.o() is called on every path, including when reading
            // throws.
            cursor.close();
            query.o();
        }
    }
}
