/*
 * Maps Activity objects to and from rows of the activity table through Room, offering writes as
 * blocking transactional calls and reads as LiveData. The constructor prepares one insert adapter
 * and three reusable delete statements over the given RoomDatabase, and each write method wraps
 * one of them in a beginTransaction and endTransaction pair on the calling thread. Each read
 * method binds its argument into a pooled query and hands a Callable to the invalidation tracker.
 * While the LiveData is observed, the tracker re-runs that Callable to rebuild Activity objects
 * whenever the activity table changes. The three converter fields serve both the write and the
 * read paths, so lists and date-times stored by insert are turned back by the same objects when
 * read.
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

import app.activity.converter.DateConverter;
import app.activity.converter.IntegerListAdapter;
import app.activity.converter.StringListAdapter;

import com.beldavik.old.core.data.local.model.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every field is final and set at construction, so one instance serves all calls. The statement
 * objects keep compiled SQL that later calls reuse instead of rebuilding it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDaoImpl implements ActivityDao {
  // The database every method runs on: writes open transactions on it, and reads register with its
  // invalidation tracker.
  public final RoomDatabase db;

  // Turns one Activity into one execution of the INSERT OR REPLACE statement. Both insert methods
  // call it inside their own transaction.
  public final EntityInsertionAdapter<Activity> insertAdapter;

  // bind uses it to turn datesAvailableCache into a string column through toJson4, and each reader
  // turns that string back through fromJson3. A change to one direction must keep the other able
  // to read what is already stored.
  public final StringListAdapter __stringListConverter = new StringListAdapter();

  // Converts wdays between a List<Integer> and a string column, with toJson2 on write and
  // fromJson2 on read.
  public final IntegerListAdapter __integerListConverter = new IntegerListAdapter();

  // Formats createdAt, updatedAt and cachedAt into strings on write and parses them back on read.
  // The stored text is whatever formatDateTime produces, so parseDateTime must accept that form.
  public final DateConverter __dateConverter = new DateConverter();

  // Deletes rows that have the given evteNorId and no activitiesGroupId. This is the same
  // row set that observeByGroupId lists for the same argument.
  public final SharedSQLiteStatement deleteByEvteNorIdStatement;

  // Deletes every row whose activitiesGroupId equals the bound value. It is compiled once and
  // reused through acquire and release.
  public final SharedSQLiteStatement deleteByGroupIdStatement;

  // Deletes every row of the table with no condition. It has no placeholder, so nothing is bound
  // before it runs.
  public final SharedSQLiteStatement deleteAllStatement;

  // Builds every statement object here, but the SQL of each is compiled only when it is first
  // acquired or used.
  public ActivityDaoImpl(final RoomDatabase __db) {
    // Stored first so that the adapter and the statements created below, and the queries in the
    // read methods, all work against the same database.
    this.db = __db;
    // The adapter compiles the SQL from createQuery and calls bind once for each entity before
    // executing it.
    this.insertAdapter = new EntityInsertionAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // The 22 column names and the 22 placeholders line up by position: placeholder n receives
        // whatever bind puts at index n. Adding, removing or reordering a column therefore means
        // changing this list and bind together. OR REPLACE means a row that hits a uniqueness
        // conflict is deleted and replaced, and the insert does not abort.
        return "INSERT OR REPLACE INTO `Activity` (`id`,`name`,`description`,`removed`,`cancelMaxHours`,`showAvailability`,`showCenterRooms`,`evteNorId`,`showProfessionals`,`activitiesGroupId`,`showTicketsCount`,`allowCustomersToManageAutopurchaseSettings`,`preorderHours`,`requireMessage`,`warningText`,`preorderHoursLimit`,`datesAvailableCache`,`admissionDurationMinutes`,`wdays`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Activity entity) {
        // Each nullable field is tested first, so a null field becomes SQL NULL rather than being
        // passed to a typed bind call. The nullability of every column is kept as it is.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // Nullable Booleans are stored as integers so that three states survive. true binds 1,
        // false binds 0 and null binds NULL. For example, removed = false binds 0 at index 4, and
        // the readers turn that back into false.
        final Integer _tmp;
        if (entity.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Integer fields bind as longs. The unboxed value widens without change, so 24 binds 24.
        if (entity.getCancelMaxHours() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCancelMaxHours());
        }
        final Integer _tmp_1;
        if (entity.getShowAvailability() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getShowAvailability() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getShowCenterRooms() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getShowCenterRooms() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        // evteNorId is the column that deleteByCenterId and observeByGroupId match on, together
        // with a null activitiesGroupId.
        if (entity.getEvteNorId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEvteNorId());
        }
        final Integer _tmp_3;
        if (entity.getShowProfessionals() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getShowProfessionals() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        // A null activitiesGroupId puts the row in the set that observeByGroupId lists and
        // deleteByCenterId removes. A non-null value puts it in the set matched by
        // observeByCenterId and by deleteByGroupIdStatement.
        if (entity.getActivitiesGroupId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getActivitiesGroupId());
        }
        final Integer _tmp_4;
        if (entity.getShowTicketsCount() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getShowTicketsCount() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_4);
        }
        final Integer _tmp_5;
        // This long column name is spelled the same in createQuery and in each reader's
        // getColumnIndexOrThrow. Renaming it means changing all four places.
        if (entity.getAllowCustomersToManageAutopurchaseSettings() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getAllowCustomersToManageAutopurchaseSettings() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_5);
        }
        if (entity.getPreorderHours() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPreorderHours());
        }
        final Integer _tmp_6;
        if (entity.getRequireMessage() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getRequireMessage() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_6);
        }
        if (entity.getWarningText() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWarningText());
        }
        if (entity.getPreorderHoursLimit() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPreorderHoursLimit());
        }
        // The converter is called even when the list is null. Whatever string it returns is
        // stored, and only a null result binds NULL, so how an empty or null list is stored
        // depends on toJson4.
        final String _tmp_7 = __stringListConverter.toJson4(entity.getDatesAvailableCache());
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_7);
        }
        if (entity.getAdmissionDurationMinutes() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getAdmissionDurationMinutes());
        }
        // Same pattern for wdays: the string from toJson2 is bound as it is, and a null result
        // binds NULL at index 19.
        final String _tmp_8 = __integerListConverter.toJson2(entity.getWdays());
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_8);
        }
        // The three timestamps are bound last, at indexes 20 to 22, each through formatDateTime. A
        // null result binds NULL.
        final String _tmp_9 = __dateConverter.formatDateTime(entity.getCreatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_9);
        }
        final String _tmp_10 = __dateConverter.formatDateTime(entity.getUpdatedAt());
        if (_tmp_10 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_10);
        }
        final String _tmp_11 = __dateConverter.formatDateTime(entity.getCachedAt());
        if (_tmp_11 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_11);
        }
      }
    };
    // Created but never stored.
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Each SharedSQLiteStatement hands out one cached compiled statement through acquire. If that
    // one is already in use, acquire builds a new one, so concurrent callers do not overwrite each
    // other's bindings.
    this.deleteByEvteNorIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS null is used because = null is never true in SQL. The delete therefore reaches only
        // rows with no group.
        final String _query = "DELETE FROM activity WHERE evteNorId = ? AND activitiesGroupId IS null";
        return _query;
      }
    };
    this.deleteByGroupIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound value is compared with =, so a row whose activitiesGroupId is NULL never
        // matches, and rows without a group are never removed here.
        final String _query = "DELETE FROM activity WHERE activitiesGroupId = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row goes. It still counts as a write to the activity table,
        // so each observed LiveData re-queries and then gets null or an empty list.
        final String _query = "DELETE FROM activity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Activity activity) {
    // Fails fast when called from inside a Room suspending transaction on this thread, where
    // blocking DAO calls are not allowed.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    // endTransaction() sits in finally, so it runs whether the write or setTransactionSuccessful() throws. setTransactionSuccessful() is reached only after
    // the write returns normally.
    try {
      // The new or replaced row becomes visible, and LiveData readers of the table are notified,
      // only after endTransaction commits it.
      this.insertAdapter.insert(activity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Activity> activities) {
    // Runs on the calling thread and blocks until the whole list is written. It must not run on
    // the main thread unless the database was built to allow main-thread queries.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Every element goes through bind and the same compiled statement inside one transaction. A
      // failure on any element rolls back the rows written before it, and an empty list commits
      // nothing. When two elements conflict on a unique key, the later one is what stays stored,
      // because OR REPLACE applies in list order.
      this.insertAdapter.insert(activities);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    this.db.assertNotSuspendingTransaction();
    // The statement is obtained before the try and handed back through release() in finally. It is
    // returned on every path once obtained, including when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteByGroupIdStatement.acquire();
    _stmt.bindString(1, id);
    this.db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is dropped here. Matching no row is not an
      // error, and the transaction still commits.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // release() runs after endTransaction(), so the statement is handed back only once the beginTransaction() and endTransaction() pair is
      // closed.
      this.deleteByGroupIdStatement.release(_stmt);
    }
  }

  // Removes rows with this evteNorId that have no activitiesGroupId. Rows that belong to a
  // group stay, even with a matching evteNorId.
  @Override
  public void deleteByCenterId(final String centerId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByEvteNorIdStatement.acquire();
    _stmt.bindString(1, centerId);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteByEvteNorIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // No bind step is needed: the statement has no placeholder, so it is executed as acquired.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      // Removes everything in one statement. Observers of the table are notified after
      // endTransaction commits.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<Activity> get(final String id) {
    // Matches on id. If several rows matched, only the first one the cursor returns would be used.
    final String _sql = "SELECT * FROM activity WHERE id = ?";
    // Takes a pooled query object with one argument slot. It stays bound to this id for the life
    // of the returned LiveData and is handed back only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds SQL NULL, and id = NULL is never true, so the LiveData then yields null on
    // every run.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The tracker re-runs call() whenever the activity table is invalidated while the LiveData is
    // active. The false argument means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"activity"}, false, new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        // The query runs without a cancellation signal and without copying the cursor. The finally
        // below closes the cursor even when reading throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order in which SELECT *
          // returns columns does not matter. A column missing from the table makes this throw
          // instead of reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCancelMaxHours = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxHours");
          final int _cursorIndexOfShowAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailability");
          final int _cursorIndexOfShowCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "showCenterRooms");
          final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfShowProfessionals = CursorUtil.getColumnIndexOrThrow(_cursor, "showProfessionals");
          final int _cursorIndexOfActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesGroupId");
          final int _cursorIndexOfShowTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showTicketsCount");
          final int _cursorIndexOfAllowCustomersToManageAutopurchaseSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomersToManageAutopurchaseSettings");
          final int _cursorIndexOfPreorderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHours");
          final int _cursorIndexOfRequireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requireMessage");
          final int _cursorIndexOfWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "warningText");
          final int _cursorIndexOfPreorderHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHoursLimit");
          final int _cursorIndexOfDatesAvailableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "datesAvailableCache");
          final int _cursorIndexOfAdmissionDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDurationMinutes");
          final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Activity _result;
          // Only the first row is read. With no row the result is null, which the LiveData passes
          // on to observers.
          if (_cursor.moveToFirst()) {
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The nonzero test turns the stored integer back into a Boolean: 1 reads as true, 0 as
            // false and NULL as null. Any other nonzero number, say 2, also reads as true.
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            // Integer columns are read with getInt, which returns the values that bind stored from
            // Integer fields.
            final Integer _tmpCancelMaxHours;
            if (_cursor.isNull(_cursorIndexOfCancelMaxHours)) {
              _tmpCancelMaxHours = null;
            } else {
              _tmpCancelMaxHours = _cursor.getInt(_cursorIndexOfCancelMaxHours);
            }
            final Boolean _tmpShowAvailability;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowAvailability)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowAvailability);
            }
            if (_tmp_1 == null) {
              _tmpShowAvailability = null;
            } else {
              _tmpShowAvailability = _tmp_1 != 0;
            }
            final Boolean _tmpShowCenterRooms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowCenterRooms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowCenterRooms);
            }
            if (_tmp_2 == null) {
              _tmpShowCenterRooms = null;
            } else {
              _tmpShowCenterRooms = _tmp_2 != 0;
            }
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final Boolean _tmpShowProfessionals;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShowProfessionals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfShowProfessionals);
            }
            if (_tmp_3 == null) {
              _tmpShowProfessionals = null;
            } else {
              _tmpShowProfessionals = _tmp_3 != 0;
            }
            final String _tmpActivitiesGroupId;
            if (_cursor.isNull(_cursorIndexOfActivitiesGroupId)) {
              _tmpActivitiesGroupId = null;
            } else {
              _tmpActivitiesGroupId = _cursor.getString(_cursorIndexOfActivitiesGroupId);
            }
            final Boolean _tmpShowTicketsCount;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShowTicketsCount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowTicketsCount);
            }
            if (_tmp_4 == null) {
              _tmpShowTicketsCount = null;
            } else {
              _tmpShowTicketsCount = _tmp_4 != 0;
            }
            final Boolean _tmpAllowCustomersToManageAutopurchaseSettings;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings);
            }
            if (_tmp_5 == null) {
              _tmpAllowCustomersToManageAutopurchaseSettings = null;
            } else {
              _tmpAllowCustomersToManageAutopurchaseSettings = _tmp_5 != 0;
            }
            final Integer _tmpPreorderHours;
            if (_cursor.isNull(_cursorIndexOfPreorderHours)) {
              _tmpPreorderHours = null;
            } else {
              _tmpPreorderHours = _cursor.getInt(_cursorIndexOfPreorderHours);
            }
            final Boolean _tmpRequireMessage;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireMessage);
            }
            if (_tmp_6 == null) {
              _tmpRequireMessage = null;
            } else {
              _tmpRequireMessage = _tmp_6 != 0;
            }
            final String _tmpWarningText;
            if (_cursor.isNull(_cursorIndexOfWarningText)) {
              _tmpWarningText = null;
            } else {
              _tmpWarningText = _cursor.getString(_cursorIndexOfWarningText);
            }
            final Integer _tmpPreorderHoursLimit;
            if (_cursor.isNull(_cursorIndexOfPreorderHoursLimit)) {
              _tmpPreorderHoursLimit = null;
            } else {
              _tmpPreorderHoursLimit = _cursor.getInt(_cursorIndexOfPreorderHoursLimit);
            }
            final List<String> _tmpDatesAvailableCache;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDatesAvailableCache)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDatesAvailableCache);
            }
            // fromJson3 receives null when the column is NULL. What list, if any, comes back then
            // depends on the converter.
            _tmpDatesAvailableCache = __stringListConverter.fromJson3(_tmp_7);
            final Integer _tmpAdmissionDurationMinutes;
            if (_cursor.isNull(_cursorIndexOfAdmissionDurationMinutes)) {
              _tmpAdmissionDurationMinutes = null;
            } else {
              _tmpAdmissionDurationMinutes = _cursor.getInt(_cursorIndexOfAdmissionDurationMinutes);
            }
            final List<Integer> _tmpWdays;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfWdays)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfWdays);
            }
            _tmpWdays = __integerListConverter.fromJson2(_tmp_8);
            // The constructor takes the 19 leading columns in table order. The three timestamps
            // are not constructor arguments, so they are set through setters right after.
            _result = new Activity(_tmpId,_tmpName,_tmpDescription,_tmpRemoved,_tmpCancelMaxHours,_tmpShowAvailability,_tmpShowCenterRooms,_tmpEvteNorId,_tmpShowProfessionals,_tmpActivitiesGroupId,_tmpShowTicketsCount,_tmpAllowCustomersToManageAutopurchaseSettings,_tmpPreorderHours,_tmpRequireMessage,_tmpWarningText,_tmpPreorderHoursLimit,_tmpDatesAvailableCache,_tmpAdmissionDurationMinutes,_tmpWdays);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // parseDateTime receives null for a NULL column, so a row stored with a null createdAt
            // reads back as whatever parseDateTime returns for null.
            _result.setCreatedAt(__dateConverter.parseDateTime(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(__dateConverter.parseDateTime(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _result.setCachedAt(__dateConverter.parseDateTime(_tmp_11));
          } else {
            _result = null;
          }
          // Returning from inside try still runs the finally, so the cursor is closed before the
          // value reaches the LiveData.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing here, rather than after each call, keeps the bound query usable for every
        // re-run. It goes back to the pool only once the Callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  // Lists rows whose activitiesGroupId equals the argument. It does not filter on
  // evteNorId.
  @Override
  public LiveData<List<Activity>> observeByCenterId(final String centerId) {
    // ORDER BY name uses the column's collation, BINARY unless the table declares another. Under
    // BINARY, uppercase letters sort before lowercase, and NULL names come first.
    final String _sql = "SELECT * FROM activity WHERE activitiesGroupId = ?  ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null centerId binds NULL, which = never matches, so the list is then empty.
    if (centerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, centerId);
    }
    // Each run builds a new list from a new cursor, so a list handed to observers is not changed
    // by later runs.
    return db.getInvalidationTracker().createLiveData(new String[] {"activity"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        // DBUtil.query runs the pooled query with the value bound above. The cursor lives only for
        // this call.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Because only named columns are read, extra columns added to the table do not shift any
          // of these reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCancelMaxHours = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxHours");
          final int _cursorIndexOfShowAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailability");
          final int _cursorIndexOfShowCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "showCenterRooms");
          final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfShowProfessionals = CursorUtil.getColumnIndexOrThrow(_cursor, "showProfessionals");
          final int _cursorIndexOfActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesGroupId");
          final int _cursorIndexOfShowTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showTicketsCount");
          final int _cursorIndexOfAllowCustomersToManageAutopurchaseSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomersToManageAutopurchaseSettings");
          final int _cursorIndexOfPreorderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHours");
          final int _cursorIndexOfRequireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requireMessage");
          final int _cursorIndexOfWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "warningText");
          final int _cursorIndexOfPreorderHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHoursLimit");
          final int _cursorIndexOfDatesAvailableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "datesAvailableCache");
          final int _cursorIndexOfAdmissionDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDurationMinutes");
          final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized to the row count so the list does not grow while filling. Zero rows give an
          // empty list, not null.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          // The cursor starts before the first row, so this loop reads every row exactly once, in
          // ORDER BY order.
          while (_cursor.moveToNext()) {
            final Activity _item;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            final Integer _tmpCancelMaxHours;
            if (_cursor.isNull(_cursorIndexOfCancelMaxHours)) {
              _tmpCancelMaxHours = null;
            } else {
              _tmpCancelMaxHours = _cursor.getInt(_cursorIndexOfCancelMaxHours);
            }
            final Boolean _tmpShowAvailability;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowAvailability)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowAvailability);
            }
            if (_tmp_1 == null) {
              _tmpShowAvailability = null;
            } else {
              _tmpShowAvailability = _tmp_1 != 0;
            }
            final Boolean _tmpShowCenterRooms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowCenterRooms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowCenterRooms);
            }
            if (_tmp_2 == null) {
              _tmpShowCenterRooms = null;
            } else {
              _tmpShowCenterRooms = _tmp_2 != 0;
            }
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final Boolean _tmpShowProfessionals;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShowProfessionals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfShowProfessionals);
            }
            if (_tmp_3 == null) {
              _tmpShowProfessionals = null;
            } else {
              _tmpShowProfessionals = _tmp_3 != 0;
            }
            final String _tmpActivitiesGroupId;
            if (_cursor.isNull(_cursorIndexOfActivitiesGroupId)) {
              _tmpActivitiesGroupId = null;
            } else {
              _tmpActivitiesGroupId = _cursor.getString(_cursorIndexOfActivitiesGroupId);
            }
            final Boolean _tmpShowTicketsCount;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShowTicketsCount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowTicketsCount);
            }
            if (_tmp_4 == null) {
              _tmpShowTicketsCount = null;
            } else {
              _tmpShowTicketsCount = _tmp_4 != 0;
            }
            final Boolean _tmpAllowCustomersToManageAutopurchaseSettings;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings);
            }
            if (_tmp_5 == null) {
              _tmpAllowCustomersToManageAutopurchaseSettings = null;
            } else {
              _tmpAllowCustomersToManageAutopurchaseSettings = _tmp_5 != 0;
            }
            final Integer _tmpPreorderHours;
            if (_cursor.isNull(_cursorIndexOfPreorderHours)) {
              _tmpPreorderHours = null;
            } else {
              _tmpPreorderHours = _cursor.getInt(_cursorIndexOfPreorderHours);
            }
            final Boolean _tmpRequireMessage;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireMessage);
            }
            if (_tmp_6 == null) {
              _tmpRequireMessage = null;
            } else {
              _tmpRequireMessage = _tmp_6 != 0;
            }
            final String _tmpWarningText;
            if (_cursor.isNull(_cursorIndexOfWarningText)) {
              _tmpWarningText = null;
            } else {
              _tmpWarningText = _cursor.getString(_cursorIndexOfWarningText);
            }
            final Integer _tmpPreorderHoursLimit;
            if (_cursor.isNull(_cursorIndexOfPreorderHoursLimit)) {
              _tmpPreorderHoursLimit = null;
            } else {
              _tmpPreorderHoursLimit = _cursor.getInt(_cursorIndexOfPreorderHoursLimit);
            }
            final List<String> _tmpDatesAvailableCache;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDatesAvailableCache)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDatesAvailableCache);
            }
            _tmpDatesAvailableCache = __stringListConverter.fromJson3(_tmp_7);
            final Integer _tmpAdmissionDurationMinutes;
            if (_cursor.isNull(_cursorIndexOfAdmissionDurationMinutes)) {
              _tmpAdmissionDurationMinutes = null;
            } else {
              _tmpAdmissionDurationMinutes = _cursor.getInt(_cursorIndexOfAdmissionDurationMinutes);
            }
            final List<Integer> _tmpWdays;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfWdays)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfWdays);
            }
            _tmpWdays = __integerListConverter.fromJson2(_tmp_8);
            // Built with the same 19 constructor arguments as in get. A column added to the table
            // must be read in all three readers, or it will silently stay unset in this one.
            _item = new Activity(_tmpId,_tmpName,_tmpDescription,_tmpRemoved,_tmpCancelMaxHours,_tmpShowAvailability,_tmpShowCenterRooms,_tmpEvteNorId,_tmpShowProfessionals,_tmpActivitiesGroupId,_tmpShowTicketsCount,_tmpAllowCustomersToManageAutopurchaseSettings,_tmpPreorderHours,_tmpRequireMessage,_tmpWarningText,_tmpPreorderHoursLimit,_tmpDatesAvailableCache,_tmpAdmissionDurationMinutes,_tmpWdays);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dateConverter.parseDateTime(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__dateConverter.parseDateTime(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _item.setCachedAt(__dateConverter.parseDateTime(_tmp_11));
            // Added only after the three timestamp setters have run, so the list never holds a
            // partly filled item.
            _result.add(_item);
          }
          // The list is returned before the finally closes the cursor. Every value has already
          // been copied out of the cursor into the items.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same release rule as in get: the query stays bound to centerId until the Callable is
        // collected.
        _statement.release();
      }
    });
  }

  // Lists rows with this evteNorId that have no activitiesGroupId, sorted by name. This is
  // the same set that deleteByCenterId removes.
  @Override
  public LiveData<List<Activity>> observeByGroupId(final String evteNorId) {
    // A null argument matches no row, so the list is then empty. Rows that have a group are left
    // out even when evteNorId matches.
    final String _sql = "SELECT * FROM activity WHERE evteNorId = ? AND activitiesGroupId IS null ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (evteNorId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, evteNorId);
    }
    // Invalidation is table-wide. Any insert or delete in the activity table, even for another
    // evteNorId, re-runs the query and emits a new list.
    return db.getInvalidationTracker().createLiveData(new String[] {"activity"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        // The same _statement, with its bound evteNorId, is reused on every call().
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCancelMaxHours = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelMaxHours");
          final int _cursorIndexOfShowAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailability");
          final int _cursorIndexOfShowCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "showCenterRooms");
          final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfShowProfessionals = CursorUtil.getColumnIndexOrThrow(_cursor, "showProfessionals");
          final int _cursorIndexOfActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesGroupId");
          final int _cursorIndexOfShowTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showTicketsCount");
          final int _cursorIndexOfAllowCustomersToManageAutopurchaseSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomersToManageAutopurchaseSettings");
          final int _cursorIndexOfPreorderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHours");
          final int _cursorIndexOfRequireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "requireMessage");
          final int _cursorIndexOfWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "warningText");
          final int _cursorIndexOfPreorderHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderHoursLimit");
          final int _cursorIndexOfDatesAvailableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "datesAvailableCache");
          final int _cursorIndexOfAdmissionDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDurationMinutes");
          final int _cursorIndexOfWdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Rows are filled exactly as in observeByCenterId, and only the WHERE clause differs.
          // This list requires a null activitiesGroupId, while that one requires it to equal a
          // value, so the two lists never share a row.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Activity _item;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            final Integer _tmpCancelMaxHours;
            if (_cursor.isNull(_cursorIndexOfCancelMaxHours)) {
              _tmpCancelMaxHours = null;
            } else {
              _tmpCancelMaxHours = _cursor.getInt(_cursorIndexOfCancelMaxHours);
            }
            final Boolean _tmpShowAvailability;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowAvailability)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowAvailability);
            }
            if (_tmp_1 == null) {
              _tmpShowAvailability = null;
            } else {
              _tmpShowAvailability = _tmp_1 != 0;
            }
            final Boolean _tmpShowCenterRooms;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowCenterRooms)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowCenterRooms);
            }
            if (_tmp_2 == null) {
              _tmpShowCenterRooms = null;
            } else {
              _tmpShowCenterRooms = _tmp_2 != 0;
            }
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final Boolean _tmpShowProfessionals;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShowProfessionals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfShowProfessionals);
            }
            if (_tmp_3 == null) {
              _tmpShowProfessionals = null;
            } else {
              _tmpShowProfessionals = _tmp_3 != 0;
            }
            final String _tmpActivitiesGroupId;
            if (_cursor.isNull(_cursorIndexOfActivitiesGroupId)) {
              _tmpActivitiesGroupId = null;
            } else {
              _tmpActivitiesGroupId = _cursor.getString(_cursorIndexOfActivitiesGroupId);
            }
            final Boolean _tmpShowTicketsCount;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfShowTicketsCount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowTicketsCount);
            }
            if (_tmp_4 == null) {
              _tmpShowTicketsCount = null;
            } else {
              _tmpShowTicketsCount = _tmp_4 != 0;
            }
            final Boolean _tmpAllowCustomersToManageAutopurchaseSettings;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowCustomersToManageAutopurchaseSettings);
            }
            if (_tmp_5 == null) {
              _tmpAllowCustomersToManageAutopurchaseSettings = null;
            } else {
              _tmpAllowCustomersToManageAutopurchaseSettings = _tmp_5 != 0;
            }
            final Integer _tmpPreorderHours;
            if (_cursor.isNull(_cursorIndexOfPreorderHours)) {
              _tmpPreorderHours = null;
            } else {
              _tmpPreorderHours = _cursor.getInt(_cursorIndexOfPreorderHours);
            }
            final Boolean _tmpRequireMessage;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireMessage);
            }
            if (_tmp_6 == null) {
              _tmpRequireMessage = null;
            } else {
              _tmpRequireMessage = _tmp_6 != 0;
            }
            final String _tmpWarningText;
            if (_cursor.isNull(_cursorIndexOfWarningText)) {
              _tmpWarningText = null;
            } else {
              _tmpWarningText = _cursor.getString(_cursorIndexOfWarningText);
            }
            final Integer _tmpPreorderHoursLimit;
            if (_cursor.isNull(_cursorIndexOfPreorderHoursLimit)) {
              _tmpPreorderHoursLimit = null;
            } else {
              _tmpPreorderHoursLimit = _cursor.getInt(_cursorIndexOfPreorderHoursLimit);
            }
            final List<String> _tmpDatesAvailableCache;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDatesAvailableCache)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDatesAvailableCache);
            }
            _tmpDatesAvailableCache = __stringListConverter.fromJson3(_tmp_7);
            final Integer _tmpAdmissionDurationMinutes;
            if (_cursor.isNull(_cursorIndexOfAdmissionDurationMinutes)) {
              _tmpAdmissionDurationMinutes = null;
            } else {
              _tmpAdmissionDurationMinutes = _cursor.getInt(_cursorIndexOfAdmissionDurationMinutes);
            }
            final List<Integer> _tmpWdays;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfWdays)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfWdays);
            }
            _tmpWdays = __integerListConverter.fromJson2(_tmp_8);
            // Each row becomes a new Activity from the 19 leading columns, and its timestamps are
            // filled by the setters that follow.
            _item = new Activity(_tmpId,_tmpName,_tmpDescription,_tmpRemoved,_tmpCancelMaxHours,_tmpShowAvailability,_tmpShowCenterRooms,_tmpEvteNorId,_tmpShowProfessionals,_tmpActivitiesGroupId,_tmpShowTicketsCount,_tmpAllowCustomersToManageAutopurchaseSettings,_tmpPreorderHours,_tmpRequireMessage,_tmpWarningText,_tmpPreorderHoursLimit,_tmpDatesAvailableCache,_tmpAdmissionDurationMinutes,_tmpWdays);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dateConverter.parseDateTime(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__dateConverter.parseDateTime(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _item.setCachedAt(__dateConverter.parseDateTime(_tmp_11));
            // An item is added only after its three timestamps are set. When no row matches, the
            // list stays empty.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs only when the Callable is collected. That cannot happen while the LiveData that
        // re-runs it is still reachable, so the query stays bound to evteNorId for the whole
        // observation.
        _statement.release();
      }
    });
  }
}
