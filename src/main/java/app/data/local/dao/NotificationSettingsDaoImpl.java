/*
 * Stores and reads per-user notification preferences through Room on an SQLite table named
 * notificationsettings. The constructor builds two reusable write statements: an insertion adapter
 * that maps one entity onto a thirteen-column INSERT OR REPLACE, and a parameterless DELETE.
 * insert and deleteAll each run one of them inside a transaction opened on the shared database
 * handle. The readers, get and observeByUserId, bind their key into a pooled query once and hand a
 * Callable to the invalidation tracker. The tracker reruns that Callable to produce a new LiveData
 * value when the table is reported changed. The binder and both readers share the single
 * dateConverter field for the three timestamps, so text written by one is parsed by the same
 * object.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.DateConverter;

import com.beldavik.old.core.data.local.model.NotificationSettings;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

/**
 * DAO for the NotificationSettings table. It writes one row per entity, clears the whole table,
 * and reads a single row by id or by userId. Both readers use the same row-to-object mapping, so a
 * new column has to be added to the insert binding and to both readers.
 */
public final class NotificationSettingsDaoImpl implements NotificationSettingsDao {

    /**
     * One converter instance serves every write and read in this class, so the timestamps are
     * written and parsed by the same object.
     */
    public final DateConverter dateConverter = new DateConverter();

    /**
     * Database handle given to the constructor. Every method checks against it, opens transactions
     * on it or queries through it, and both statement wrappers below are built on it, so they
     * belong to this one database.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert call. On each insert, Room's
     * adapter acquires its compiled statement, calls bind for the entity, executes it and hands
     * the statement back.
     */
    public final EntityInsertionAdapter<NotificationSettings> __insertionAdapterOfNotificationSettings;

    /**
     * Compiled DELETE shared across deleteAll calls. Each use must pair acquire with release so
     * that the next call can reuse the cached statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Both wrappers receive the SQL only through their createQuery overrides, which Room's shared
     * statement classes call when they compile the statement. The constructor itself runs no SQL.
     */
    public NotificationSettingsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds one entity for the statement returned by c(). Slot numbers must follow the column
        // order in that string: 1 id, 2 userId, 3 to 10 the eight flags, 11 createdAt, 12
        // updatedAt, 13 cachedAt. Reordering only one side puts values into the wrong columns.
        this.__insertionAdapterOfNotificationSettings = new EntityInsertionAdapter<NotificationSettings>(__db) {
            // Called by the adapter once per entity before the statement executes. Parameter
            // indexes are 1-based, as in SQLite, so slot 1 is the first question mark in the query
            // text.
            @Override
            public void bind(SupportSQLiteStatement statement, NotificationSettings value) {
                // Text values go through bindString only when non-null; the null branch uses
                // bindNull, so an entity without an id is written with SQL NULL in that column.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // userId is the column that observeByUserId later filters on, and it is bound the
                // same way as id.
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                // Each nullable flag is stored as an integer: true becomes 1 and false becomes 0.
                // Null stays null, so an unset preference is never written as false. The same
                // pattern repeats for slots 4 to 10.
                final Integer _tmp;
                // The null test must come before the ternary, because unboxing a null Boolean
                // there would throw a NullPointerException. The getter is therefore called twice,
                // once for the test and once for the value.
                if (value.getPurchaseConfirmPush() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getPurchaseConfirmPush() ? 1 : 0;
                }
                // The boxed Integer lets a single null test choose between bindNull and bindLong.
                // For example, a getter result of false gives 0, and the call becomes bindLong(3,
                // 0).
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Integer _tmp_1;
                if (value.getPurchaseConfirmEmail() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getPurchaseConfirmEmail() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                final Integer _tmp_2;
                // Each push flag is followed by its email flag, and the readers pass the
                // constructor arguments in this same order. Swapping two getters here would write
                // each value into the other's column, and a later read would return them swapped.
                if (value.getQueueAlertPush() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getQueueAlertPush() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.getQueueAlertEmail() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getQueueAlertEmail() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.getCancelationAlertPush() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getCancelationAlertPush() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_4);
                }
                final Integer _tmp_5;
                if (value.getCancelationAlertEmail() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getCancelationAlertEmail() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_5);
                }
                final Integer _tmp_6;
                if (value.getPromoPush() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.getPromoPush() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_6);
                }
                final Integer _tmp_7;
                if (value.getPromoEmail() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.getPromoEmail() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_7);
                }

                // Each timestamp goes through the converter as text. A null from the converter
                // takes the same branch as a missing value. _dateTmp is reused for all three
                // dates.
                String _dateTmp = dateConverter.formatDateTime(value.getCreatedAt());
                // formatDateTime receives the raw getter result, which may be null. Whatever text
                // it returns is stored as it is and must later be accepted by parseDateTime in the
                // readers.
                if (_dateTmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _dateTmp);
                }

                // The same converter call as for createdAt, writing slot 12; a change of format
                // here affects all three timestamps.
                _dateTmp = dateConverter.formatDateTime(value.getUpdatedAt());
                if (_dateTmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _dateTmp);
                }

                // cachedAt is the last slot, 13, matching the final placeholder in the query text.
                _dateTmp = dateConverter.formatDateTime(value.getCachedAt());
                if (_dateTmp == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _dateTmp);
                }
            }

            // Room reads this string when it compiles the adapter's statement. The order of the
            // column list defines what each numeric slot in bind means.
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes on a unique key is removed and the
                // new one inserted. Every column is overwritten, including with nulls from the
                // entity. The thirteen placeholders match the thirteen slots bound in e one to
                // one.
                return "INSERT OR REPLACE INTO `NotificationSettings` (`id`,`userId`,`purchaseConfirmPush`,`purchaseConfirmEmail`,`queueAlertPush`,`queueAlertEmail`,`cancelationAlertPush`,`cancelationAlertEmail`,`promoPush`,`promoEmail`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // The DELETE wrapper has no bind step, because its statement takes no parameters.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            // The table name here is lower case while the insert quotes NotificationSettings.
            // SQLite compares table names without regard to case, so both refer to the same table.
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed, for all users.
                final String _query = "DELETE FROM notificationsettings";
                return _query;
            }
        };
    }

    /**
     * Writes one entity. g(entity) runs inside the try, and k() is reached only if it returns
     * normally. h() runs on every path, including a throw from the binding or from a converter.
     */
    @Override
    public void insert( NotificationSettings entity) {
        // assertNotSuspendingTransaction() and beginTransaction() run before the try, so a throw from any of them never reaches endTransaction().
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and runs the statement. A throw here skips
            // setTransactionSuccessful, so endTransaction rolls the transaction back and no
            // partial row remains.
            __insertionAdapterOfNotificationSettings.insert(entity);
            // Marking the transaction successful is what makes endTransaction commit rather than
            // roll back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Clears the table. The statement comes from a() before the try. It goes back through d(_stmt)
     * in the finally, after h(), so it is handed back whether or not l() throws.
     */
    @Override
    public void deleteAll() {
        // Room's guard against running this blocking call inside a suspending transaction. It
        // throws before any statement is acquired or transaction opened.
        __db.assertNotSuspendingTransaction();
        // acquire returns the cached compiled DELETE when no other caller holds it, and otherwise
        // a new one. The release in the finally returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of removed rows returned here is discarded. On an empty table nothing is
            // removed and the transaction still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement is handed back only after the
            // transaction has been committed or rolled back.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Reads the row whose id matches. Only the first row of the result is mapped. When nothing
     * matches, the value produced is null rather than an empty object.
     */
    @Override
    public LiveData<NotificationSettings> get(final String id) {
        // One placeholder. It is bound once, before the Callable is created, and every call()
        // reuses the same _statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationsettings WHERE id = ?", 1);
        // A null id is bound as SQL NULL. Since "id = NULL" is never true in SQL, the query then
        // matches no row and the LiveData produces null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The table array names what to watch. After a change to notificationsettings, the tracker
        // reruns call() while the LiveData has active observers. The false argument means the
        // query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"notificationsettings"}, false, new Callable<NotificationSettings>() {
            @Override
            public NotificationSettings call() throws Exception {
                // The cursor is closed in the finally, so it is released even when a column read
                // or a date conversion throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are taken once, before moving to a row, and reused for
                    // every field read below.
                    final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfPurchaseConfirmPush = getColumnIndexOrThrow(_cursor, "purchaseConfirmPush");
                    final int _cursorIndexOfPurchaseConfirmEmail = getColumnIndexOrThrow(_cursor, "purchaseConfirmEmail");
                    final int _cursorIndexOfQueueAlertPush = getColumnIndexOrThrow(_cursor, "queueAlertPush");
                    final int _cursorIndexOfQueueAlertEmail = getColumnIndexOrThrow(_cursor, "queueAlertEmail");
                    final int _cursorIndexOfCancelationAlertPush = getColumnIndexOrThrow(_cursor, "cancelationAlertPush");
                    final int _cursorIndexOfCancelationAlertEmail = getColumnIndexOrThrow(_cursor, "cancelationAlertEmail");
                    final int _cursorIndexOfPromoPush = getColumnIndexOrThrow(_cursor, "promoPush");
                    final int _cursorIndexOfPromoEmail = getColumnIndexOrThrow(_cursor, "promoEmail");
                    final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
                    // getColumnIndexOrThrow throws when a name is absent from the result. If the
                    // table lacked cachedAt, for example, the whole read fails instead of leaving
                    // that field unset.
                    final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
                    final NotificationSettings _result;
                    // moveToFirst returns false on an empty result, which yields null. Any rows
                    // after the first are ignored.
                    if (_cursor.moveToFirst()) {
                        // Each text column is tested with isNull before getString, so a NULL
                        // stored id becomes Java null.
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final Boolean _tmpPurchaseConfirmPush;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPurchaseConfirmPush)) {
                            _tmp = null;
                        } else {
                            // getInt reads the stored integer. Boxing it keeps a NULL column
                            // distinct from a stored 0 until the test below.
                            _tmp = _cursor.getInt(_cursorIndexOfPurchaseConfirmPush);
                        }
                        if (_tmp == null) {
                            _tmpPurchaseConfirmPush = null;
                        } else {
                            // Any non-zero integer reads as true, so 2 gives true and 0 gives
                            // false. A null column stays null rather than becoming false. The same
                            // holds for each flag below.
                            _tmpPurchaseConfirmPush = _tmp != 0;
                        }
                        final Boolean _tmpPurchaseConfirmEmail;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPurchaseConfirmEmail)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPurchaseConfirmEmail);
                        }
                        if (_tmp_1 == null) {
                            _tmpPurchaseConfirmEmail = null;
                        } else {
                            _tmpPurchaseConfirmEmail = _tmp_1 != 0;
                        }
                        final Boolean _tmpQueueAlertPush;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfQueueAlertPush)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfQueueAlertPush);
                        }
                        if (_tmp_2 == null) {
                            _tmpQueueAlertPush = null;
                        } else {
                            _tmpQueueAlertPush = _tmp_2 != 0;
                        }
                        final Boolean _tmpQueueAlertEmail;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfQueueAlertEmail)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfQueueAlertEmail);
                        }
                        if (_tmp_3 == null) {
                            _tmpQueueAlertEmail = null;
                        } else {
                            _tmpQueueAlertEmail = _tmp_3 != 0;
                        }
                        final Boolean _tmpCancelationAlertPush;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCancelationAlertPush)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfCancelationAlertPush);
                        }
                        if (_tmp_4 == null) {
                            _tmpCancelationAlertPush = null;
                        } else {
                            _tmpCancelationAlertPush = _tmp_4 != 0;
                        }
                        final Boolean _tmpCancelationAlertEmail;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCancelationAlertEmail)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfCancelationAlertEmail);
                        }
                        if (_tmp_5 == null) {
                            _tmpCancelationAlertEmail = null;
                        } else {
                            _tmpCancelationAlertEmail = _tmp_5 != 0;
                        }
                        final Boolean _tmpPromoPush;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPromoPush)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfPromoPush);
                        }
                        if (_tmp_6 == null) {
                            _tmpPromoPush = null;
                        } else {
                            _tmpPromoPush = _tmp_6 != 0;
                        }
                        final Boolean _tmpPromoEmail;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfPromoEmail)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfPromoEmail);
                        }
                        if (_tmp_7 == null) {
                            _tmpPromoEmail = null;
                        } else {
                            _tmpPromoEmail = _tmp_7 != 0;
                        }
                        // The constructor takes only the ten values above. The three timestamps
                        // are set afterwards through setters, parsed by the same converter that
                        // wrote them.
                        _result = new NotificationSettings(_tmpId,_tmpUserId,_tmpPurchaseConfirmPush,_tmpPurchaseConfirmEmail,_tmpQueueAlertPush,_tmpQueueAlertEmail,_tmpCancelationAlertPush,_tmpCancelationAlertEmail,_tmpPromoPush,_tmpPromoEmail);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        // A NULL column hands null to parseDateTime. What it returns for null is
                        // decided by the converter, and the setter stores that result as given.
                        _result.setCreatedAt(dateConverter.parseDateTime(_tmpCreatedAt));
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        _result.setUpdatedAt(dateConverter.parseDateTime(_tmpUpdatedAt));
                        final String _tmpCachedAt;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmpCachedAt = null;
                        } else {
                            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        _result.setCachedAt(dateConverter.parseDateTime(_tmpCachedAt));
                    } else {
                        _result = null;
                    }
                    // A new object is built on each run of call(), so each rerun after a table
                    // change produces a different instance even when the row's values are
                    // unchanged.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // _statement outlives each call(). o() on it runs only from here, not at the end of
            // call().
            @Override
            public void finalize() {
                // Runs when the garbage collector finalizes this Callable, which happens only
                // after it is no longer referenced and at no fixed time. release returns the query
                // to Room's shared pool so that a later acquire can reuse it.
                _statement.release();
            }
        });
    }

    /**
     * Same mapping as get, matched on userId instead of id. If several rows share a userId, only
     * the first one returned is mapped. The query has no ORDER BY, so which row comes first is not
     * fixed.
     */
    @Override
    public LiveData<NotificationSettings> observeByUserId(final String userId) {
        // Nothing in this query requires userId to be unique. A null userId is bound as SQL NULL,
        // matches no row and gives a null value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationsettings WHERE userId = ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The watch is on the whole table, as in get, so a write to any user's row reruns this
        // query, not only writes for this userId.
        return __db.getInvalidationTracker().createLiveData(new String[]{"notificationsettings"}, false, new Callable<NotificationSettings>() {
            @Override
            public NotificationSettings call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // These lookups repeat the ones in get. A column added to the table must be
                    // read in both Callables as well as bound in insert.
                    final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfPurchaseConfirmPush = getColumnIndexOrThrow(_cursor, "purchaseConfirmPush");
                    final int _cursorIndexOfPurchaseConfirmEmail = getColumnIndexOrThrow(_cursor, "purchaseConfirmEmail");
                    final int _cursorIndexOfQueueAlertPush = getColumnIndexOrThrow(_cursor, "queueAlertPush");
                    final int _cursorIndexOfQueueAlertEmail = getColumnIndexOrThrow(_cursor, "queueAlertEmail");
                    final int _cursorIndexOfCancelationAlertPush = getColumnIndexOrThrow(_cursor, "cancelationAlertPush");
                    final int _cursorIndexOfCancelationAlertEmail = getColumnIndexOrThrow(_cursor, "cancelationAlertEmail");
                    final int _cursorIndexOfPromoPush = getColumnIndexOrThrow(_cursor, "promoPush");
                    final int _cursorIndexOfPromoEmail = getColumnIndexOrThrow(_cursor, "promoEmail");
                    final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
                    final NotificationSettings _result;
                    // When moveToFirst fails, for example before any row for this user has been
                    // inserted, observers receive null, so callers must handle a missing object.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final Boolean _tmpPurchaseConfirmPush;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPurchaseConfirmPush)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPurchaseConfirmPush);
                        }
                        if (_tmp == null) {
                            _tmpPurchaseConfirmPush = null;
                        } else {
                            _tmpPurchaseConfirmPush = _tmp != 0;
                        }
                        final Boolean _tmpPurchaseConfirmEmail;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPurchaseConfirmEmail)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPurchaseConfirmEmail);
                        }
                        if (_tmp_1 == null) {
                            _tmpPurchaseConfirmEmail = null;
                        } else {
                            _tmpPurchaseConfirmEmail = _tmp_1 != 0;
                        }
                        final Boolean _tmpQueueAlertPush;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfQueueAlertPush)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfQueueAlertPush);
                        }
                        if (_tmp_2 == null) {
                            _tmpQueueAlertPush = null;
                        } else {
                            _tmpQueueAlertPush = _tmp_2 != 0;
                        }
                        final Boolean _tmpQueueAlertEmail;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfQueueAlertEmail)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfQueueAlertEmail);
                        }
                        if (_tmp_3 == null) {
                            _tmpQueueAlertEmail = null;
                        } else {
                            _tmpQueueAlertEmail = _tmp_3 != 0;
                        }
                        final Boolean _tmpCancelationAlertPush;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCancelationAlertPush)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfCancelationAlertPush);
                        }
                        if (_tmp_4 == null) {
                            _tmpCancelationAlertPush = null;
                        } else {
                            _tmpCancelationAlertPush = _tmp_4 != 0;
                        }
                        final Boolean _tmpCancelationAlertEmail;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCancelationAlertEmail)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfCancelationAlertEmail);
                        }
                        if (_tmp_5 == null) {
                            _tmpCancelationAlertEmail = null;
                        } else {
                            _tmpCancelationAlertEmail = _tmp_5 != 0;
                        }
                        final Boolean _tmpPromoPush;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPromoPush)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfPromoPush);
                        }
                        if (_tmp_6 == null) {
                            _tmpPromoPush = null;
                        } else {
                            _tmpPromoPush = _tmp_6 != 0;
                        }
                        final Boolean _tmpPromoEmail;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfPromoEmail)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfPromoEmail);
                        }
                        if (_tmp_7 == null) {
                            _tmpPromoEmail = null;
                        } else {
                            _tmpPromoEmail = _tmp_7 != 0;
                        }
                        // Constructor arguments follow the same order as in get: id, userId, then
                        // the eight flags in column order.
                        _result = new NotificationSettings(_tmpId,_tmpUserId,_tmpPurchaseConfirmPush,_tmpPurchaseConfirmEmail,_tmpQueueAlertPush,_tmpQueueAlertEmail,_tmpCancelationAlertPush,_tmpCancelationAlertEmail,_tmpPromoPush,_tmpPromoEmail);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        // The timestamps are filled through setters after construction, each
                        // parsed by the shared dateConverter.
                        _result.setCreatedAt(dateConverter.parseDateTime(_tmpCreatedAt));
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        _result.setUpdatedAt(dateConverter.parseDateTime(_tmpUpdatedAt));
                        final String _tmpCachedAt;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmpCachedAt = null;
                        } else {
                            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        _result.setCachedAt(dateConverter.parseDateTime(_tmpCachedAt));
                    } else {
                        _result = null;
                    }
                    // As in get, each run returns a new object, or null when no row matched.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Each observeByUserId call acquires its own pooled query, and that query is
                // released only here, when this Callable is finalized.
                _statement.release();
            }
        });
    }
}
