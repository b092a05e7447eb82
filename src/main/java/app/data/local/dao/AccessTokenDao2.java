package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.beldavik.cleanarch.login.login.data.AccessToken;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps AccessToken rows, and every reader takes only the first row its query returns. Inserts
 * replace a row only on a key clash, so inserting with a new key can leave more than one row in
 * the table.
 */
public final class  AccessTokenDao2 implements AccessTokenDao {

    public final h0.z.m database;

    public final h0.z.h<AccessToken> insertionAdapter;

    public final h0.z.r deleteAdapter;
    public AccessTokenDao2(h0.z.m database) {
        this.database = database;
        this.insertionAdapter = new h0.z.h<AccessToken>(database) {

            public void e(h0.b0.a.f statement, AccessToken accessToken) {
                // The field tokenId is written to column id, and readers pass column id back as
                // the first constructor argument.
                String id = accessToken.tokenId;
                if (id == null) {
                    statement.J(1);
                } else {
                    statement.k(1, id);
                }
                String serial = accessToken.serial;
                if (serial == null) {
                    statement.J(2);
                } else {
                    statement.k(2, serial);
                }
                String resourceId = accessToken.resourceId;
                if (resourceId == null) {
                    statement.J(3);
                } else {
                    statement.k(3, resourceId);
                }
                String resourceType = accessToken.resourceType;
                if (resourceType == null) {
                    statement.J(4);
                } else {
                    statement.k(4, resourceType);
                }
                // Dates here are stored as the strings the object already holds, with no converter
                // in between.
                String createdAt = accessToken.createdAt;
                if (createdAt == null) {
                    statement.J(5);
                } else {
                    statement.k(5, createdAt);
                }
                String updatedAt = accessToken.updatedAt;
                if (updatedAt == null) {
                    statement.J(6);
                } else {
                    statement.k(6, updatedAt);
                }
                if (accessToken.apiAccessKeyId == null) {
                    statement.J(7);
                } else {
                    // apiAccessKeyId is written from an int, so getInt on read returns the same
                    // value, and null stays null.
                    statement.x(7, (long) accessToken.apiAccessKeyId.intValue());
                }
            }

            public String c() {
                return "INSERT OR REPLACE INTO `AccessToken` (`id`,`serial`,`resourceId`,`resourceType`,`createdAt`,`updatedAt`,`apiAccessKeyId`) VALUES (?,?,?,?,?,?,?)";
            }
        };

        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new h0.z.r(database) {
            public String c() {
                return "DELETE FROM accesstoken";
            }
        };
    }

    public f0.a.o2.e_2<AccessToken> observeToken() {
        // There is no ORDER BY, so with several rows the query does not fix which row moveToFirst
        // lands on.
        final h0.z.o statement = h0.z.o.e("SELECT * FROM accesstoken", 0);

        return h0.z.d.a(this.database, false, new String[]{"accesstoken"}, new Callable<AccessToken>(){

            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.o();
            }
            public AccessToken call() throws Exception {
                AccessToken accessToken = null;
                // Stays null when the column is NULL or the table is empty.
                Integer apiAccessKeyId = null;
                Cursor cursor = h0.z.w.b.a(database, statement, false, null);
                try {
                    int idIndex = h0.v.a0.b.C(cursor, "id");
                    int serialIndex = h0.v.a0.b.C(cursor, "serial");
                    int resourceIdIndex = h0.v.a0.b.C(cursor, "resourceId");
                    int resourceTypeIndex = h0.v.a0.b.C(cursor, "resourceType");
                    int createdAtIndex = h0.v.a0.b.C(cursor, "createdAt");
                    int updatedAtIndex = h0.v.a0.b.C(cursor, "updatedAt");
                    int apiAccessKeyIdIndex = h0.v.a0.b.C(cursor, "apiAccessKeyId");
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String serial = cursor.isNull(serialIndex) ? null : cursor.getString(serialIndex);
                        String resourceId = cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex);


                        String resourceType = cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex);
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);

                        if (!cursor.isNull(apiAccessKeyIdIndex)) {
                            apiAccessKeyId = cursor.getInt(apiAccessKeyIdIndex);

                        }

                        accessToken = new AccessToken(id, serial, resourceId, resourceType, createdAt, updatedAt, apiAccessKeyId);
                    }
                    return accessToken;
                } finally {
                    cursor.close();
                }

            }
        });
    }

    /**
     * Removes every access-token row. The statement is taken before the try and handed back
     * through d() in finally, even when l() throws.
     */
    public void clear() {
        this.database.b();
        h0.b0.a.f statement = this.deleteAdapter.a();
        this.database.a();
        this.database.g();
        try {
            statement.l();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteAdapter.d(statement);
        }
    }

    public void insert(AccessToken accessToken) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.insertionAdapter.g(accessToken);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    /**
     * Runs the query directly within this call and returns null for an empty table.
     */
    public AccessToken get() {
        h0.z.o statement = h0.z.o.e("SELECT * FROM accesstoken", 0);

        this.database.b();
        AccessToken accessToken = null;
        Cursor cursor = h0.z.w.b.a(this.database, statement, false, null);
        try {
            int idIndex = h0.v.a0.b.C(cursor, "id");
            int serialIndex = h0.v.a0.b.C(cursor, "serial");
            int resourceIdIndex = h0.v.a0.b.C(cursor, "resourceId");
            int resourceTypeIndex = h0.v.a0.b.C(cursor, "resourceType");
            int createdAtIndex = h0.v.a0.b.C(cursor, "createdAt");
            int updatedAtIndex = h0.v.a0.b.C(cursor, "updatedAt");
            int apiAccessKeyIdIndex = h0.v.a0.b.C(cursor, "apiAccessKeyId");
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String serial = cursor.isNull(serialIndex) ? null : cursor.getString(serialIndex);
                String resourceId = cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex);
                String resourceType = cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);


                Integer apiAccessKeyId = !cursor.isNull(apiAccessKeyIdIndex) ? Integer.valueOf(cursor.getInt(apiAccessKeyIdIndex)) : null;
                accessToken = new AccessToken(id, serial, resourceId, resourceType, createdAt, updatedAt, apiAccessKeyId);
            }
            return accessToken;
        } finally {
            cursor.close();
            // The statement's o() runs here, right after the cursor closes, instead of from a
            // finalizer as in the observed queries.
            statement.o();
        }
    }


    public LiveData<String> observeRefreshToken() {
        // Only resourceId is selected, so it is column 0 below. The result is the first row's
        // value, or null when there is no row or the value is NULL.
        final h0.z.o statement = h0.z.o.e("SELECT resourceId FROM accesstoken", 0);

        return this.database.e_4.b(new String[]{"accesstoken"}, false, new Callable<String>(){

            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.o();
            }
            public String call() throws Exception {
                String resourceId = null;
                Cursor cursor = h0.z.w.b.a(database, statement, false, null);
                try {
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
        // COUNT(*) always yields exactly one non-null row, so the value is the number of stored
        // tokens. For example, it is 0 on an empty table and 1 after a single insert into it, and
        // null is never returned here.
        final h0.z.o statement = h0.z.o.e("SELECT COUNT(*) FROM accesstoken", 0);
        return this.database.e_4.b(new String[]{"accesstoken"}, false, new Callable<Integer>(){
            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.o();
            }

            public Integer call() throws Exception {
                Integer num = null;
                Cursor cursor = h0.z.w.b.a(database, statement, false, null);
                try {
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
