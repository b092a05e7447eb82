/*
 * Stores and reads User rows in the Room database, mapping each row to and from a User object
 * column by column. The constructor prepares a reusable INSERT OR REPLACE adapter and a DELETE
 * statement, and insert and deleteAll run these inside transactions. get, observeCurrentUser and
 * watchCurrentUser return observable results that re-run their query whenever a watched table
 * changes. getCurrentUserId queries only once. The avatar, birthday and timestamp converters are
 * shared by writes and reads, so the text written by toJson, formatDate and formatDateTime is what
 * fromJson, parseDate and parseDateTime later read.
 */
package app.data.local.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;
import app.activity.converter.LocalDateHelper;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.User;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class UserDaoImpl implements UserDao {
  /**
   * Database that all statements run on; its invalidation tracker drives the observable queries.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; it compiles the INSERT text and
   * binds a User into it.
   */
  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Turns the avatar into JSON text when binding and back into an Avatar when reading rows, in
   * bind and in all three observable queries.
   */
  public final AvatarAdapter avatarConverter = new AvatarAdapter();

  /**
   * Formats birthday LocalDate values to text for column 10 and parses that text back when
   * reading.
   */
  public final LocalDateHelper birthdayConverter = new LocalDateHelper();

  /**
   * Formats and parses the createdAt, updatedAt and cachedAt DateTime values on both the write and
   * read paths.
   */
  public final DateConverter dateTimeConverter = new DateConverter();

  /**
   * Shared compiled DELETE statement; deleteAll takes it with acquire and gives it back with
   * release on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a User whose key already exists replaces that row instead of failing
    // with a constraint error.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The fourteen ? placeholders are bound by position in this column order, so bind's
        // indexes 1 to 14 must keep matching it if a column is added or moved.
        return "INSERT OR REPLACE INTO `User` (`id`,`name`,`surname`,`email`,`phone`,`avatar`,`tosSigned`,`tosSignedAt`,`gender`,`birthday`,`emailVerified`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        // Each nullable String is bound as SQL NULL when absent, so bindString is never handed
        // null.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getSurname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSurname());
        }
        if (value.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPhone());
        }
        final String _tmp;
        // The converter's result, not the Avatar itself, decides between NULL and text, so any
        // avatar the converter maps to null is stored as NULL.
        _tmp = avatarConverter.toJson(value.getAvatar());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // Booleans are stored as integers: true as 1, false as 0 and a null tosSigned as NULL,
        // which keeps three states.
        final Integer _tmp_1;
        if (value.getTosSigned() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getTosSigned() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        if (value.getTosSignedAt() == null) {
          statement.bindNull(8);
        } else {
          // tosSignedAt is stored as the String it already is, with no date conversion, unlike
          // createdAt.
          statement.bindString(8, value.getTosSignedAt());
        }
        if (value.getGender() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getGender());
        }
        final String _tmp_2;
        // The birthday passes through formatDate before binding; whatever text it returns is what
        // parseDate later reads back.
        _tmp_2 = birthdayConverter.formatDate(value.getBirthday());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final Integer _tmp_3;
        // emailVerified uses the same three-state 1/0/NULL encoding as tosSigned, at position 11.
        if (value.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        final String _tmp_4;
        // The three timestamps, bound to positions 12 to 14, use the same DateTime converter as
        // the reads.
        _tmp_4 = dateTimeConverter.formatDateTime(value.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = dateTimeConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_5);
        }
        final String _tmp_6;
        // cachedAt is written like every other column, so each insert replaces the whole stored
        // row, timestamps included.
        _tmp_6 = dateTimeConverter.formatDateTime(value.getCachedAt());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_6);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // __db.endTransaction() sits in finally, so it runs whether insert(user) returns or throws. __db.setTransactionSuccessful() is reached
    // only when insert(user) finishes without throwing.
    try {
      // Running the single insert in an explicit transaction means a bind or SQL failure leaves
      // the table unchanged.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is acquired before the transaction opens and is reused across calls
    // instead of being compiled each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    // The statement taken from acquire() is handed back with release(_stmt) in the finally block, after endTransaction().
    // It is returned even when executeUpdateDelete() throws.
    try {
      // DELETE FROM user has no WHERE clause, so every row of the table goes; on an empty table it
      // removes nothing and still succeeds.
      _stmt.executeUpdateDelete();
      // Marking success lets endTransaction commit; if executeUpdateDelete throws, this step is
      // skipped and the delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a LiveData whose value is the user with this id, or null when no row matches.
   */
  @Override
  public LiveData<User> get(final String id) {
    final String _sql = "SELECT * FROM user WHERE id = ?";
    // The pooled query holds one argument slot; binding happens once here, not on each run of
    // call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and since id = NULL is never true in SQL, the LiveData then
    // always yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only the user table is watched: any write to it, including insert and deleteAll, marks the
    // query stale and re-runs call() for active observers. false means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each run of call() opens its own cursor and closes it in finally. _statement is built
        // once per get() call and shared by every run, and its release() happens only in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every name must be in the SELECT * output or getColumnIndexOrThrow throws
          // IllegalArgumentException, so renaming a User column breaks this read until the names
          // here change too.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfTosSigned = getColumnIndexOrThrow(_cursor, "tosSigned");
          final int _cursorIndexOfTosSignedAt = getColumnIndexOrThrow(_cursor, "tosSignedAt");
          final int _cursorIndexOfGender = getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmailVerified = getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
          final User _result;
          // moveToFirst returns false on an empty result, which yields null; otherwise only the
          // first row is read.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Avatar _tmpAvatar;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAvatar);
            }
            // The avatar text, or null for a NULL column, goes to avatarConverter, which alone
            // decides what a missing avatar becomes.
            _tmpAvatar = avatarConverter.fromJson(_tmp);
            final Boolean _tmpTosSigned;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTosSigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTosSigned);
            }
            // Integer flags read back as NULL to null, 0 to false and any other value to true,
            // matching the 1/0 written by bind.
            _tmpTosSigned = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpTosSignedAt;
            if (_cursor.isNull(_cursorIndexOfTosSignedAt)) {
              _tmpTosSignedAt = null;
            } else {
              _tmpTosSignedAt = _cursor.getString(_cursorIndexOfTosSignedAt);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            }
            // birthday is parsed as a LocalDate, a date without a time, unlike the DateTime
            // timestamps below.
            _tmpBirthday = birthdayConverter.parseDate(_tmp_2);
            final Boolean _tmpEmailVerified;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            _tmpEmailVerified = _tmp_3 == null ? null : _tmp_3 != 0;
            // Eleven values go through the constructor and the three timestamps are set with
            // setters afterwards, so a User built here carries all fourteen columns.
            _result = new User(_tmpId,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday,_tmpEmailVerified);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // A NULL timestamp column hands null to parseDateTime, and its result is set on the
            // User as it is.
            _tmpCreatedAt = dateTimeConverter.parseDateTime(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = dateTimeConverter.parseDateTime(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _tmpCachedAt = dateTimeConverter.parseDateTime(_tmp_6);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws.
          _cursor.close();
        }
      }

      // Called by the garbage collector before the Callable is reclaimed; it returns the pooled
      // query so that later acquire calls can reuse it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the user whose id appears as a resourceId in the accesstoken table, or null when none
   * does.
   */
  @Override
  public LiveData<User> observeCurrentUser() {
    // The IN subquery links users to access tokens. If several users match, only the cursor's
    // first row is read, and without ORDER BY, SQLite decides which row comes first.
    final String _sql = "SELECT * FROM user WHERE id IN (SELECT resourceId FROM accesstoken)";
    // The query has no arguments, so the pooled query is acquired with zero slots and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched: saving or removing a token re-runs the query even when the user
    // table itself is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user","accesstoken"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // The cursor is opened and closed within each run. _statement outlives the runs until
        // finalize calls its release().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups repeat on every re-run, since each run gets a new cursor.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfTosSigned = getColumnIndexOrThrow(_cursor, "tosSigned");
          final int _cursorIndexOfTosSignedAt = getColumnIndexOrThrow(_cursor, "tosSignedAt");
          final int _cursorIndexOfGender = getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmailVerified = getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
          final User _result;
          // An empty result, for example when accesstoken has no row, delivers null to observers.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Avatar _tmpAvatar;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAvatar);
            }
            _tmpAvatar = avatarConverter.fromJson(_tmp);
            final Boolean _tmpTosSigned;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTosSigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTosSigned);
            }
            _tmpTosSigned = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpTosSignedAt;
            if (_cursor.isNull(_cursorIndexOfTosSignedAt)) {
              _tmpTosSignedAt = null;
            } else {
              _tmpTosSignedAt = _cursor.getString(_cursorIndexOfTosSignedAt);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            }
            _tmpBirthday = birthdayConverter.parseDate(_tmp_2);
            final Boolean _tmpEmailVerified;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            _tmpEmailVerified = _tmp_3 == null ? null : _tmp_3 != 0;
            // The User is built the same way as in get: eleven constructor values, then three
            // setters.
            _result = new User(_tmpId,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday,_tmpEmailVerified);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateTimeConverter.parseDateTime(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = dateTimeConverter.parseDateTime(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _tmpCachedAt = dateTimeConverter.parseDateTime(_tmp_6);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the zero-argument pooled query once the LiveData's Callable is reclaimed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as observeCurrentUser, emitted as a coroutine Flow instead of LiveData.
   */
  @Override
  public Flow<User> watchCurrentUser() {
    final String _sql = "SELECT * FROM user WHERE id IN (SELECT resourceId FROM accesstoken)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs call() and emits its result each time user or accesstoken is invalidated;
    // false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user","accesstoken"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each emission opens a new cursor and closes it in finally; the statement is reused
        // across emissions and released only by finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfTosSigned = getColumnIndexOrThrow(_cursor, "tosSigned");
          final int _cursorIndexOfTosSignedAt = getColumnIndexOrThrow(_cursor, "tosSignedAt");
          final int _cursorIndexOfGender = getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfEmailVerified = getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
          final User _result;
          // null is emitted when no user matches, so collectors must handle a null User.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Avatar _tmpAvatar;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAvatar);
            }
            // The avatar, flag, birthday and timestamp conversions here follow the same rules as
            // in get.
            _tmpAvatar = avatarConverter.fromJson(_tmp);
            final Boolean _tmpTosSigned;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTosSigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTosSigned);
            }
            _tmpTosSigned = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpTosSignedAt;
            if (_cursor.isNull(_cursorIndexOfTosSignedAt)) {
              _tmpTosSignedAt = null;
            } else {
              _tmpTosSignedAt = _cursor.getString(_cursorIndexOfTosSignedAt);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final LocalDate _tmpBirthday;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBirthday);
            }
            _tmpBirthday = birthdayConverter.parseDate(_tmp_2);
            final Boolean _tmpEmailVerified;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            _tmpEmailVerified = _tmp_3 == null ? null : _tmp_3 != 0;
            _result = new User(_tmpId,_tmpName,_tmpSurname,_tmpEmail,_tmpPhone,_tmpAvatar,_tmpTosSigned,_tmpTosSignedAt,_tmpGender,_tmpBirthday,_tmpEmailVerified);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateTimeConverter.parseDateTime(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = dateTimeConverter.parseDateTime(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _tmpCachedAt = dateTimeConverter.parseDateTime(_tmp_6);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the Flow's Callable is reclaimed; until then each emission
      // reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot lookup of the current user's id, with no observation of later changes.
   */
  @Override
  public String getCurrentUserId() {
    // Selecting only id lets the read use column index 0 directly instead of looking it up by
    // name.
    final String _sql = "SELECT id FROM user WHERE id IN (SELECT resourceId FROM accesstoken)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This call blocks, so Room rejects it from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null comes back both when no user matches and when the matched id is NULL, and callers
      // cannot tell these two cases apart.
      if(_cursor.moveToFirst()) {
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
      // Unlike the observable queries, both the cursor and the pooled statement are freed here,
      // because nothing re-runs this query later.
      _cursor.close();
      _statement.release();
    }
  }
}
