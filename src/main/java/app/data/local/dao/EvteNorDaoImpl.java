/*
 * Stores and reads EvteNor records in one SQLite table through Room. Every write goes through one
 * insertion adapter that binds 27 columns, and every read rebuilds an EvteNor from the same 27
 * columns with the reverse conversions. The observed reads return LiveData whose query runs again
 * whenever the evtenor table changes. findById and count run once on the calling thread. The two
 * paging methods bind a key against the paginationindex table, then return a factory that hands
 * the bound statement to each data source it creates.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;
import app.activity.converter.ImageAdapter;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.EvteNor;
import com.beldavik.old.core.data.local.model.Image;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps EvteNor objects to and from the evtenor table. Avatars and images are stored
 * as JSON text and dates as text, using the three converters below.
 */
@SuppressWarnings("unchecked")
public final class EvteNorDaoImpl implements EvteNorDao {
  /**
   * Every statement, query and transaction in this class runs on this database. The insertion
   * adapter and the delete statement are both built from it in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor. insertAll and insert both use it, so both write the same 27
   * columns with the same conflict rule.
   */
  public final EntityInsertionAdapter<EvteNor> __insertionAdapterOfEvteNor;

  /**
   * One instance serves both avatar and avatarLight, on writes in bind and on reads in all three
   * readers, so the two columns always use the same text form.
   */
  public final AvatarAdapter avatarConverter = new AvatarAdapter();

  /**
   * Converts the image field on writes in bind and on reads in the three readers. Only the image
   * column goes through it.
   */
  public final ImageAdapter imageConverter = new ImageAdapter();

  /**
   * Handles createdAt, updatedAt and cachedAt. formatDateTime on write and parseDateTime on read
   * must use matching formats, or a stored time will not come back as the same value.
   */
  public final DateConverter dateConverter = new DateConverter();

  /**
   * One delete statement shared by every deleteAll call. Each call acquires it and later releases
   * it, and never keeps its own copy.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter and the delete statement. No SQL runs until a DAO method is called.
   */
  public EvteNorDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvteNor = new EntityInsertionAdapter<EvteNor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row collides with an existing row on a unique or
        // primary key constraint, SQLite deletes the old row and inserts the new one. The 27
        // columns and the 27 placeholders match by position. For example, avatar is the 10th
        // column, so bind fills it with index 10. `EvteNor` and the evtenor used by the queries
        // name the same table, because SQLite table names ignore case.
        return "INSERT OR REPLACE INTO `EvteNor` (`id`,`name`,`centerId`,`latitude`,`longitude`,`address`,`main`,`removed`,`stripePublishableKey`,`avatar`,`avatarLight`,`phone`,`website`,`email`,`description`,`allowAppSignup`,`timeZone`,`invoiceName`,`invoiceVatNumber`,`customColor`,`customColorAccent`,`moduleCustom`,`image`,`paymentMethodService`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final EvteNor value) {
        // Each field gets a null check so that a missing value is stored as SQL NULL. The string
        // and number bind calls are not given a null: bindDouble takes a primitive, and unboxing a
        // null Double would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCenterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenterId());
        }
        // A null latitude is bound as NULL, not 0.0. The reader later gives back null for it, so
        // "no position" stays distinct from a real coordinate of zero.
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        final Integer _tmp;
        // Maps the three-state Boolean to a column value: true to 1, false to 0, and null to NULL.
        // All four flag columns (main, removed, allowAppSignup, moduleCustom) use this same
        // mapping.
        _tmp = value.getMain() == null ? null : (value.getMain() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        // removed is stored as 1, 0 or NULL. count only matches rows where the stored value is
        // exactly 0.
        _tmp_1 = value.getRemoved() == null ? null : (value.getRemoved() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getStripePublishableKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStripePublishableKey());
        }
        // Whatever text the converter returns is bound. If it returns null, the column gets NULL.
        // This code does not decide how a null avatar is turned into text.
        final String _tmp_2 = avatarConverter.toJson(value.getAvatar());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // avatarLight uses the same converter as avatar, but it goes to index 11.
        final String _tmp_3 = avatarConverter.toJson(value.getAvatarLight());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebsite());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        final Integer _tmp_4;
        // allowAppSignup uses the same 1/0/NULL mapping, at index 16.
        _tmp_4 = value.getAllowAppSignup() == null ? null : (value.getAllowAppSignup() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        if (value.getInvoiceName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInvoiceName());
        }
        if (value.getInvoiceVatNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInvoiceVatNumber());
        }
        if (value.getCustomColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustomColor());
        }
        if (value.getCustomColorAccent() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCustomColorAccent());
        }
        final Integer _tmp_5;
        // moduleCustom uses the same 1/0/NULL mapping, at index 22.
        _tmp_5 = value.getModuleCustom() == null ? null : (value.getModuleCustom() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        // The image converter's output goes to index 23. A null result is stored as NULL.
        final String _tmp_6 = imageConverter.toJson(value.getImage());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        if (value.getPaymentMethodService() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPaymentMethodService());
        }
        // The three timestamps fill the last three placeholders, 25 to 27, in the order createdAt,
        // updatedAt, cachedAt. This matches the end of the column list.
        final String _tmp_7 = dateConverter.formatDateTime(value.getCreatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        final String _tmp_8 = dateConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_8);
        }
        final String _tmp_9 = dateConverter.formatDateTime(value.getCachedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_9);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // The SQL has no WHERE clause, so running it clears every row in the table, whatever its
    // removed flag says.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM evtenor";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends EvteNor> items) {
    // Room's check against calling this blocking method inside a suspending transaction. It runs
    // before beginTransaction, so a failed check leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful() is reached only if every item was written without throwing. endTransaction() in the finally block
    // runs on every path, so a failure partway through skips setTransactionSuccessful() but never skips endTransaction().
    try {
      // Items are written in list order. If two items collide on the same key, the later one
      // replaces the earlier one. An empty list writes nothing, and the transaction still commits.
      __insertionAdapterOfEvteNor.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<EvteNor>> observeByCenterId(final String centerId) {
    // Ascending name order puts rows with a NULL name first in SQLite. For example, names null,
    // "B", "A" come back as null, "A", "B".
    final String _sql = "SELECT * FROM evtenor WHERE centerId = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null centerId is bound as NULL. In SQL, `centerId = NULL` is never true, so the result is
    // an empty list, not the rows whose centerId is NULL.
    if (centerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, centerId);
    }
    // The LiveData watches only the evtenor table. When that table changes, Room runs the callable
    // again, reusing the same bound statement. A change to any other table does not refresh it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"evtenor"}, false, new Callable<List<EvteNor>>() {
      @Override
      public List<EvteNor> call() throws Exception {
        // The cursor is queried directly, with no copy and no cancellation signal. Every run opens
        // a new cursor and closes it in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is found by name, so the table's column order does not matter. If a
          // column is missing, getColumnIndexOrThrow throws, and the whole run fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfStripePublishableKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublishableKey");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLight");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAllowAppSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAppSignup");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfInvoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceName");
          final int _cursorIndexOfInvoiceVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceVatNumber");
          final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
          final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "customColorAccent");
          final int _cursorIndexOfModuleCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleCustom");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPaymentMethodService = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodService");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // The list is sized from the cursor's row count. When no rows match, the result is an
          // empty list, never null.
          final List<EvteNor> _result = new ArrayList<EvteNor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EvteNor _item;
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
            final String _tmpCenterId;
            if (_cursor.isNull(_cursorIndexOfCenterId)) {
              _tmpCenterId = null;
            } else {
              _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            }
            // Coordinates are read as Double objects, so a NULL column gives null, not 0.0.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            // Reading a flag goes through a nullable Integer first. NULL gives null, 0 gives
            // false, and any other number gives true. For example, a stored 2 reads back as true.
            final Boolean _tmpMain;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMain)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMain);
            }
            _tmpMain = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpStripePublishableKey;
            if (_cursor.isNull(_cursorIndexOfStripePublishableKey)) {
              _tmpStripePublishableKey = null;
            } else {
              _tmpStripePublishableKey = _cursor.getString(_cursorIndexOfStripePublishableKey);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvatar);
            }
            // The raw column text, or null for a NULL column, goes straight to the converter. What
            // a null avatar becomes is decided by fromJson.
            final Avatar _tmpAvatar = avatarConverter.fromJson(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAvatarLight)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAvatarLight);
            }
            // avatarLight is decoded the same way as avatar, from its own column.
            final Avatar _tmpAvatarLight = avatarConverter.fromJson(_tmp_3);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpAllowAppSignup;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowAppSignup)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowAppSignup);
            }
            // allowAppSignup is decoded with the same rule: null, zero, or any nonzero value.
            _tmpAllowAppSignup = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpInvoiceName;
            if (_cursor.isNull(_cursorIndexOfInvoiceName)) {
              _tmpInvoiceName = null;
            } else {
              _tmpInvoiceName = _cursor.getString(_cursorIndexOfInvoiceName);
            }
            final String _tmpInvoiceVatNumber;
            if (_cursor.isNull(_cursorIndexOfInvoiceVatNumber)) {
              _tmpInvoiceVatNumber = null;
            } else {
              _tmpInvoiceVatNumber = _cursor.getString(_cursorIndexOfInvoiceVatNumber);
            }
            final String _tmpCustomColor;
            if (_cursor.isNull(_cursorIndexOfCustomColor)) {
              _tmpCustomColor = null;
            } else {
              _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
            }
            final String _tmpCustomColorAccent;
            if (_cursor.isNull(_cursorIndexOfCustomColorAccent)) {
              _tmpCustomColorAccent = null;
            } else {
              _tmpCustomColorAccent = _cursor.getString(_cursorIndexOfCustomColorAccent);
            }
            final Boolean _tmpModuleCustom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModuleCustom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfModuleCustom);
            }
            _tmpModuleCustom = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfImage);
            }
            // The image is decoded by imageConverter from the image column text, or from null.
            final Image _tmpImage = imageConverter.fromJson(_tmp_6);
            final String _tmpPaymentMethodService;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodService)) {
              _tmpPaymentMethodService = null;
            } else {
              _tmpPaymentMethodService = _cursor.getString(_cursorIndexOfPaymentMethodService);
            }
            // The constructor takes 24 values in this exact order. The three timestamps are not
            // among them and are set by the setters that follow. If the constructor's parameters
            // change, this call and the matching calls in get and findById must change together.
            _item = new EvteNor(_tmpId,_tmpName,_tmpCenterId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMain,_tmpRemoved,_tmpStripePublishableKey,_tmpAvatar,_tmpAvatarLight,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpDescription,_tmpAllowAppSignup,_tmpTimeZone,_tmpInvoiceName,_tmpInvoiceVatNumber,_tmpCustomColor,_tmpCustomColorAccent,_tmpModuleCustom,_tmpImage,_tmpPaymentMethodService);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Each timestamp is parsed from its text column after construction. A NULL column
            // passes null to parseDateTime.
            _item.setCreatedAt(dateConverter.parseDateTime(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(dateConverter.parseDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _item.setCachedAt(dateConverter.parseDateTime(_tmp_9));
            _result.add(_item);
          }
          // The finally block closes the cursor on every path, including when a converter or the
          // constructor throws partway through the rows.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable object is finalized, not after each
        // run, because every refresh of the LiveData runs the same bound statement again.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // The same suspending-transaction guard as insertAll. It runs before the statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement is obtained before beginTransaction(), and it is handed back in the finally block
    // after endTransaction(). The order is the same whether or not executeUpdateDelete() throws.
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is discarded. Rows flagged as
      // removed are deleted along with all the others.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release(_stmt) comes after endTransaction() and sits in the finally block, so the statement is returned even
      // when executeUpdateDelete() or setTransactionSuccessful() throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int count() {
    // Only rows with removed stored as exactly 0 are counted. A row whose removed is NULL is not
    // counted, because `NULL = 0` is not true. For example, rows with removed values 0, 1, NULL, 0
    // give 2.
    final String _sql = "SELECT COUNT(*) FROM evtenor WHERE removed = 0";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, and that row holds 0. The else branch
      // still returns 0 if the cursor has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object goes back to Room's pool. Both happen even
      // when reading the count throws.
      _statement.release();
    }
  }

  @Override
  public void insert(final EvteNor item) {
    // The cast runs before any database call. An argument that is not a EvteNor throws
    // ClassCastException and leaves the table untouched.
    final EvteNor building = (EvteNor) item;
    // The same suspending-transaction guard as the other write methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single item is written with the same OR REPLACE rule, so inserting an item that collides
      // with a stored row replaces that row.
      __insertionAdapterOfEvteNor.insert(building);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, EvteNor> getPagingSource(final String paymentKey) {
    // Only branches paid through Stripe, in pagination order
    final String _sql = "SELECT DISTINCT * FROM evtenor INNER JOIN paginationindex ON paginationIndex.id = evtenor.id AND paginationIndex.paginationKey = ? WHERE evtenor.paymentMethodService = 'stripe' ORDER BY paginationIndex.paginationIndex ASC ";
    // DISTINCT compares every selected column from both tables. So if two pagination rows with the
    // same key point at the same id with different positions, the joined rows differ and both are
    // kept.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // paymentKey is compared only with paginationIndex.paginationKey. The payment filter is the
    // fixed literal 'stripe' in the SQL and does not depend on this argument.
    _statement.bindString(_argIndex, paymentKey);
    // Building the factory runs no query. The statement is acquired and bound once, when
    // getPagingSource is called, not each time a data source is created.
    return new DataSource.Factory<Integer, EvteNor>() {
      @Override
      public DataSource create() {
        // Each call to create() builds a new data source, but all of them share the single statement
        // bound with paymentKey above.
        return new EvteNorDataSource2(EvteNorDaoImpl.this, __db, _statement, false, true, "evtenor", "paginationindex");
      }
    };
  }

  @Override
  public LiveData<EvteNor> get(final String id) {
    // Matches on id. The same SQL is used by findById, but this one returns an observed result.
    final String _sql = "SELECT * FROM evtenor WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, so no row can match, and the LiveData delivers null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The callable runs again on any change to evtenor, even a change to an unrelated row. Each
    // run rebuilds the EvteNor from scratch.
    return __db.getInvalidationTracker().createLiveData(new String[]{"evtenor"}, false, new Callable<EvteNor>() {
      @Override
      public EvteNor call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfStripePublishableKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublishableKey");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLight");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAllowAppSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAppSignup");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfInvoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceName");
          final int _cursorIndexOfInvoiceVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceVatNumber");
          final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
          final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "customColorAccent");
          final int _cursorIndexOfModuleCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleCustom");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPaymentMethodService = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodService");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final EvteNor _result;
          // When a row exists, only the first is mapped. When none exists, _result is null. For
          // example, after deleteAll, an observed id produces null the next time it refreshes.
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
            final String _tmpCenterId;
            if (_cursor.isNull(_cursorIndexOfCenterId)) {
              _tmpCenterId = null;
            } else {
              _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            }
            // As in the list reader, a NULL latitude or longitude comes back as null, not 0.0.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Boolean _tmpMain;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMain)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMain);
            }
            // Same flag rule as the list reader: NULL gives null, 0 gives false, and any other
            // number gives true.
            _tmpMain = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpStripePublishableKey;
            if (_cursor.isNull(_cursorIndexOfStripePublishableKey)) {
              _tmpStripePublishableKey = null;
            } else {
              _tmpStripePublishableKey = _cursor.getString(_cursorIndexOfStripePublishableKey);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvatar);
            }
            // Both avatar columns go through the same converter instance that bind used to write
            // them.
            final Avatar _tmpAvatar = avatarConverter.fromJson(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAvatarLight)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAvatarLight);
            }
            final Avatar _tmpAvatarLight = avatarConverter.fromJson(_tmp_3);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpAllowAppSignup;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowAppSignup)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowAppSignup);
            }
            _tmpAllowAppSignup = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpInvoiceName;
            if (_cursor.isNull(_cursorIndexOfInvoiceName)) {
              _tmpInvoiceName = null;
            } else {
              _tmpInvoiceName = _cursor.getString(_cursorIndexOfInvoiceName);
            }
            final String _tmpInvoiceVatNumber;
            if (_cursor.isNull(_cursorIndexOfInvoiceVatNumber)) {
              _tmpInvoiceVatNumber = null;
            } else {
              _tmpInvoiceVatNumber = _cursor.getString(_cursorIndexOfInvoiceVatNumber);
            }
            final String _tmpCustomColor;
            if (_cursor.isNull(_cursorIndexOfCustomColor)) {
              _tmpCustomColor = null;
            } else {
              _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
            }
            final String _tmpCustomColorAccent;
            if (_cursor.isNull(_cursorIndexOfCustomColorAccent)) {
              _tmpCustomColorAccent = null;
            } else {
              _tmpCustomColorAccent = _cursor.getString(_cursorIndexOfCustomColorAccent);
            }
            final Boolean _tmpModuleCustom;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModuleCustom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfModuleCustom);
            }
            _tmpModuleCustom = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfImage);
            }
            final Image _tmpImage = imageConverter.fromJson(_tmp_6);
            final String _tmpPaymentMethodService;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodService)) {
              _tmpPaymentMethodService = null;
            } else {
              _tmpPaymentMethodService = _cursor.getString(_cursorIndexOfPaymentMethodService);
            }
            // The same 24-argument constructor order as in observeByCenterId and findById. The
            // timestamps are applied afterwards.
            _result = new EvteNor(_tmpId,_tmpName,_tmpCenterId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMain,_tmpRemoved,_tmpStripePublishableKey,_tmpAvatar,_tmpAvatarLight,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpDescription,_tmpAllowAppSignup,_tmpTimeZone,_tmpInvoiceName,_tmpInvoiceVatNumber,_tmpCustomColor,_tmpCustomColorAccent,_tmpModuleCustom,_tmpImage,_tmpPaymentMethodService);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // The three timestamps are parsed after construction, in the same order as the list
            // reader.
            _result.setCreatedAt(dateConverter.parseDateTime(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(dateConverter.parseDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            _result.setCachedAt(dateConverter.parseDateTime(_tmp_9));
          } else {
            // No matching row gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As with the list query, the bound statement is released only when the callable is
        // finalized, since every refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public EvteNor findById(final String id) {
    // The same SQL as get, but it runs once on the calling thread and does not observe later
    // changes.
    final String _sql = "SELECT * FROM evtenor WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound directly as a string, with no null branch as in get.
    _statement.bindString(_argIndex, id);
    // The guard runs after the query object is acquired and before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately. The cursor is read and closed before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Columns are looked up by name here too, so a change to the table's column order needs no
      // change to this code.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfStripePublishableKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublishableKey");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarLight");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAllowAppSignup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAppSignup");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfInvoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceName");
      final int _cursorIndexOfInvoiceVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceVatNumber");
      final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
      final int _cursorIndexOfCustomColorAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "customColorAccent");
      final int _cursorIndexOfModuleCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleCustom");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPaymentMethodService = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodService");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
      final EvteNor _result;
      // Only the first matching row is turned into a EvteNor. The rest are ignored.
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
        final String _tmpCenterId;
        if (_cursor.isNull(_cursorIndexOfCenterId)) {
          _tmpCenterId = null;
        } else {
          _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final Boolean _tmpMain;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMain)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMain);
        }
        // main decodes to null for NULL, false for 0, and true for any other stored number.
        _tmpMain = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpStripePublishableKey;
        if (_cursor.isNull(_cursorIndexOfStripePublishableKey)) {
          _tmpStripePublishableKey = null;
        } else {
          _tmpStripePublishableKey = _cursor.getString(_cursorIndexOfStripePublishableKey);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAvatar);
        }
        // avatar and avatarLight are decoded with avatarConverter from their separate columns.
        final Avatar _tmpAvatar = avatarConverter.fromJson(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAvatarLight)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAvatarLight);
        }
        final Avatar _tmpAvatarLight = avatarConverter.fromJson(_tmp_3);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpAllowAppSignup;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAllowAppSignup)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAllowAppSignup);
        }
        _tmpAllowAppSignup = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final String _tmpInvoiceName;
        if (_cursor.isNull(_cursorIndexOfInvoiceName)) {
          _tmpInvoiceName = null;
        } else {
          _tmpInvoiceName = _cursor.getString(_cursorIndexOfInvoiceName);
        }
        final String _tmpInvoiceVatNumber;
        if (_cursor.isNull(_cursorIndexOfInvoiceVatNumber)) {
          _tmpInvoiceVatNumber = null;
        } else {
          _tmpInvoiceVatNumber = _cursor.getString(_cursorIndexOfInvoiceVatNumber);
        }
        final String _tmpCustomColor;
        if (_cursor.isNull(_cursorIndexOfCustomColor)) {
          _tmpCustomColor = null;
        } else {
          _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
        }
        final String _tmpCustomColorAccent;
        if (_cursor.isNull(_cursorIndexOfCustomColorAccent)) {
          _tmpCustomColorAccent = null;
        } else {
          _tmpCustomColorAccent = _cursor.getString(_cursorIndexOfCustomColorAccent);
        }
        final Boolean _tmpModuleCustom;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModuleCustom)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfModuleCustom);
        }
        _tmpModuleCustom = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfImage);
        }
        // image is decoded from its text column by imageConverter.
        final Image _tmpImage = imageConverter.fromJson(_tmp_6);
        final String _tmpPaymentMethodService;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodService)) {
          _tmpPaymentMethodService = null;
        } else {
          _tmpPaymentMethodService = _cursor.getString(_cursorIndexOfPaymentMethodService);
        }
        // The constructor order must match the one used in the other two readers. The timestamps
        // follow through the setters.
        _result = new EvteNor(_tmpId,_tmpName,_tmpCenterId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMain,_tmpRemoved,_tmpStripePublishableKey,_tmpAvatar,_tmpAvatarLight,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpDescription,_tmpAllowAppSignup,_tmpTimeZone,_tmpInvoiceName,_tmpInvoiceVatNumber,_tmpCustomColor,_tmpCustomColorAccent,_tmpModuleCustom,_tmpImage,_tmpPaymentMethodService);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // createdAt, updatedAt and cachedAt are parsed in turn from their text columns. A NULL
        // column passes null to the converter.
        _result.setCreatedAt(dateConverter.parseDateTime(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(dateConverter.parseDateTime(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCachedAt);
        }
        _result.setCachedAt(dateConverter.parseDateTime(_tmp_9));
      } else {
        // No matching row gives null. Callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and then the pooled query is released, in that order, whether mapping
      // succeeded or threw.
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, EvteNor> getPagingSourceForCenter(final String centerId) {
    // The centerId argument is compared with paginationIndex.paginationKey, not with
    // evtenor.centerId. A branch appears here only if a pagination row with that key points
    // at its id, whatever its own centerId is.
    final String _sql = "SELECT DISTINCT * FROM evtenor INNER JOIN paginationindex ON paginationIndex.id = evtenor.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
    // Unlike getPagingSource, there is no paymentMethodService filter, so rows with any payment
    // service, or none, appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound once for the factory's lifetime. Paging under a different key needs a new
    // factory from a new call.
    _statement.bindString(_argIndex, centerId);
    return new DataSource.Factory<Integer, EvteNor>() {
      @Override
      public DataSource create() {
        // Each call to create() builds a new data source, and all of them share the statement bound
        // with centerId above. The order follows paginationIndex, not the branch name.
        return new EvteNorDataSource(EvteNorDaoImpl.this, __db, _statement, false, true, "evtenor", "paginationindex");
      }
    };
  }
}
