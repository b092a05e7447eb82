/*
 * Room data-access implementation that stores subscription payment rows, clears their table and
 * observes the payment attached to one resource, identified by a resource type and id. Writes bind
 * eighteen columns through an insertion adapter built once in the constructor, and the delete uses
 * a pooled shared statement; both run inside a transaction on the shared RoomDatabase. Reading
 * goes the other way. A LiveData re-runs a SELECT each time the suscriptionpayment table is
 * invalidated and maps the first row back into an object. It turns the paid flag back from an
 * integer and five timestamps back from strings, using the same DateConverter that wrote them.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.DateConverter;

import com.beldavik.old.core.data.local.model.SuscriptionPayment;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

public final class SuscriptionPaymentDao_Impl implements SuscriptionPaymentDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SuscriptionPayment> __insertionAdapterOfSuscriptionPayment;

    /**
     * One DateConverter serves both binding and reading, so formatDateTime and parseDateTime must
     * round-trip for a stored timestamp to load back as the same value.
     */
    private final DateConverter __dateConverter = new DateConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SuscriptionPaymentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter compiles its INSERT once for this database, and the shown code uses it only
        // inside insert's transaction.
        this.__insertionAdapterOfSuscriptionPayment = new EntityInsertionAdapter<SuscriptionPayment>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row that conflicts on a unique or primary key
                // instead of failing, so inserting the same payment twice leaves one row with the
                // latest values. The eighteen placeholders map one-to-one onto the listed columns,
                // and bind below must fill them in this order.
                return "INSERT OR REPLACE INTO `SuscriptionPayment` (`id`,`suscriptionId`,`price`,`currencySymbol`,`currencyCode`,`paid`,`vat`,`paidAt`,`refundedAt`,`caption`,`resourceId`,`resourceType`,`stripeId`,`stripeSecret`,`statusMessage`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SuscriptionPayment value) {
                // Placeholders are 1-based and match the column list, so id is 1 and cachedAt is
                // 18; each nullable field binds SQL NULL rather than calling bindString, which
                // does not accept null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getSuscriptionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSuscriptionId());
                }
                // price is bound as text, not as a number, so the column keeps exactly the string
                // the model holds.
                if (value.getPrice() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrice());
                }
                if (value.getCurrencySymbol() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCurrencySymbol());
                }
                if (value.getCurrencyCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCurrencyCode());
                }
                // SQLite has no boolean type, so paid is stored as an integer: true becomes 1 and
                // false becomes 0, while a null Boolean stays NULL rather than defaulting to
                // false.
                final Integer _tmp;
                if (value.getPaid() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getPaid() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                // vat, like price, is bound as text.
                if (value.getVat() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVat());
                }
                // paidAt goes through the same formatter as the audit timestamps; whenever the
                // converter returns null, column 8 is left NULL.
                final String _tmp_1 = __dateConverter.formatDateTime(value.getPaidAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                // refundedAt fills column 9 under the same rule: a null converter result binds
                // NULL.
                final String _tmp_2 = __dateConverter.formatDateTime(value.getRefundedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                // Columns 10 to 15 are plain strings copied as they are, each behind the same null
                // check.
                if (value.getCaption() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCaption());
                }
                if (value.getResourceId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getResourceId());
                }
                if (value.getResourceType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getResourceType());
                }
                if (value.getStripeId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getStripeId());
                }
                if (value.getStripeSecret() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getStripeSecret());
                }
                if (value.getStatusMessage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getStatusMessage());
                }
                // The last three placeholders, 16 to 18, take createdAt, updatedAt and cachedAt as
                // formatted strings.
                final String _tmp_3 = __dateConverter.formatDateTime(value.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_3);
                }
                final String _tmp_4 = __dateConverter.formatDateTime(value.getUpdatedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_4);
                }
                final String _tmp_5 = __dateConverter.formatDateTime(value.getCachedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_5);
                }
            }
        };
        // leftover allocations, results unused
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // The DELETE is compiled once and pooled by SharedSQLiteStatement; deleteAll acquires and
        // releases it around each use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names case-insensitively, so suscriptionpayment names the
                // same table as `SuscriptionPayment` in the INSERT; with no WHERE clause, every
                // row is removed.
                final String _query = "DELETE FROM suscriptionpayment";
                return _query;
            }
        };
    }

    @Override
    public void insert(final SuscriptionPayment payment) {
        // Room's guard that throws if this blocking call is made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the insert back; on success the commit invalidates suscriptionpayment,
            // so any LiveData from observeByPeriod re-queries.
            __insertionAdapterOfSuscriptionPayment.insert(payment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in finally after it
        // ends, so it goes back to the pool even when the delete throws.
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
    public LiveData<SuscriptionPayment> observeByPeriod(final String id, final String model) {
        final String _sql = "SELECT * FROM suscriptionpayment WHERE resourceType = ? AND resourceId = ?";
        // The second argument to acquire is the number of placeholders in the SQL, here two.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // model fills the first placeholder (resourceType) and id the second (resourceId), the
        // reverse of the parameter order; for example, observeByPeriod("p1", "period") binds
        // "period" first and then "p1".
        int _argIndex = 1;
        _statement.bindString(_argIndex, model);
        _argIndex = 2;
        // A null id binds NULL, and because NULL equals nothing in SQL, the query then matches no
        // row and the LiveData emits null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Room runs this callable on its query executor while the LiveData is active: first on
        // observation and again each time suscriptionpayment is invalidated. The false argument
        // means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"suscriptionpayment"}, false, new Callable<SuscriptionPayment>() {
            @Override
            public SuscriptionPayment call() throws Exception {
                // The same bound statement is reused on every re-run; false skips copying the
                // cursor, and the finally block closes the cursor on every path.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name, so the column order of SELECT * does
                    // not matter, but a renamed or dropped column makes getColumnIndexOrThrow
                    // throw.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
                    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
                    final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
                    final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
                    final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
                    final int _cursorIndexOfRefundedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundedAt");
                    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                    final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    final int _cursorIndexOfStripeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeId");
                    final int _cursorIndexOfStripeSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeSecret");
                    final int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMessage");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
                    final SuscriptionPayment _result;
                    // Only the first row is read, and with no ORDER BY the query does not fix
                    // which row comes first when several payments match; no match yields null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpSuscriptionId;
                        if (_cursor.isNull(_cursorIndexOfSuscriptionId)) {
                            _tmpSuscriptionId = null;
                        } else {
                            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
                        }
                        final String _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                        }
                        final String _tmpCurrencySymbol;
                        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
                            _tmpCurrencySymbol = null;
                        } else {
                            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
                        }
                        final String _tmpCurrencyCode;
                        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                            _tmpCurrencyCode = null;
                        } else {
                            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                        }
                        // This reverses the bind: NULL stays null, 0 becomes false and any other
                        // integer becomes true, so a stored 1, or even 2, reads back as true.
                        final Boolean _tmpPaid;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfPaid)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPaid);
                        }
                        if(_tmp == null) {
                            _tmpPaid = null;
                        } else {
                            _tmpPaid = _tmp != 0;
                        }
                        final String _tmpVat;
                        if (_cursor.isNull(_cursorIndexOfVat)) {
                            _tmpVat = null;
                        } else {
                            _tmpVat = _cursor.getString(_cursorIndexOfVat);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaidAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaidAt);
                        }
                        final DateTime _tmpPaidAt;
                        // The converter receives the raw text, or null when the column is NULL;
                        // paidAt and refundedAt are parsed before construction because the
                        // constructor takes them.
                        _tmpPaidAt = __dateConverter.parseDateTime(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRefundedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRefundedAt);
                        }
                        final DateTime _tmpRefundedAt;
                        _tmpRefundedAt = __dateConverter.parseDateTime(_tmp_2);
                        final String _tmpCaption;
                        if (_cursor.isNull(_cursorIndexOfCaption)) {
                            _tmpCaption = null;
                        } else {
                            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                        }
                        final String _tmpResourceId;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResourceId = null;
                        } else {
                            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                        }
                        final String _tmpResourceType;
                        if (_cursor.isNull(_cursorIndexOfResourceType)) {
                            _tmpResourceType = null;
                        } else {
                            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                        }
                        final String _tmpStripeId;
                        if (_cursor.isNull(_cursorIndexOfStripeId)) {
                            _tmpStripeId = null;
                        } else {
                            _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
                        }
                        final String _tmpStripeSecret;
                        if (_cursor.isNull(_cursorIndexOfStripeSecret)) {
                            _tmpStripeSecret = null;
                        } else {
                            _tmpStripeSecret = _cursor.getString(_cursorIndexOfStripeSecret);
                        }
                        final String _tmpStatusMessage;
                        if (_cursor.isNull(_cursorIndexOfStatusMessage)) {
                            _tmpStatusMessage = null;
                        } else {
                            _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
                        }
                        // The constructor takes fifteen values in column order up to
                        // statusMessage; createdAt, updatedAt and cachedAt are not constructor
                        // arguments and are set afterwards through setters.
                        _result = new SuscriptionPayment(_tmpId,_tmpSuscriptionId,_tmpPrice,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPaid,_tmpVat,_tmpPaidAt,_tmpRefundedAt,_tmpCaption,_tmpResourceId,_tmpResourceType,_tmpStripeId,_tmpStripeSecret,_tmpStatusMessage);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final DateTime _tmpCreatedAt;
                        _tmpCreatedAt = __dateConverter.parseDateTime(_tmp_3);
                        // The audit timestamps are applied in the order createdAt, updatedAt,
                        // cachedAt, each parsed from its own column.
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final DateTime _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateConverter.parseDateTime(_tmp_4);
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        final DateTime _tmpCachedAt;
                        _tmpCachedAt = __dateConverter.parseDateTime(_tmp_5);
                        _result.setCachedAt(_tmpCachedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally also covers the case where a column lookup or converter
                    // throws part way through mapping.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Every re-run of call shares the pooled RoomSQLiteQuery, so it goes back to the
                // pool only once the garbage collector finalizes the callable, not after each
                // query.
                _statement.release();
            }
        });
    }
}
