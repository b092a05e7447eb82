/*
 * Stores and reads Ticket rows in a Room-backed SQLite table named ticket. Writes go through one
 * insert-or-replace adapter that flattens each Ticket into 19 bound columns. On the way in,
 * Boolean fields become 0/1 integers and DateTime fields become strings through the shared
 * DateConverter; reads run the reverse mapping on each cursor row. The two delete methods each
 * reuse a shared prepared statement, which is acquired, run inside a transaction and released on
 * both success and failure. The observe methods bind their arguments once and hand a Callable to
 * the invalidation tracker, so the same bound query reruns whenever a watched table changes.
 * Paging joins ticket with paginationindex under one fixed key.
 */
package app.data.local.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.DateConverter;

import com.beldavik.old.core.data.local.model.Ticket;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

/**
 * Implements TicketDao against the RoomDatabase given to the constructor. Every write and delete
 * method asserts it is not inside a suspending transaction, then opens its own transaction. The
 * LiveData methods only build and bind a query; the database is read later, each time the returned
 * LiveData recomputes.
 */
public final class TicketDaoImpl implements TicketDao {
  /**
   * The database every statement, transaction, cursor query and invalidation tracker in this class
   * works against. It is set once in the constructor and passed to the adapter and both shared
   * statements.
   */
  public final RoomDatabase __db;

  /**
   * Holds the one insert statement used by both insert and insertAll, so a single Ticket and a
   * list are bound in exactly the same column order.
   */
  public final EntityInsertionAdapter<Ticket> __insertionAdapterOfTicket;

  /**
   * One converter instance shared by the insert binding and every read path. Dates are written
   * with formatDateTime and read back with parseDateTime, so both directions must agree on the
   * string format.
   */
  public final DateConverter __DateConverter = new DateConverter();

  /**
   * Reusable statement for deleteAll. It is acquired and released around each call rather than
   * compiled anew each time.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement for deleteByActivity. Its three placeholders are rebound on every call
   * before it runs.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByActivity;

  /**
   * Builds the insertion adapter and the two shared delete statements, all tied to the given
   * database. Nothing is compiled or queried here; each statement's SQL is only produced when
   * createQuery is called.
   */
  public TicketDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Adapter whose createQuery and bind together define the insert. A column added to one of them
    // must be added to the other at the same position.
    this.__insertionAdapterOfTicket = new EntityInsertionAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        // Lists 19 columns and 19 placeholders; bind fills positions 1 to 19 in this same order.
        // With OR REPLACE, if a row already exists with the same primary or unique key, SQLite
        // deletes it and writes this one, so re-inserting a ticket with an existing id overwrites
        // it instead of failing.
        return "INSERT OR REPLACE INTO `Ticket` (`id`,`admissionId`,`atQueue`,`canceled`,`suscriptionId`,`paid`,`confirmed`,`userDetails`,`centerId`,`activityId`,`startingAt`,`endingAt`,`cancelMaxTime`,`evteNorId`,`liveUrl`,`timpStreamingReady`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Ticket entity) {
        // Position 1 is the id column. A null id is bound as NULL rather than skipped, so the
        // position count stays aligned with the column list.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getAdmissionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAdmissionId());
        }
        // Encodes a nullable Boolean as an integer with three outcomes: TRUE is stored as 1, FALSE
        // as 0, and null as NULL. The read paths map 0 back to false, any other integer to true
        // and NULL to null.
        final Integer _tmp;
        if (entity.getAtQueue() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAtQueue() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // The canceled flag uses the same 0/1/NULL encoding at position 4. The queries that filter
        // on canceled = 0 match only rows where this was FALSE, not rows where it was null.
        final Integer _tmp_1;
        if (entity.getCanceled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCanceled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // Position 5 holds the subscription id exactly as the getter returns it, with null kept as
        // NULL.
        if (entity.getSuscriptionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSuscriptionId());
        }
        // paid and confirmed follow the same Boolean-to-integer encoding at positions 6 and 7.
        final Integer _tmp_2;
        if (entity.getPaid() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getPaid() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getConfirmed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getConfirmed() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        // Positions 8 to 10 are plain strings. activityId here is the value that deleteByActivity,
        // observeForUser and observeListByStatus compare against.
        if (entity.getUserDetails() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserDetails());
        }
        if (entity.getCenterId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCenterId());
        }
        if (entity.getActivityId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getActivityId());
        }
        // Dates are stored as the text that formatDateTime returns. If the converter returns null,
        // NULL is bound. startingAt, bound here at position 11, is the column the range queries
        // test with BETWEEN against caller-supplied strings, so those strings are compared with
        // this stored text.
        final String _tmp_4 = __DateConverter.formatDateTime(entity.getStartingAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        // endingAt and cancelMaxTime go through the same converter into positions 12 and 13.
        final String _tmp_5 = __DateConverter.formatDateTime(entity.getEndingAt());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __DateConverter.formatDateTime(entity.getCancelMaxTime());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_6);
        }
        // Positions 14 and 15 are plain nullable strings.
        if (entity.getEvteNorId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEvteNorId());
        }
        if (entity.getLiveUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLiveUrl());
        }
        // Position 16 uses the same 0/1/NULL encoding as the other Boolean fields.
        final Integer _tmp_7;
        if (entity.getTimpStreamingReady() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getTimpStreamingReady() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_7);
        }
        // The last three positions, 17 to 19, hold the timestamps. On reads, these three are not
        // constructor arguments; they are applied through setters after the Ticket is built.
        final String _tmp_8 = __DateConverter.formatDateTime(entity.getCreatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_8);
        }
        final String _tmp_9 = __DateConverter.formatDateTime(entity.getUpdatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_9);
        }
        final String _tmp_10 = __DateConverter.formatDateTime(entity.getCachedAt());
        if (_tmp_10 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_10);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Has no WHERE clause, so each run removes every row of the ticket table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket";
        return _query;
      }
    };
    // Both ends of BETWEEN are inclusive. A row whose startingAt text equals fromDate or toDate is
    // deleted along with those strictly between. Only rows with a matching activityId qualify.
    this.__preparedStmtOfDeleteByActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket WHERE activityId = ?  AND startingAt BETWEEN ? AND ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends Ticket> tickets) {
    // The order assertNotSuspendingTransaction, beginTransaction comes before the try. setTransactionSuccessful is reached only if the adapter call returns
    // without throwing, while endTransaction runs on every exit through finally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one adapter call inside the single try. If any ticket throws,
      // setTransactionSuccessful is skipped for the entire batch.
      __insertionAdapterOfTicket.insert(tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction. That is why both exits hand it back: release on the failure
    // path, and the release below on success.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE. Its returned count is discarded here, unlike in deleteByActivity.
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what lets the delete commit. If
      // executeUpdateDelete throws, this line is skipped and the catch ends the transaction
      // without it.
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      throw e;
    }
    __db.endTransaction();
    // Frees the shared statement only when it is the cached one
    __preparedStmtOfDeleteAll.release(_stmt);
  }

  @Override
  public int deleteByActivity(final String activityId, final String fromDate, final String toDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActivity.acquire();
    // Only activityId has a null branch. fromDate and toDate go to bindString exactly as given.
    if (activityId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, activityId);
    }
    _stmt.bindString(2, fromDate);
    _stmt.bindString(3, toDate);
    // Binding happens before the transaction starts, so only the DELETE itself runs inside it.
    __db.beginTransaction();
    final int _result;
    try {
      // executeUpdateDelete reports the number of rows removed. That count is kept in _result and
      // returned only after the transaction has ended and the statement has been released.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure, the transaction is ended without setTransactionSuccessful, so the delete is
      // not committed. The statement is released before the original exception is rethrown.
      __db.endTransaction();
      __preparedStmtOfDeleteByActivity.release(_stmt);
      throw e;
    }
    __db.endTransaction();
    // Frees the shared statement only when it is the cached one
    __preparedStmtOfDeleteByActivity.release(_stmt);
    return _result;
  }

  @Override
  public DataSource.Factory<Integer, Ticket> getPagingSource(final String paginationKey) {
    // The INNER JOIN keeps only tickets that have an index row with this key; a ticket without one
    // never appears. SELECT DISTINCT * folds rows whose joined columns are all identical.
    final String _sql = "SELECT DISTINCT * FROM ticket INNER JOIN paginationindex ON paginationIndex.id = ticket.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    // The query is acquired with room for one argument, the paginationKey, which is bound at
    // position 1 with bindString.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, paginationKey);
    // Every source built by create() shares the one _statement bound above, so the key is fixed for
    // this factory. A different paginationKey needs a new getPagingSource call.
    return new DataSource.Factory<Integer, Ticket>() {
      @Override
      public DataSource create() {
        // Each call builds a new TicketPagingSource over the shared _statement. The two table
        // names ticket and paginationindex are passed along with it.
        return new TicketPagingSource(TicketDaoImpl.this, __db, _statement, false, true, "ticket","paginationindex");
      }
    };
  }

  @Override
  public void insert(final Ticket item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One ticket goes through the same OR REPLACE adapter as insertAll. The assertNotSuspendingTransaction, beginTransaction order before
      // the try and the setTransactionSuccessful-then-finally pairing are the same.
      __insertionAdapterOfTicket.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Ticket> get(final String ticketId) {
    final String _sql = "SELECT * FROM ticket WHERE id = ?";
    // Acquired with one argument slot. The statement stays bound with ticketId for the life of the
    // returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ticketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketId);
    }
    // Watches only the ticket table, so any change to that table makes the Callable rerun with the
    // same bound statement. The false argument means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ticket"}, false, new Callable<Ticket>() {
      @Override
      public Ticket call() throws Exception {
        // Runs the bound query on the calling thread of the Callable. The cursor is closed in the
        // finally below, whatever happens while reading it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run; getColumnIndexOrThrow throws if
          // the result has no such column. This keeps the mapping correct even if the SELECT *
          // column order differs from the insert order.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfEvteNorId = getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfLiveUrl = getColumnIndexOrThrow(_cursor, "liveUrl");
          final int _cursorIndexOfTimpStreamingReady = getColumnIndexOrThrow(_cursor, "timpStreamingReady");
          final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
          final Ticket _result;
          // Only the first row is read, and any further rows are ignored. An empty result skips
          // the whole mapping and yields null.
          if (_cursor.moveToFirst()) {
            // Each text column is read as null when the cell is NULL. Otherwise getString is used,
            // so an empty string in the table stays an empty string.
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAdmissionId;
            if (_cursor.isNull(_cursorIndexOfAdmissionId)) {
              _tmpAdmissionId = null;
            } else {
              _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            }
            // Decodes the 0/1/NULL encoding used by bind. For example, a cell of 0 gives false, 1
            // or even 2 gives true, and NULL gives null, so a missing flag is never mistaken for
            // false.
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            if (_tmp == null) {
              _tmpAtQueue = null;
            } else {
              _tmpAtQueue = _tmp != 0;
            }
            // The canceled, paid and confirmed flags below are decoded the same way as atQueue.
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            if (_tmp_1 == null) {
              _tmpCanceled = null;
            } else {
              _tmpCanceled = _tmp_1 != 0;
            }
            final String _tmpSuscriptionId;
            if (_cursor.isNull(_cursorIndexOfSuscriptionId)) {
              _tmpSuscriptionId = null;
            } else {
              _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            }
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            if (_tmp_2 == null) {
              _tmpPaid = null;
            } else {
              _tmpPaid = _tmp_2 != 0;
            }
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            if (_tmp_3 == null) {
              _tmpConfirmed = null;
            } else {
              _tmpConfirmed = _tmp_3 != 0;
            }
            final String _tmpUserDetails;
            if (_cursor.isNull(_cursorIndexOfUserDetails)) {
              _tmpUserDetails = null;
            } else {
              _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            }
            final String _tmpCenterId;
            if (_cursor.isNull(_cursorIndexOfCenterId)) {
              _tmpCenterId = null;
            } else {
              _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            }
            final String _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            }
            // A date column is first read as a string (null for NULL) and then handed to
            // parseDateTime. Whatever the converter returns for that string, including for null,
            // becomes the Ticket's value.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartingAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            }
            final DateTime _tmpStartingAt;
            _tmpStartingAt = __DateConverter.parseDateTime(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndingAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            }
            final DateTime _tmpEndingAt;
            _tmpEndingAt = __DateConverter.parseDateTime(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCancelMaxTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            }
            final DateTime _tmpCancelMaxTime;
            _tmpCancelMaxTime = __DateConverter.parseDateTime(_tmp_6);
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final String _tmpLiveUrl;
            if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
              _tmpLiveUrl = null;
            } else {
              _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
            }
            final Boolean _tmpTimpStreamingReady;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTimpStreamingReady)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfTimpStreamingReady);
            }
            if (_tmp_7 == null) {
              _tmpTimpStreamingReady = null;
            } else {
              _tmpTimpStreamingReady = _tmp_7 != 0;
            }
            // The constructor takes 16 values in a fixed order that must match the variables
            // above. The three timestamp fields are not among them and are applied afterwards.
            _result = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpEvteNorId,_tmpLiveUrl,_tmpTimpStreamingReady);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // createdAt, updatedAt and cachedAt are decoded the same way as the other dates, then
            // set on the already built Ticket.
            _result.setCreatedAt(__DateConverter.parseDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(__DateConverter.parseDateTime(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _result.setCachedAt(__DateConverter.parseDateTime(_tmp_10));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or date parse throws
          // part-way through the row.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Ticket> observeForUser(final String activityId, final String fromDate,
      final String toDate) {
    // canceled = 0 keeps only rows stored with FALSE. A row whose canceled is NULL is excluded
    // too, because NULL = 0 is not true in SQL.
    final String _sql = "SELECT * FROM ticket WHERE activityId = ? AND canceled = 0 AND startingAt BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Unlike get, none of these arguments has a null branch. Each is passed to bindString as given.
    _statement.bindString(_argIndex, activityId);
    _argIndex = 2;
    _statement.bindString(_argIndex, fromDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, toDate);
    // Only the ticket table is watched, so inserts, replaces and deletes of tickets all trigger a
    // fresh run of this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ticket"}, false, new Callable<Ticket>() {
      @Override
      public Ticket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfEvteNorId = getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfLiveUrl = getColumnIndexOrThrow(_cursor, "liveUrl");
          final int _cursorIndexOfTimpStreamingReady = getColumnIndexOrThrow(_cursor, "timpStreamingReady");
          final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
          final Ticket _result;
          // The query has no ORDER BY, so which matching row comes first is whatever order SQLite
          // returns. No rows leaves _result null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAdmissionId;
            if (_cursor.isNull(_cursorIndexOfAdmissionId)) {
              _tmpAdmissionId = null;
            } else {
              _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            }
            // Boolean columns are decoded here with the same rule as in get: NULL stays null, 0 is
            // false, and any other integer is true.
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            if (_tmp == null) {
              _tmpAtQueue = null;
            } else {
              _tmpAtQueue = _tmp != 0;
            }
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            if (_tmp_1 == null) {
              _tmpCanceled = null;
            } else {
              _tmpCanceled = _tmp_1 != 0;
            }
            final String _tmpSuscriptionId;
            if (_cursor.isNull(_cursorIndexOfSuscriptionId)) {
              _tmpSuscriptionId = null;
            } else {
              _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            }
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            if (_tmp_2 == null) {
              _tmpPaid = null;
            } else {
              _tmpPaid = _tmp_2 != 0;
            }
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            if (_tmp_3 == null) {
              _tmpConfirmed = null;
            } else {
              _tmpConfirmed = _tmp_3 != 0;
            }
            final String _tmpUserDetails;
            if (_cursor.isNull(_cursorIndexOfUserDetails)) {
              _tmpUserDetails = null;
            } else {
              _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            }
            final String _tmpCenterId;
            if (_cursor.isNull(_cursorIndexOfCenterId)) {
              _tmpCenterId = null;
            } else {
              _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            }
            final String _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            }
            // startingAt is parsed back from the text the adapter stored, the same text the
            // BETWEEN in this query compared against fromDate and toDate.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartingAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            }
            final DateTime _tmpStartingAt;
            _tmpStartingAt = __DateConverter.parseDateTime(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndingAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            }
            final DateTime _tmpEndingAt;
            _tmpEndingAt = __DateConverter.parseDateTime(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCancelMaxTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            }
            final DateTime _tmpCancelMaxTime;
            _tmpCancelMaxTime = __DateConverter.parseDateTime(_tmp_6);
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final String _tmpLiveUrl;
            if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
              _tmpLiveUrl = null;
            } else {
              _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
            }
            final Boolean _tmpTimpStreamingReady;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTimpStreamingReady)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfTimpStreamingReady);
            }
            if (_tmp_7 == null) {
              _tmpTimpStreamingReady = null;
            } else {
              _tmpTimpStreamingReady = _tmp_7 != 0;
            }
            // Built with the same 16-argument order as in get. Timestamps are set afterwards from
            // the last three columns.
            _result = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpEvteNorId,_tmpLiveUrl,_tmpTimpStreamingReady);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(__DateConverter.parseDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(__DateConverter.parseDateTime(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _result.setCachedAt(__DateConverter.parseDateTime(_tmp_10));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every exit, including when parseDateTime throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Ticket> observeFiltered(final String startAdmissionId,
      final String endAdmissionId, final List<String> cancelledAdmissionIds,
      final String fromLogin) {
    // The SQL is assembled at run time because the IN list needs one placeholder per list entry.
    // With two cancelled ids, the text reads "admissionId = ? OR admissionId = ? OR admissionId IN
    // (?,?) OR admissionId IN (SELECT ...= ?)".
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM ticket WHERE admissionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR admissionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR admissionId IN (");
    // size() is called directly, so cancelledAdmissionIds must not be null. An empty list produces
    // "IN ()", which SQLite accepts and treats as matching nothing.
    final int _inputSize = cancelledAdmissionIds.size();
    // A comma is added after every placeholder except the last. For size 3, this gives "?,?,?".
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    // The subquery reads the admission table. That is why this LiveData also watches admission for
    // changes.
    _stringBuilder.append(" OR admissionId IN (SELECT id FROM admission WHERE idForPhantom = ");
    _stringBuilder.append("?");
    // createdAt is stored as converter text, so DESC orders by that text. Because only the first
    // row is returned, the ticket with the greatest createdAt string wins.
    _stringBuilder.append(") ORDER BY createdAt DESC");
    final String _sql = _stringBuilder.toString();
    // Counts the two single admission ids, one slot per list entry, and one for fromLogin. For
    // example, with three cancelled ids this gives 2 + 3 + 1 = 6 placeholders.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Each of these arguments, unlike in observeForUser, has a null branch. A null here binds
    // NULL, and NULL never equals any admissionId.
    int _argIndex = 1;
    if (startAdmissionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startAdmissionId);
    }
    _argIndex = 2;
    if (endAdmissionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endAdmissionId);
    }
    _argIndex = 3;
    // List entries fill positions 3 to 2 + size in list order, so their order matches the
    // placeholders appended in the loop above.
    for (String _item : cancelledAdmissionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Recomputed rather than taken from the loop, yet it lands on the same slot. For example, with
    // size 2, the loop leaves _argIndex at 5, and 2 + 2 + 1 is also 5, the last placeholder.
    _argIndex = 2 + _inputSize + 1;
    if (fromLogin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromLogin);
    }
    // Watches both ticket and admission, because a change to either table can change which rows
    // the query matches.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ticket", "admission"}, false, new Callable<Ticket>() {
      @Override
      public Ticket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfEvteNorId = getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfLiveUrl = getColumnIndexOrThrow(_cursor, "liveUrl");
          final int _cursorIndexOfTimpStreamingReady = getColumnIndexOrThrow(_cursor, "timpStreamingReady");
          final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
          final Ticket _result;
          // Because of the ORDER BY, the first row is the one with the largest createdAt text. An
          // empty result gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAdmissionId;
            if (_cursor.isNull(_cursorIndexOfAdmissionId)) {
              _tmpAdmissionId = null;
            } else {
              _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            }
            // Flags are decoded with the shared rule: 0 is false, nonzero is true, NULL is null.
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            if (_tmp == null) {
              _tmpAtQueue = null;
            } else {
              _tmpAtQueue = _tmp != 0;
            }
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            if (_tmp_1 == null) {
              _tmpCanceled = null;
            } else {
              _tmpCanceled = _tmp_1 != 0;
            }
            final String _tmpSuscriptionId;
            if (_cursor.isNull(_cursorIndexOfSuscriptionId)) {
              _tmpSuscriptionId = null;
            } else {
              _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            }
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            if (_tmp_2 == null) {
              _tmpPaid = null;
            } else {
              _tmpPaid = _tmp_2 != 0;
            }
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            if (_tmp_3 == null) {
              _tmpConfirmed = null;
            } else {
              _tmpConfirmed = _tmp_3 != 0;
            }
            final String _tmpUserDetails;
            if (_cursor.isNull(_cursorIndexOfUserDetails)) {
              _tmpUserDetails = null;
            } else {
              _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            }
            final String _tmpCenterId;
            if (_cursor.isNull(_cursorIndexOfCenterId)) {
              _tmpCenterId = null;
            } else {
              _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            }
            final String _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            }
            // Each of the three schedule dates goes from text to DateTime through parseDateTime.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartingAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            }
            final DateTime _tmpStartingAt;
            _tmpStartingAt = __DateConverter.parseDateTime(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndingAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            }
            final DateTime _tmpEndingAt;
            _tmpEndingAt = __DateConverter.parseDateTime(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCancelMaxTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            }
            final DateTime _tmpCancelMaxTime;
            _tmpCancelMaxTime = __DateConverter.parseDateTime(_tmp_6);
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final String _tmpLiveUrl;
            if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
              _tmpLiveUrl = null;
            } else {
              _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
            }
            final Boolean _tmpTimpStreamingReady;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTimpStreamingReady)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfTimpStreamingReady);
            }
            if (_tmp_7 == null) {
              _tmpTimpStreamingReady = null;
            } else {
              _tmpTimpStreamingReady = _tmp_7 != 0;
            }
            // Same 16-value construction and post-construction timestamp setters as the single-row
            // readers above.
            _result = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpEvteNorId,_tmpLiveUrl,_tmpTimpStreamingReady);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(__DateConverter.parseDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(__DateConverter.parseDateTime(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _result.setCachedAt(__DateConverter.parseDateTime(_tmp_10));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor here runs whether mapping finished or threw.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Ticket>> observeListByStatus(final String activityId,
      final String fromDate, final String toDate) {
    // As in observeForUser, rows whose canceled is NULL or nonzero are left out, and the BETWEEN
    // bounds are inclusive.
    final String _sql = "SELECT * FROM ticket WHERE activityId = ? AND canceled = 0 AND startingAt BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The three arguments are bound once, in placeholder order, and reused on every rerun
    // triggered by a change to ticket.
    _statement.bindString(_argIndex, activityId);
    _argIndex = 2;
    _statement.bindString(_argIndex, fromDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, toDate);
    // Only the ticket table is watched. Each change rebuilds the whole list from scratch rather
    // than patching the previous one.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ticket"}, false, new Callable<List<Ticket>>() {
      @Override
      public List<Ticket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdmissionId = getColumnIndexOrThrow(_cursor, "admissionId");
          final int _cursorIndexOfAtQueue = getColumnIndexOrThrow(_cursor, "atQueue");
          final int _cursorIndexOfCanceled = getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfSuscriptionId = getColumnIndexOrThrow(_cursor, "suscriptionId");
          final int _cursorIndexOfPaid = getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfConfirmed = getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfUserDetails = getColumnIndexOrThrow(_cursor, "userDetails");
          final int _cursorIndexOfCenterId = getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfActivityId = getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStartingAt = getColumnIndexOrThrow(_cursor, "startingAt");
          final int _cursorIndexOfEndingAt = getColumnIndexOrThrow(_cursor, "endingAt");
          final int _cursorIndexOfCancelMaxTime = getColumnIndexOrThrow(_cursor, "cancelMaxTime");
          final int _cursorIndexOfEvteNorId = getColumnIndexOrThrow(_cursor, "evteNorId");
          final int _cursorIndexOfLiveUrl = getColumnIndexOrThrow(_cursor, "liveUrl");
          final int _cursorIndexOfTimpStreamingReady = getColumnIndexOrThrow(_cursor, "timpStreamingReady");
          final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
          // The list is presized to the row count. When no rows match, it stays empty and is
          // returned as an empty list, never null.
          final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once, in
          // the order SQLite returns them, since there is no ORDER BY.
          while (_cursor.moveToNext()) {
            final Ticket _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAdmissionId;
            if (_cursor.isNull(_cursorIndexOfAdmissionId)) {
              _tmpAdmissionId = null;
            } else {
              _tmpAdmissionId = _cursor.getString(_cursorIndexOfAdmissionId);
            }
            // Flags are decoded per row with the same 0/nonzero/NULL rule as the single-row
            // readers.
            final Boolean _tmpAtQueue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAtQueue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAtQueue);
            }
            if (_tmp == null) {
              _tmpAtQueue = null;
            } else {
              _tmpAtQueue = _tmp != 0;
            }
            final Boolean _tmpCanceled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanceled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            }
            if (_tmp_1 == null) {
              _tmpCanceled = null;
            } else {
              _tmpCanceled = _tmp_1 != 0;
            }
            final String _tmpSuscriptionId;
            if (_cursor.isNull(_cursorIndexOfSuscriptionId)) {
              _tmpSuscriptionId = null;
            } else {
              _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
            }
            final Boolean _tmpPaid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
            }
            if (_tmp_2 == null) {
              _tmpPaid = null;
            } else {
              _tmpPaid = _tmp_2 != 0;
            }
            final Boolean _tmpConfirmed;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfirmed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfirmed);
            }
            if (_tmp_3 == null) {
              _tmpConfirmed = null;
            } else {
              _tmpConfirmed = _tmp_3 != 0;
            }
            final String _tmpUserDetails;
            if (_cursor.isNull(_cursorIndexOfUserDetails)) {
              _tmpUserDetails = null;
            } else {
              _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
            }
            final String _tmpCenterId;
            if (_cursor.isNull(_cursorIndexOfCenterId)) {
              _tmpCenterId = null;
            } else {
              _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            }
            final String _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            }
            // Dates in each row are parsed from their stored text, so a value that parseDateTime
            // cannot handle affects this list build as a whole.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartingAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStartingAt);
            }
            final DateTime _tmpStartingAt;
            _tmpStartingAt = __DateConverter.parseDateTime(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndingAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEndingAt);
            }
            final DateTime _tmpEndingAt;
            _tmpEndingAt = __DateConverter.parseDateTime(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCancelMaxTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCancelMaxTime);
            }
            final DateTime _tmpCancelMaxTime;
            _tmpCancelMaxTime = __DateConverter.parseDateTime(_tmp_6);
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
              _tmpEvteNorId = null;
            } else {
              _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final String _tmpLiveUrl;
            if (_cursor.isNull(_cursorIndexOfLiveUrl)) {
              _tmpLiveUrl = null;
            } else {
              _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
            }
            final Boolean _tmpTimpStreamingReady;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTimpStreamingReady)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfTimpStreamingReady);
            }
            if (_tmp_7 == null) {
              _tmpTimpStreamingReady = null;
            } else {
              _tmpTimpStreamingReady = _tmp_7 != 0;
            }
            // A new Ticket is built for every row, with the same argument order used everywhere
            // else in this class.
            _item = new Ticket(_tmpId,_tmpAdmissionId,_tmpAtQueue,_tmpCanceled,_tmpSuscriptionId,_tmpPaid,_tmpConfirmed,_tmpUserDetails,_tmpCenterId,_tmpActivityId,_tmpStartingAt,_tmpEndingAt,_tmpCancelMaxTime,_tmpEvteNorId,_tmpLiveUrl,_tmpTimpStreamingReady);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__DateConverter.parseDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__DateConverter.parseDateTime(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _item.setCachedAt(__DateConverter.parseDateTime(_tmp_10));
            // Rows are added in cursor order, so the list order is the order SQLite returned the
            // matches.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building a later row throws, and in that case the partly
          // filled list is dropped.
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
