/*
 * Stores InboxMessage rows in Room and serves them as one observed message or as pages. Writes go
 * through an insertion adapter that flattens each message into 17 placeholders. Strings are stored
 * directly, booleans as 1 or 0, timestamps as strings from DateConverter and the attachment list
 * as JSON text from AttachmentListAdapter. observeById applies the reverse conversions to the same
 * columns. insert, insertAll and deleteAll each wrap their statement in a transaction of its own.
 * observeById returns LiveData that reruns its query when the inboxmessage table changes, and
 * getPagingSource hands a key-bound join query to InboxMessageCursorMapper.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.activity.converter.AttachmentListAdapter;
import app.activity.converter.DateConverter;

import com.beldavik.old.core.data.local.model.Attachment;
import com.beldavik.old.core.data.local.model.InboxMessage;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxMessageDao_Impl implements InboxMessageDao {
  // Database on which every query, insert and transaction in this DAO runs.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<InboxMessage> __insertionAdapterOfInboxMessage;

  // Shared by bind() and observeById, so timestamps are written and parsed by the same converter
  // instance.
  public final DateConverter dateConverter = new DateConverter();

  // Shared by bind() and observeById for the attachments column; both directions go through its
  // adapter in lenient mode.
  public final AttachmentListAdapter attachmentsConverter = new AttachmentListAdapter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllInboxMessage;

  public InboxMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxMessage = new EntityInsertionAdapter<InboxMessage>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions 1 to 17 that bind() binds, so a
        // column added or moved must be matched there. OR REPLACE makes a row that conflicts on a
        // unique key overwrite the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `InboxMessage` (`id`,`fromResourceId`,`fromResourceType`,`toResourceId`,`toResourceType`,`centerId`,`untilDate`,`title`,`message`,`removed`,`readAt`,`pinUp`,`modifier`,`attachments`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each field goes to the position its column holds in createQuery, and a null field always
      // becomes NULL rather than a default value.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final InboxMessage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFromResourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromResourceId());
        }
        if (value.getFromResourceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromResourceType());
        }
        if (value.getToResourceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToResourceId());
        }
        if (value.getToResourceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToResourceType());
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCenterId());
        }
        // untilDate is a plain string and is stored as is, unlike the timestamp fields that pass
        // through the date converter.
        if (value.getUntilDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUntilDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessage());
        }
        // removed and pinUp keep three states: null is stored as NULL, true as 1 and false as 0,
        // so reading back can tell an unset flag from false.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final String _tmp_1 = dateConverter.formatDateTime(value.getReadAt());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getPinUp() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getPinUp() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // modifier is a nullable Integer bound as a long; observeById reads it back with getInt.
        if (value.getModifier() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getModifier());
        }
        final List<Attachment> _attachments = value.getAttachments();
        // A null list is stored as NULL. Any other list, an empty one included, is serialized to
        // JSON text, so an empty list and a missing one stay distinct.
        final String _tmp_3 = _attachments != null ? attachmentsConverter.getAdapter().lenient().toJson(_attachments) : null;
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = dateConverter.formatDateTime(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = dateConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6 = dateConverter.formatDateTime(value.getCachedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Compiled once and reused by deleteAll; the DELETE has no WHERE clause and removes every
    // inbox message, but it does not touch paginationindex.
    this.__preparedStmtOfDeleteAllInboxMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inboxmessage";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InboxMessage entity) {
    // Room throws here if the call comes from a coroutine context that inherited a suspending
    // transaction, instead of opening a blocking transaction beside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's INSERT OR REPLACE means a message whose key already exists replaces the
      // stored row.
      __insertionAdapterOfInboxMessage.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends InboxMessage> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the elements in list order. Any failure throws before
      // setTransactionSuccessful, so endTransaction rolls back every row of the list, and an empty
      // list commits with no change.
      __insertionAdapterOfInboxMessage.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the try and handed back through release in finally, after endTransaction. It is
    // returned whether executeUpdateDelete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInboxMessage.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInboxMessage.release(_stmt);
    }
  }

  @Override
  public LiveData<InboxMessage> observeById(final String id) {
    // The code below reads only the first row of the result, even if more rows match.
    final String _sql = "SELECT * FROM inboxmessage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" is never true in SQL, so in that case the LiveData
    // always yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The LiveData watches the inboxmessage table and reruns the callable after each change to it;
    // the false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"inboxmessage"}, false, new Callable<InboxMessage>() {
      @Override
      public InboxMessage call() throws Exception {
        // The cursor is closed in finally even when a column lookup or a conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing from the result, so a renamed column fails
          // at once instead of reading from the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromResourceId");
          final int _cursorIndexOfFromResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromResourceType");
          final int _cursorIndexOfToResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "toResourceId");
          final int _cursorIndexOfToResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "toResourceType");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfUntilDate = CursorUtil.getColumnIndexOrThrow(_cursor, "untilDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "readAt");
          final int _cursorIndexOfPinUp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinUp");
          final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final InboxMessage _result;
          // No matching row makes the LiveData emit null rather than throw.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFromResourceId;
            if (_cursor.isNull(_cursorIndexOfFromResourceId)) {
              _tmpFromResourceId = null;
            } else {
              _tmpFromResourceId = _cursor.getString(_cursorIndexOfFromResourceId);
            }
            final String _tmpFromResourceType;
            if (_cursor.isNull(_cursorIndexOfFromResourceType)) {
              _tmpFromResourceType = null;
            } else {
              _tmpFromResourceType = _cursor.getString(_cursorIndexOfFromResourceType);
            }
            final String _tmpToResourceId;
            if (_cursor.isNull(_cursorIndexOfToResourceId)) {
              _tmpToResourceId = null;
            } else {
              _tmpToResourceId = _cursor.getString(_cursorIndexOfToResourceId);
            }
            final String _tmpToResourceType;
            if (_cursor.isNull(_cursorIndexOfToResourceType)) {
              _tmpToResourceType = null;
            } else {
              _tmpToResourceType = _cursor.getString(_cursorIndexOfToResourceType);
            }
            final String _tmpCenterId;
            if (_cursor.isNull(_cursorIndexOfCenterId)) {
              _tmpCenterId = null;
            } else {
              _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            }
            final String _tmpUntilDate;
            if (_cursor.isNull(_cursorIndexOfUntilDate)) {
              _tmpUntilDate = null;
            } else {
              _tmpUntilDate = _cursor.getString(_cursorIndexOfUntilDate);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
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
              // Any nonzero integer reads as true: 1 or 2 give true, 0 gives false, and NULL stays
              // null.
              _tmpRemoved = _tmp != 0;
            }
            final DateTime _tmpReadAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReadAt);
            }
            // A NULL column passes null into parseDateTime, and the field gets whatever the
            // converter returns for it.
            _tmpReadAt = dateConverter.parseDateTime(_tmp_1);
            final Boolean _tmpPinUp;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPinUp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPinUp);
            }
            if (_tmp_2 == null) {
              _tmpPinUp = null;
            } else {
              _tmpPinUp = _tmp_2 != 0;
            }
            final Integer _tmpModifier;
            if (_cursor.isNull(_cursorIndexOfModifier)) {
              _tmpModifier = null;
            } else {
              _tmpModifier = _cursor.getInt(_cursorIndexOfModifier);
            }
            final List<Attachment> _tmpAttachments;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAttachments);
            }
            // The unchecked cast relies on the adapter returning a list of Attachment; NULL text
            // gives a null list without calling the adapter.
            _tmpAttachments = _tmp_3 != null ? (List<Attachment>) attachmentsConverter.getAdapter().lenient().fromJson(_tmp_3) : null;
            // The constructor takes the first fourteen values. createdAt, updatedAt and cachedAt
            // are not constructor parameters, so they are parsed the same way and set on the built
            // object afterwards.
            _result = new InboxMessage(_tmpId,_tmpFromResourceId,_tmpFromResourceType,_tmpToResourceId,_tmpToResourceType,_tmpCenterId,_tmpUntilDate,_tmpTitle,_tmpMessage,_tmpRemoved,_tmpReadAt,_tmpPinUp,_tmpModifier,_tmpAttachments);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateConverter.parseDateTime(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = dateConverter.parseDateTime(_tmp_5);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _tmpCachedAt = dateConverter.parseDateTime(_tmp_6);
            _result.setCachedAt(_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is garbage collected, because every rerun
      // of the LiveData needs the bound statement until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, InboxMessage> getPagingSource(final String paginationKey) {
    // The inner join keeps only messages with a paginationindex row for the key, ordered by that
    // row's paginationIndex, ascending. DISTINCT drops result rows in which every column, from
    // both tables, is identical.
    final String _sql = "SELECT DISTINCT * FROM inboxmessage INNER JOIN paginationindex ON paginationIndex.id = inboxmessage.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    // Acquired and bound once, then shared by all data sources the factory creates; each of them
    // runs the same SQL with the same key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, paginationKey);
    return new DataSource.Factory<Integer, InboxMessage>() {
      @Override
      public DataSource create() {
        // Each new data source receives the shared query and the names of both joined tables.
        return new InboxMessageCursorMapper(InboxMessageDao_Impl.this, __db, _statement, false, true, "inboxmessage", "paginationindex");
      }
    };
  }
}
