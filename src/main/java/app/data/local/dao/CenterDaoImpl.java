/*
 * Stores and reads Center rows in the local database. insert writes one Center inside a
 * transaction through a reusable INSERT OR REPLACE statement. On the way in, the avatar and image
 * become JSON text, the Boolean flags become 1/0 integers and the three timestamps become text.
 * get reverses those conversions when it reads a row back by id, and deleteAll empties the center
 * table through a shared prepared statement. The JSON adapters and the date converter are fields,
 * so the write path and the read path use the same instances.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;
import app.activity.converter.ImageAdapter;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.Center;
import com.beldavik.old.core.data.local.model.Image;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CenterDaoImpl implements CenterDao {
    /**
     * Every statement and query runs against this database, which also supplies the transactions
     * and the invalidation tracker behind the LiveData returned by get.
     */
    public final RoomDatabase __db;
    public final DateConverter __dateConverter = new DateConverter();
    /**
     * Binds a Center to the fourteen placeholders of the insert statement and is reused for every
     * insert call.
     */
    public final EntityInsertionAdapter<Center> __insertionAdapterOfCenter;
    /**
     * Shared prepared statement for deleteAll; it is acquired before use and released afterwards
     * so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final AvatarAdapter __avatarAdapter = new AvatarAdapter();
    public final ImageAdapter __imageAdapter = new ImageAdapter();

    public CenterDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfCenter = new EntityInsertionAdapter(db) {

            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a Center that clashes with an existing row on a unique
                // key overwrites that row instead of failing. The column order here fixes the
                // placeholder indexes used in bind: id is 1, name is 2, avatar is 3 and so on up
                // to cachedAt at 14. Adding or moving a column therefore means renumbering every
                // bind call below.
                return "INSERT OR REPLACE INTO `Center` (`id`,`name`,`avatar`,`moduleSignup`,`appsShowBookButton`,`appsShowMyTokensButton`,`vatName`,`appsShowNextSessions`,`moduleInboxMessages`,`image`,`visibleAtAppBranchBuildingsCount`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Object obj) {
                Integer moduleSignupValue;
                Integer appsShowBookButtonValue;
                Integer appsShowMyTokensButtonValue;
                Integer appsShowNextSessionsValue;
                Integer moduleInboxMessagesValue;
                Center center = (Center) obj;
                if (center.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, center.getId());
                }
                if (center.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, center.getName());
                }
                // The avatar is stored as JSON text; when the adapter returns null, the column
                // gets NULL.
                String json = CenterDaoImpl.this.__avatarAdapter.toJson(center.getAvatar());
                if (json == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, json);
                }
                Boolean moduleSignup = center.getModuleSignup();
                if (moduleSignup == null) {
                    moduleSignupValue = null;
                } else {
                    // Booleans are stored as integers: TRUE becomes 1 and FALSE becomes 0, while a
                    // null flag stays NULL through the intermediate Integer. The same pattern
                    // repeats for the other four flags.
                    moduleSignupValue = Integer.valueOf(center.getModuleSignup().booleanValue() ? 1 : 0);
                }
                if (moduleSignupValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, moduleSignupValue.intValue());
                }
                if (center.getAppsShowBookButton() == null) {
                    appsShowBookButtonValue = null;
                } else {
                    appsShowBookButtonValue = Integer.valueOf(center.getAppsShowBookButton().booleanValue() ? 1 : 0);
                }
                if (appsShowBookButtonValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, appsShowBookButtonValue.intValue());
                }
                if (center.getAppsShowMyTokensButton() == null) {
                    appsShowMyTokensButtonValue = null;
                } else {
                    appsShowMyTokensButtonValue = Integer.valueOf(center.getAppsShowMyTokensButton().booleanValue() ? 1 : 0);
                }
                if (appsShowMyTokensButtonValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, appsShowMyTokensButtonValue.intValue());
                }
                if (center.getVatName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, center.getVatName());
                }
                if (center.getAppsShowNextSessions() == null) {
                    appsShowNextSessionsValue = null;
                } else {
                    appsShowNextSessionsValue = Integer.valueOf(center.getAppsShowNextSessions().booleanValue() ? 1 : 0);
                }
                if (appsShowNextSessionsValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, appsShowNextSessionsValue.intValue());
                }
                if (center.getModuleInboxMessages() == null) {
                    moduleInboxMessagesValue = null;
                } else {
                    moduleInboxMessagesValue = Integer.valueOf(center.getModuleInboxMessages().booleanValue() ? 1 : 0);
                }
                if (moduleInboxMessagesValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, moduleInboxMessagesValue.intValue());
                }
                // Like the avatar, the image is stored as JSON text produced by its own adapter.
                String imageJson = CenterDaoImpl.this.__imageAdapter.toJson(center.getImage());
                if (imageJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, imageJson);
                }
                if (center.getVisibleAtAppBranchBuildingsCount() == null) {
                    statement.bindNull(11);
                } else {
                    // The count is passed to bindLong as a long, and NULL is kept when the count
                    // is absent.
                    statement.bindLong(11, center.getVisibleAtAppBranchBuildingsCount().intValue());
                }
                // Timestamps are stored as the text that formatDateTime returns, and get turns
                // that text back with parseDateTime. The two methods must agree on the format.
                String createdAt = CenterDaoImpl.this.__dateConverter.formatDateTime(center.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, createdAt);
                }
                String updatedAt = CenterDaoImpl.this.__dateConverter.formatDateTime(center.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, updatedAt);
                }
                String cachedAt = CenterDaoImpl.this.__dateConverter.formatDateTime(center.getCachedAt());
                if (cachedAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, cachedAt);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // The DELETE has no WHERE clause, so it removes every center row.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {

            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM center";
            }
        };
    }

    @Override
    public void insert(Center obj) {
        Center center = (Center) obj;
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase db = this.__db;
        db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only when the insert did not throw. endTransaction() runs on both paths.
            this.__insertionAdapterOfCenter.insert(center);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.data.local.dao.CenterDao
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

    @Override // app.data.local.dao.CenterDao
    public LiveData<Center> get(String id) {
        // Acquires a pooled query with one argument slot. A null id is bound as NULL, and because
        // id = NULL is never true in SQL, get(null) yields a LiveData whose value is null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM center WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // The LiveData reruns the callable whenever the center table is invalidated, for example
        // after insert or deleteAll, so observers see current rows. The false argument means the
        // query does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"center"}, false, new Callable<Center>() {

            @Override // java.util.concurrent.Callable
            public Center call() {
                Center center;
                // Each run opens a new cursor over the same bound query and closes it in the
                // finally block.
                Cursor cursor = DBUtil.query(CenterDaoImpl.this.__db, query, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // getColumnIndexOrThrow throws if one of them is missing.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int avatarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int moduleSignupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "moduleSignup");
                    int appsShowBookButtonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appsShowBookButton");
                    int appsShowMyTokensButtonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appsShowMyTokensButton");
                    int vatNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vatName");
                    int appsShowNextSessionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appsShowNextSessions");
                    int moduleInboxMessagesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "moduleInboxMessages");
                    int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int visibleAtAppBranchBuildingsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "visibleAtAppBranchBuildingsCount");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int cachedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
                    // Only the first matching row is mapped; when no row matches, the callable
                    // returns null.
                    if (cursor.moveToFirst()) {
                        String vatName = null;
                        String centerId = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String avatarJson = cursor.isNull(avatarColumn) ? null : cursor.getString(avatarColumn);
                        Avatar avatar = CenterDaoImpl.this.__avatarAdapter.fromJson(avatarJson);
                        Integer moduleSignupValue = cursor.isNull(moduleSignupColumn) ? null : Integer.valueOf(cursor.getInt(moduleSignupColumn));
                        // Reading reverses the write: any non-zero integer becomes true, 0 becomes
                        // false and NULL stays null, so a stored 2 would also read as true.
                        Boolean moduleSignup = moduleSignupValue == null ? null : Boolean.valueOf(moduleSignupValue.intValue() != 0);
                        Integer appsShowBookButtonValue = cursor.isNull(appsShowBookButtonColumn) ? null : Integer.valueOf(cursor.getInt(appsShowBookButtonColumn));
                        Boolean appsShowBookButton = appsShowBookButtonValue == null ? null : Boolean.valueOf(appsShowBookButtonValue.intValue() != 0);
                        Integer appsShowMyTokensButtonValue = cursor.isNull(appsShowMyTokensButtonColumn) ? null : Integer.valueOf(cursor.getInt(appsShowMyTokensButtonColumn));
                        Boolean appsShowMyTokensButton = appsShowMyTokensButtonValue == null ? null : Boolean.valueOf(appsShowMyTokensButtonValue.intValue() != 0);
                        if (!cursor.isNull(vatNameColumn)) {
                            vatName = cursor.getString(vatNameColumn);
                        }
                        Integer appsShowNextSessionsValue = cursor.isNull(appsShowNextSessionsColumn) ? null : Integer.valueOf(cursor.getInt(appsShowNextSessionsColumn));
                        Boolean appsShowNextSessions = appsShowNextSessionsValue == null ? null : Boolean.valueOf(appsShowNextSessionsValue.intValue() != 0);
                        Integer moduleInboxMessagesValue = cursor.isNull(moduleInboxMessagesColumn) ? null : Integer.valueOf(cursor.getInt(moduleInboxMessagesColumn));
                        Boolean moduleInboxMessages = moduleInboxMessagesValue == null ? null : Boolean.valueOf(moduleInboxMessagesValue.intValue() != 0);
                        String imageJson = cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn);
                        Image image = CenterDaoImpl.this.__imageAdapter.fromJson(imageJson);
                        Integer visibleAtAppBranchBuildingsCount = cursor.isNull(visibleAtAppBranchBuildingsCountColumn) ? null : Integer.valueOf(cursor.getInt(visibleAtAppBranchBuildingsCountColumn));
                        // The constructor takes eleven values; the three timestamps are set
                        // afterwards through setters.
                        center = new Center(centerId, name, avatar, moduleSignup, appsShowBookButton, appsShowMyTokensButton, vatName, appsShowNextSessions, moduleInboxMessages, image, visibleAtAppBranchBuildingsCount);
                        center.setCreatedAt(CenterDaoImpl.this.__dateConverter.parseDateTime(cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn)));
                        center.setUpdatedAt(CenterDaoImpl.this.__dateConverter.parseDateTime(cursor.isNull(updatedAtColumn) ? null : cursor.getString(updatedAtColumn)));
                        center.setCachedAt(CenterDaoImpl.this.__dateConverter.parseDateTime(cursor.isNull(cachedAtColumn) ? null : cursor.getString(cachedAtColumn)));
                        return center;
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once this callable is garbage-collected. The LiveData
                // may invoke call() many times and needs the bound query until then.
                query.release();
            }
        });
    }
}
