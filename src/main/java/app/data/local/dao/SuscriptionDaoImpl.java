/*
 * Persists Suscription rows and answers questions about the current user's subscription through
 * Room. The constructor prepares a replacing insert and a pooled DELETE for the whole table. The
 * insert's bind maps the Boolean removed flag to 1, 0 or NULL, the avatar to JSON, the birthday to
 * text through LocalDateHelper and the three timestamps to text through DateConverter. Reads
 * decode those columns back with the same converter instances. count, getId and observeByUserId
 * tie rows to a user by matching userId against resourceId values in the accesstoken table, so
 * their answers follow that table. get looks a row up by id alone.
 */
package app.data.local.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;
import app.activity.converter.LocalDateHelper;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.Suscription;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.LocalDate;

/**
 * Writes run in their own transactions. get and observeByUserId return LiveData that re-queries on
 * change, while count and getId query once and return.
 */
public final class SuscriptionDaoImpl implements SuscriptionDao {
    /**
     * Database used for transactions, one-off queries and the invalidation tracker behind both
     * LiveData methods.
     */
    public final RoomDatabase __db;

    /**
     * Created once in the constructor; insert reuses its compiled statement.
     */
    public final EntityInsertionAdapter<Suscription> __insertionAdapterOfSuscription;

    /**
     * The avatar lives in one text column, written through toJson and read back through fromJson;
     * stored rows keep whatever text it produced.
     */
    public final AvatarAdapter __avatarConverter = new AvatarAdapter();

    /**
     * Only the birthday column uses this helper; it handles LocalDate values, separately from the
     * DateTime converter below.
     */
    public final LocalDateHelper __localDateConverter = new LocalDateHelper();

    /**
     * Shared by createdAt, updatedAt and cachedAt on both the write path and both read paths.
     */
    public final DateConverter __dateTimeConverter = new DateConverter();

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SuscriptionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSuscription = new EntityInsertionAdapter<Suscription>(__db) {
            @Override
            public String createQuery() {
                // Fourteen columns are bound by position, 1 to 14, in this order. A row that
                // clashes with a stored one on a unique constraint replaces it.
                return "INSERT OR REPLACE INTO `Suscription` (`id`,`centerId`,`userId`,`removed`,`evteNorId`,`avatar`,`name`,`surname`,`phone`,`birthday`,`email`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Suscription value) {
                // Each nullable field is checked first, so null binds SQL NULL and never reaches
                // bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCenterId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCenterId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                final Integer _tmp;
                // true becomes 1 and false becomes 0; null stays null, so the column holds NULL
                // rather than defaulting to false.
                _tmp = value.getRemoved() == null ? null : (value.getRemoved() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                if (value.getEvteNorId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEvteNorId());
                }
                // A null JSON result is stored as SQL NULL; on read, that NULL reaches fromJson as
                // null.
                final String _tmp_1 = __avatarConverter.toJson(value.getAvatar());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                if (value.getSurname() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSurname());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhone());
                }
                // The birthday goes through the date-only helper; a null result is stored as SQL
                // NULL.
                final String _tmp_2 = __localDateConverter.formatDate(value.getBirthday());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEmail());
                }
                // Columns 12 to 14 use the same converter instance that get and observeByUserId
                // parse with.
                final String _tmp_3 = __dateTimeConverter.formatDateTime(value.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_3);
                }
                final String _tmp_4 = __dateTimeConverter.formatDateTime(value.getUpdatedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_4);
                }
                final String _tmp_5 = __dateTimeConverter.formatDateTime(value.getCachedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_5);
                }
            }
        };
        // Unused flags
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // A DELETE without a WHERE clause clears every subscription row, whatever its userId, not
        // only the current user's.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM suscription";
                return _query;
            }
        };
    }

    /**
     * Writes one row in its own transaction. setTransactionSuccessful is reached only if the
     * insert returns, so a throw leaves the table unchanged.
     */
    @Override
    public void insert(final Suscription suscription) {
        // Room guard that throws if this blocking call runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSuscription.insert(suscription);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The pooled statement is borrowed before the transaction and returned in the finally, even
     * when the delete throws. The commit marks suscription as changed, so LiveData observers
     * re-query and then receive null.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int count() {
        // Counts rows that are not removed and whose userId appears as a resourceId in
        // accesstoken. removed = 0 is not true for NULL, so for the token's user, rows with
        // removed 0, 1 and NULL give a count of 1.
        final String _sql = "SELECT COUNT(*) FROM suscription WHERE removed = 0 AND userId IN (SELECT resourceId FROM accesstoken)";
        // The query has no arguments, so it is acquired with 0 slots; it goes back to the pool in
        // the finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) without GROUP BY yields exactly one row, so moveToFirst succeeds and the
            // result is 0 when nothing matches.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches on id alone, ignoring both removed and accesstoken. A null id binds NULL, and id =
     * NULL never matches in SQL, so observers then only see null.
     */
    @Override
    public LiveData<Suscription> get(final String id) {
        final String _sql = "SELECT * FROM suscription WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // call() runs on a background thread when the LiveData becomes active and again after each
        // committed write to suscription, reusing the same bound statement.
        return __db.getInvalidationTracker().createLiveData(new String[]{"suscription"}, false, new Callable<Suscription>() {
            @Override
            public Suscription call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name; a missing or renamed column makes every read
                    // throw IllegalArgumentException.
                    final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCenterId = getColumnIndexOrThrow(_cursor, "centerId");
                    final int _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfRemoved = getColumnIndexOrThrow(_cursor, "removed");
                    final int _cursorIndexOfEvteNorId = getColumnIndexOrThrow(_cursor, "evteNorId");
                    final int _cursorIndexOfAvatar = getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSurname = getColumnIndexOrThrow(_cursor, "surname");
                    final int _cursorIndexOfPhone = getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfBirthday = getColumnIndexOrThrow(_cursor, "birthday");
                    final int _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
                    final Suscription _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpCenterId;
                        if (_cursor.isNull(_cursorIndexOfCenterId)) {
                            _tmpCenterId = null;
                        } else {
                            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        // removed is read as an Integer first so that SQL NULL can stay null; any
                        // non-zero stored value, such as 1 or 2, reads as true.
                        final Boolean _tmpRemoved;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRemoved)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRemoved);
                        }
                        _tmpRemoved = _tmp == null ? null : _tmp != 0;
                        final String _tmpEvteNorId;
                        if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
                            _tmpEvteNorId = null;
                        } else {
                            _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
                        }
                        final Avatar _tmpAvatar;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        // For a NULL column fromJson receives null, and its return for that case
                        // becomes the avatar.
                        _tmpAvatar = __avatarConverter.fromJson(_tmp_1);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSurname;
                        if (_cursor.isNull(_cursorIndexOfSurname)) {
                            _tmpSurname = null;
                        } else {
                            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                        }
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        final String _tmpBirthday;
                        if (_cursor.isNull(_cursorIndexOfBirthday)) {
                            _tmpBirthday = null;
                        } else {
                            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                        }
                        // The birthday text goes back through the same helper that wrote it.
                        final LocalDate _tmpBirthday_1 = __localDateConverter.parseDate(_tmpBirthday);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        // The constructor takes eleven fields; createdAt, updatedAt and cachedAt
                        // are set afterwards through setters, so Suscription must keep them
                        // settable.
                        _result = new Suscription(_tmpId,_tmpCenterId,_tmpUserId,_tmpRemoved,_tmpEvteNorId,_tmpAvatar,_tmpName,_tmpSurname,_tmpPhone,_tmpBirthday_1,_tmpEmail);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        // A NULL timestamp also passes through parseDateTime as null; its result
                        // is what the getter later returns.
                        _result.setCreatedAt(__dateTimeConverter.parseDateTime(_tmpCreatedAt));
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        _result.setUpdatedAt(__dateTimeConverter.parseDateTime(_tmpUpdatedAt));
                        final String _tmpCachedAt;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmpCachedAt = null;
                        } else {
                            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        _result.setCachedAt(__dateTimeConverter.parseDateTime(_tmpCachedAt));
                    } else {
                        // When no row matches, observers receive null, for example after
                        // deleteAll.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a converter throws partway; the statement is
                    // kept for the next re-run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is released only when the callable is garbage collected,
                // because call() may run again on every change.
                _statement.release();
            }
        });
    }

    /**
     * The argument is matched against centerId, and the row's userId must also appear as a
     * resourceId in accesstoken. removed is not checked here, so a removed row can still be
     * returned.
     */
    @Override
    public LiveData<Suscription> observeByUserId(final String centerId) {
        // If accesstoken holds no rows, the subquery is empty, nothing matches and the LiveData
        // yields null. A null centerId binds NULL, which never matches either.
        final String _sql = "SELECT * FROM suscription WHERE centerId = ? AND userId IN (SELECT resourceId FROM accesstoken)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (centerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, centerId);
        }
        // Both tables are watched, so a committed change to either the subscription rows or the
        // access tokens re-runs the query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"suscription", "accesstoken"}, false, new Callable<Suscription>() {
            @Override
            public Suscription call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCenterId = getColumnIndexOrThrow(_cursor, "centerId");
                    final int _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfRemoved = getColumnIndexOrThrow(_cursor, "removed");
                    final int _cursorIndexOfEvteNorId = getColumnIndexOrThrow(_cursor, "evteNorId");
                    final int _cursorIndexOfAvatar = getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSurname = getColumnIndexOrThrow(_cursor, "surname");
                    final int _cursorIndexOfPhone = getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfBirthday = getColumnIndexOrThrow(_cursor, "birthday");
                    final int _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
                    final Suscription _result;
                    // Only the first matching row is mapped. If the token's user has several
                    // subscriptions in the same center, the query has no ORDER BY, so it does not
                    // fix which one comes first.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpCenterId;
                        if (_cursor.isNull(_cursorIndexOfCenterId)) {
                            _tmpCenterId = null;
                        } else {
                            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final Boolean _tmpRemoved;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRemoved)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRemoved);
                        }
                        // Same mapping as in get: NULL stays null, 0 is false and any other value
                        // is true.
                        _tmpRemoved = _tmp == null ? null : _tmp != 0;
                        final String _tmpEvteNorId;
                        if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
                            _tmpEvteNorId = null;
                        } else {
                            _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
                        }
                        final Avatar _tmpAvatar;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _tmpAvatar = __avatarConverter.fromJson(_tmp_1);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSurname;
                        if (_cursor.isNull(_cursorIndexOfSurname)) {
                            _tmpSurname = null;
                        } else {
                            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                        }
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        final String _tmpBirthday;
                        if (_cursor.isNull(_cursorIndexOfBirthday)) {
                            _tmpBirthday = null;
                        } else {
                            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                        }
                        final LocalDate _tmpBirthday_1 = __localDateConverter.parseDate(_tmpBirthday);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result = new Suscription(_tmpId,_tmpCenterId,_tmpUserId,_tmpRemoved,_tmpEvteNorId,_tmpAvatar,_tmpName,_tmpSurname,_tmpPhone,_tmpBirthday_1,_tmpEmail);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _result.setCreatedAt(__dateTimeConverter.parseDateTime(_tmpCreatedAt));
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        _result.setUpdatedAt(__dateTimeConverter.parseDateTime(_tmpUpdatedAt));
                        final String _tmpCachedAt;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmpCachedAt = null;
                        } else {
                            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        // All three timestamps go through the same DateTime converter that insert
                        // used to write them.
                        _result.setCachedAt(__dateTimeConverter.parseDateTime(_tmpCachedAt));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is released only at garbage collection of the callable,
                // since call() re-runs on changes to either table.
                _statement.release();
            }
        });
    }

    /**
     * Returns the id of a non-removed subscription whose user has a stored access token, or null
     * when there is none. It reads once and does not track later changes.
     */
    @Override
    public String getId() {
        // With no ORDER BY or LIMIT, several rows can match, and only the first one the cursor
        // returns is used. As in count, rows with removed NULL are skipped.
        final String _sql = "SELECT id FROM suscription WHERE removed = 0 AND userId IN (SELECT resourceId FROM accesstoken)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // A matching row whose id is NULL also yields null, the same value as no match at
                // all.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the statement returned to the pool whether or not reading
            // throws.
            _statement.release();
        }
    }
}
