/*
 * Persists Leaderboard objects in the leaderboard table and reads them back as LiveData that
 * refreshes when the table changes. Writes go through one insertion adapter, whose bind() turns
 * dates, booleans and the column list into SQLite values, and insert() and insertAll() run it
 * inside a transaction. observeRanking() and get() each bind their argument once into a pooled
 * query. A Callable re-runs that query on each invalidation, maps every cursor row back with the
 * inverse conversions, and returns the query to the pool in finalize(). The write and read paths
 * share the three converter fields, so a change to one stored format must keep both sides in step.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.activity.converter.DateConverter;
import app.activity.converter.LeaderboardColumnListAdapter;
import app.activity.converter.LocalDateHelper;

import com.beldavik.old.core.data.local.model.Leaderboard;
import com.beldavik.old.core.data.local.model.LeaderboardColumn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.LocalDate;

public final class LeaderboardDaoImpl implements LeaderboardDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Leaderboard> __insertionAdapterOfLeaderboard;

  /**
   * Formats dateFrom and dateTo when binding and parses them when reading, so both directions must
   * agree on one string format.
   */
  public final LocalDateHelper localDateConverter = new LocalDateHelper();

  /**
   * Supplies the JSON adapter for the values list. The same adapter serialises it in bind() and
   * deserialises it in both queries.
   */
  public final LeaderboardColumnListAdapter listConverter = new LeaderboardColumnListAdapter();

  /**
   * Handles the three timestamp columns in both directions.
   */
  public final DateConverter dateTimeConverter = new DateConverter();

  public LeaderboardDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfLeaderboard = new EntityInsertionAdapter<Leaderboard>(database) {
      @Override
      public String createQuery() {
        // There are thirteen placeholders, matched by position to the bind calls below. OR REPLACE
        // means a Leaderboard that conflicts on a key overwrites the stored row instead of raising
        // a constraint error.
        return "INSERT OR REPLACE INTO `Leaderboard` (`id`,`evteNorId`,`name`,`dateFrom`,`dateTo`,`removed`,`suscriptionsCanAddRow`,`values`,`sortBy`,`leaderboardRowsCount`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Leaderboard value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEvteNorId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEvteNorId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        // A null date and a null converter result both bind NULL. When read back, NULL reaches
        // parseDate() as a null string.
        final String _tmp = localDateConverter.formatDate(value.getDateFrom());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = localDateConverter.formatDate(value.getDateTo());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // Booleans are stored as 1 or 0, with NULL kept for an absent value. On read, any non-zero
        // integer becomes true, so a stored 2 reads as true.
        final Integer _tmp_2;
        if (value.getRemoved() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = ((value.getRemoved()) ? 1 : 0);
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getSuscriptionsCanAddRow() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = ((value.getSuscriptionsCanAddRow()) ? 1 : 0);
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        // Column list is stored as JSON
        final List<LeaderboardColumn> _tmpValues = value.getValues();
        // A null list binds NULL rather than an empty JSON array, so a later read returns null,
        // not an empty list. The lenient() adapter is used on both write and read, so both sides
        // accept the same input.
        final String _tmp_4 = _tmpValues != null ? listConverter.getAdapter().lenient().toJson(_tmpValues) : null;
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        if (value.getSortBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSortBy());
        }
        if (value.getLeaderboardRowsCount() == null) {
          statement.bindNull(10);
        } else {
          // The Integer widens to long for bindLong(). It is read back with getInt(), which holds
          // because the value started as an int.
          statement.bindLong(10, value.getLeaderboardRowsCount());
        }
        final String _tmp_5 = dateTimeConverter.formatDateTime(value.getCreatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        final String _tmp_6 = dateTimeConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        final String _tmp_7 = dateTimeConverter.formatDateTime(value.getCachedAt());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(Leaderboard item) {
    // Runs the single-row upsert in its own transaction. setTransactionSuccessful() is reached
    // only if the insert returns; otherwise endTransaction() rolls it back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfLeaderboard.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends Leaderboard> items) {
    database.assertNotSuspendingTransaction();
    // All items share one transaction, so an exception on any item also rolls back the items
    // already written. An empty list writes nothing and commits.
    database.beginTransaction();
    try {
      __insertionAdapterOfLeaderboard.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Leaderboard>> observeRanking(String evteNorId) {
    // The query has no ORDER BY, so row order is whatever SQLite returns. A null evteNorId binds
    // NULL, and because = never matches NULL in SQL, the list is then empty.
    final String _sql = "SELECT * FROM leaderboard WHERE evteNorId = ?";
    // acquire() takes a statement from Room's pool sized for one argument. It is bound once here
    // and reused on every re-run of the Callable until finalize() releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (evteNorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evteNorId);
    }
    // The LiveData re-runs the Callable whenever the tracker sees a write to the leaderboard
    // table, including writes from insert() and insertAll(). SQLite matches table names without
    // regard to case, so this watches the same table the insert writes. The false argument runs
    // the query outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"leaderboard"}, false, new Callable<List<Leaderboard>>() {
      @Override
      public List<Leaderboard> call() throws Exception {
        // The false argument skips copying the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the column order of SELECT *
          // does not matter. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfSuscriptionsCanAddRow = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionsCanAddRow");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sortBy");
          final int _cursorIndexOfLeaderboardRowsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardRowsCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // getCount() presizes the list. When no rows match, the result is an empty list, not
          // null.
          final List<Leaderboard> _result = new ArrayList<Leaderboard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDateFrom);
            }
            // The converter decides what a null or malformed string becomes; this code passes the
            // raw column value through.
            final LocalDate _tmpDateFrom = localDateConverter.parseDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDateTo);
            }
            final LocalDate _tmpDateTo = localDateConverter.parseDate(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            final Boolean _tmpRemoved;
            if (_tmp_2 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_2 != 0;
            }
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSuscriptionsCanAddRow)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSuscriptionsCanAddRow);
            }
            final Boolean _tmpSuscriptionsCanAddRow;
            if (_tmp_3 == null) {
              _tmpSuscriptionsCanAddRow = null;
            } else {
              _tmpSuscriptionsCanAddRow = _tmp_3 != 0;
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfValues);
            }
            // An exception from fromJson() propagates out of call(), and the finally block still
            // closes the cursor.
            final List<LeaderboardColumn> _tmpValues = _tmp_4 != null ? (List<LeaderboardColumn>) listConverter.getAdapter().lenient().fromJson(_tmp_4) : null;
            final String _tmpSortBy;
            if (_cursor.isNull(_cursorIndexOfSortBy)) {
              _tmpSortBy = null;
            } else {
              _tmpSortBy = _cursor.getString(_cursorIndexOfSortBy);
            }
            final Integer _tmpLeaderboardRowsCount;
            if (_cursor.isNull(_cursorIndexOfLeaderboardRowsCount)) {
              _tmpLeaderboardRowsCount = null;
            } else {
              _tmpLeaderboardRowsCount = _cursor.getInt(_cursorIndexOfLeaderboardRowsCount);
            }
            // The constructor takes only the first ten columns. The three timestamps are applied
            // afterwards through setters, so they must be set on the item before it is added.
            final Leaderboard _item = new Leaderboard(_tmpId,_tmpEvteNorId,_tmpName,_tmpDateFrom,_tmpDateTo,_tmpRemoved,_tmpSuscriptionsCanAddRow,_tmpValues,_tmpSortBy,_tmpLeaderboardRowsCount);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(dateTimeConverter.parseDateTime(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(dateTimeConverter.parseDateTime(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _item.setCachedAt(dateTimeConverter.parseDateTime(_tmp_7));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor on every run, whether it returns or throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement when the Callable object is finalized. Until then, every
        // re-run reuses it with the same bound argument.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Leaderboard> get(String id) {
    // Uses the same column mapping as observeRanking(), but reads only the first row. Any further
    // rows are ignored, and with no match the LiveData emits null.
    final String _sql = "SELECT * FROM leaderboard WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches the whole leaderboard table, so a write to any leaderboard row re-runs this query,
    // not only a write to the requested id.
    return database.getInvalidationTracker().createLiveData(new String[] {"leaderboard"}, false, new Callable<Leaderboard>() {
      @Override
      public Leaderboard call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfSuscriptionsCanAddRow = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionsCanAddRow");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sortBy");
          final int _cursorIndexOfLeaderboardRowsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardRowsCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final Leaderboard _result;
          // moveToFirst() returns false on an empty result, which sends control to the branch that
          // sets _result to null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final org.joda.time.LocalDate _tmpDateFrom = localDateConverter.parseDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDateTo);
            }
            final org.joda.time.LocalDate _tmpDateTo = localDateConverter.parseDate(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            final Boolean _tmpRemoved;
            if (_tmp_2 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_2 != 0;
            }
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSuscriptionsCanAddRow)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSuscriptionsCanAddRow);
            }
            final Boolean _tmpSuscriptionsCanAddRow;
            if (_tmp_3 == null) {
              _tmpSuscriptionsCanAddRow = null;
            } else {
              _tmpSuscriptionsCanAddRow = _tmp_3 != 0;
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfValues);
            }
            final List<LeaderboardColumn> _tmpValues = _tmp_4 != null ? (List<LeaderboardColumn>) listConverter.getAdapter().lenient().fromJson(_tmp_4) : null;
            final String _tmpSortBy;
            if (_cursor.isNull(_cursorIndexOfSortBy)) {
              _tmpSortBy = null;
            } else {
              _tmpSortBy = _cursor.getString(_cursorIndexOfSortBy);
            }
            final Integer _tmpLeaderboardRowsCount;
            if (_cursor.isNull(_cursorIndexOfLeaderboardRowsCount)) {
              _tmpLeaderboardRowsCount = null;
            } else {
              _tmpLeaderboardRowsCount = _cursor.getInt(_cursorIndexOfLeaderboardRowsCount);
            }
            // As in observeRanking(), the timestamps are set through setters after construction.
            _result = new Leaderboard(_tmpId,_tmpEvteNorId,_tmpName,_tmpDateFrom,_tmpDateTo,_tmpRemoved,_tmpSuscriptionsCanAddRow,_tmpValues,_tmpSortBy,_tmpLeaderboardRowsCount);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(dateTimeConverter.parseDateTime(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(dateTimeConverter.parseDateTime(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _result.setCachedAt(dateTimeConverter.parseDateTime(_tmp_7));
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
        _statement.release();
      }
    });
  }
}
