/*
 * Stores and reads Purchase rows in a local SQLite table through Room. The constructor builds two
 * reusable statements: an insertion adapter that writes all thirty columns with INSERT OR REPLACE,
 * and a shared DELETE that empties the table. insert, insertAll and deleteAll each block and run
 * in their own transaction. get returns LiveData that reruns its query when the PURCHASE table
 * changes, and getPagingSource passes a joined, ordered query to a paged data source. Four
 * converter fields turn dates, timestamps and two list columns into text for writing and back
 * again for reading.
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

import app.activity.converter.DateConverter;
import app.activity.converter.LocalDateHelper;
import app.activity.converter.PerTokenTypeAvailabilityDatesListAdapter;
import app.activity.converter.TokenTypeListAdapter;

import com.beldavik.old.core.data.local.model.PerTokenTypeAvailabilityDates;
import com.beldavik.old.core.data.local.model.Purchase;
import com.beldavik.old.core.data.local.model.TokenType;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class PurchaseDaoImpl implements PurchaseDao {
    /**
     * Every method here uses this database for its queries, statements and transactions.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by both insert and insertAll, so both write the
     * same thirty columns with the same conversions.
     */
    public final EntityInsertionAdapter<Purchase> __insertionAdapterOfPurchase;

    /**
     * A shared statement that is built on first use and then reused. Each acquire must be paired
     * with a release, as deleteAll does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Turns the validFrom LocalDate into text when column 6 is bound, and parses it back in get.
     */
    public final LocalDateHelper localDateConverter = new LocalDateHelper();

    /**
     * Formats and parses paidAt, createdAt, updatedAt and cachedAt. A null value is handed to the
     * converter as is, and a null result is bound as SQL NULL.
     */
    public final DateConverter dateTimeConverter = new DateConverter();

    /**
     * Its adapter is used in lenient mode both when writing and when reading
     * perTokenTypeAvailabilityDates, so stored JSON and parsed JSON follow the same rules.
     */
    public final PerTokenTypeAvailabilityDatesListAdapter availabilityDatesConverter = new PerTokenTypeAvailabilityDatesListAdapter();

    /**
     * Used without lenient mode for the tokensTypes column, unlike the adapter for the
     * availability dates.
     */
    public final TokenTypeListAdapter tokenTypesConverter = new TokenTypeListAdapter();

    public PurchaseDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, a new row that clashes with an existing row on a primary or
        // unique key deletes the old row first. So saving a Purchase whose key is already stored
        // overwrites it instead of failing.
        this.__insertionAdapterOfPurchase = new EntityInsertionAdapter<Purchase>(__db) {
            @Override
            public String createQuery() {
                // The column list and the thirty placeholders match the bind indexes below by
                // position: column N gets placeholder N. Adding, removing or reordering a column
                // means changing the list, the number of placeholders and every later index in
                // bind together.
                return "INSERT OR REPLACE INTO `Purchase` (`id`,`paymentMethod`,`finalPrice`,`tokensTypeCaption`,`tokensTypeId`,`validFrom`,`endOfTermAt`,`quantity`,`paidAt`,`customCaption`,`voucherUsedRate`,`tokensCount`,`extraDays`,`captionCache`,`currencySymbol`,`currencyCode`,`priceForAutopurchase`,`discountForAutopurchase`,`evteNorId`,`resourceId`,`resourceType`,`perTokenTypeAvailabilityDates`,`tokensTypes`,`suscriptionId`,`autopurchaseAtEndOfTerm`,`vat`,`refunded`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            // Each getter is checked for null before binding, because bindString needs a non-null
            // value and bindLong or bindDouble would unbox a null and throw. A null field
            // therefore becomes SQL NULL, never an empty string or zero.
            @Override
            public void bind(SupportSQLiteStatement statement, Purchase entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getPaymentMethod() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPaymentMethod());
                }
                if (entity.getFinalPrice() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFinalPrice());
                }
                if (entity.getTokensTypeCaption() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTokensTypeCaption());
                }
                if (entity.getTokensTypeId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTokensTypeId());
                }
                final String _tmp;
                // formatDate runs before the null check, so a null validFrom still reaches the
                // converter. Column 6 is NULL only when the converter returns null.
                _tmp = localDateConverter.formatDate(entity.getValidFrom());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                // endOfTermAt is bound as plain text with no converter, unlike validFrom and
                // paidAt, and get reads it back as a String.
                if (entity.getEndOfTermAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEndOfTermAt());
                }
                if (entity.getQuantity() == null) {
                    statement.bindNull(8);
                } else {
                    // The Integer is widened to long for bindLong; for example, a quantity of 3 is
                    // stored as INTEGER 3 and read back with getInt.
                    statement.bindLong(8, entity.getQuantity());
                }
                final String _tmp_1;
                _tmp_1 = dateTimeConverter.formatDateTime(entity.getPaidAt());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
                if (entity.getCustomCaption() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCustomCaption());
                }
                if (entity.getVoucherUsedRate() == null) {
                    statement.bindNull(11);
                } else {
                    // voucherUsedRate, tokensCount and extraDays are bound the same way, as
                    // INTEGER, and get reads them back as Integers.
                    statement.bindLong(11, entity.getVoucherUsedRate());
                }
                if (entity.getTokensCount() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getTokensCount());
                }
                if (entity.getExtraDays() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getExtraDays());
                }
                if (entity.getCaptionCache() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCaptionCache());
                }
                if (entity.getCurrencySymbol() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getCurrencySymbol());
                }
                if (entity.getCurrencyCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCurrencyCode());
                }
                if (entity.getPriceForAutopurchase() == null) {
                    statement.bindNull(17);
                } else {
                    // The Float price is widened to double for binding. get reads it back with
                    // getFloat, and a widened float narrows back exactly, so 9.99f comes back as
                    // the same float value.
                    statement.bindDouble(17, entity.getPriceForAutopurchase());
                }
                if (entity.getDiscountForAutopurchase() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, entity.getDiscountForAutopurchase());
                }
                if (entity.getEvteNorId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getEvteNorId());
                }
                if (entity.getResourceId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getResourceId());
                }
                if (entity.getResourceType() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getResourceType());
                }
                // Lists are stored as JSON text.
                final String _tmp_2;
                final List<PerTokenTypeAvailabilityDates> _tmpPerTokenTypeAvailabilityDates = entity.getPerTokenTypeAvailabilityDates();
                if (_tmpPerTokenTypeAvailabilityDates != null) {
                    // A null list skips the converter and becomes SQL NULL, while an empty list is
                    // still serialized. So NULL and an empty JSON array stay different in the
                    // table.
                    _tmp_2 = availabilityDatesConverter.getAdapter().lenient().toJson(_tmpPerTokenTypeAvailabilityDates);
                } else {
                    _tmp_2 = null;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_2);
                }
                final String _tmp_3;
                final List<TokenType> _tmpTokensTypes = entity.getTokensTypes();
                if (_tmpTokensTypes != null) {
                    // Serialized without lenient mode, which matches the non-lenient read of
                    // tokensTypes in get.
                    _tmp_3 = tokenTypesConverter.getAdapter().toJson(_tmpTokensTypes);
                } else {
                    _tmp_3 = null;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmp_3);
                }
                if (entity.getSuscriptionId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getSuscriptionId());
                }
                // Booleans are stored as 0/1.
                final Integer _tmp_4;
                if (entity.getAutopurchaseAtEndOfTerm() == null) {
                    _tmp_4 = null;
                } else {
                    // true is bound as 1 and false as 0 in column 25. null stays NULL, which get
                    // turns back into null rather than false. refunded in column 27 follows the
                    // same mapping.
                    _tmp_4 = entity.getAutopurchaseAtEndOfTerm() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_4);
                }
                if (entity.getVat() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getVat());
                }
                final Integer _tmp_5;
                if (entity.getRefunded() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.getRefunded() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmp_5);
                }
                final String _tmp_6;
                // The three timestamps fill the last three columns here. get does not pass them to
                // the constructor; it sets them afterwards through setters.
                _tmp_6 = dateTimeConverter.formatDateTime(entity.getCreatedAt());
                if (_tmp_6 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = dateTimeConverter.formatDateTime(entity.getUpdatedAt());
                if (_tmp_7 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = dateTimeConverter.formatDateTime(entity.getCachedAt());
                if (_tmp_8 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _tmp_8);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Built on first use and reused through the shared-statement pool. The DELETE has no WHERE
        // clause, so it removes every row in the table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PURCHASE";
                return _query;
            }
        };
    }

    /**
     * Wrapping the whole list in one transaction makes the batch all-or-nothing. If any row's
     * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
     * from this call. An empty list commits an empty transaction.
     */
    @Override
    public void insertAll(final List<? extends Purchase> purchases) {
        // Room's guard against running this blocking call inside a suspending transaction: it
        // throws instead of going on.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPurchase.insert(purchases);
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally even after an exception, and commits only if
            // setTransactionSuccessful was reached first.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released only after it ends, in finally, so
        // the statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows deleted, which is ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * The factory builds a data source on demand. Each one receives this DAO, the database, the
     * bound query and both joined table names, with inTransaction false and countQuery true passed
     * unchanged.
     */
    @Override
    public DataSource.Factory<Integer, Purchase> getPagingSource(final String paginationKey) {
        // The inner join keeps only purchases that have a paginationindex row for this key, and
        // the order comes from the stored paginationIndex, not from purchase data. Example:
        // purchases stored with indexes 2, 0 and 1 under key "k" come back in the order 0, 1, 2,
        // and a purchase with no index row for "k" is left out.
        final String _sql = "SELECT DISTINCT * FROM PURCHASE INNER JOIN paginationindex ON paginationIndex.id = PURCHASE.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
        // Acquired with one argument slot and bound right away. Every data source this factory
        // creates shares this same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, paginationKey);
        return new DataSource.Factory<Integer, Purchase>() {
            @Override
            public DataSource<Integer, Purchase> create() {
                return new PurchaseDataSource(PurchaseDaoImpl.this, __db, _statement, false, true, "PURCHASE", "paginationindex");
            }
        };
    }

    /**
     * The single-row form of insertAll, with the same transaction and the same overwrite on a key
     * clash.
     */
    @Override
    public void insert(final Purchase purchase) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPurchase.insert(purchase);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The returned LiveData holds at most one Purchase, or null when no row has this id.
     */
    @Override
    public LiveData<Purchase> get(final String id) {
        final String _sql = "SELECT * FROM PURCHASE WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL. In SQL, id = NULL is never true, so the LiveData then always
        // yields null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The LiveData reruns the callable whenever PURCHASE is invalidated, for example after
        // insert, insertAll or deleteAll here, so observers get fresh values. false means the
        // query does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"PURCHASE"}, false, new Callable<Purchase>() {
            @Override
            public Purchase call() throws Exception {
                // Each run opens a new cursor from the shared bound statement. The finally block
                // closes it even if a converter throws partway through a row.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Every name must be present in the SELECT * result; a missing column throws
                    // here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfFinalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPrice");
                    final int _cursorIndexOfTokensTypeCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypeCaption");
                    final int _cursorIndexOfTokensTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypeId");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
                    final int _cursorIndexOfEndOfTermAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endOfTermAt");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
                    final int _cursorIndexOfCustomCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "customCaption");
                    final int _cursorIndexOfVoucherUsedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherUsedRate");
                    final int _cursorIndexOfTokensCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensCount");
                    final int _cursorIndexOfExtraDays = CursorUtil.getColumnIndexOrThrow(_cursor, "extraDays");
                    final int _cursorIndexOfCaptionCache = CursorUtil.getColumnIndexOrThrow(_cursor, "captionCache");
                    final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
                    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
                    final int _cursorIndexOfPriceForAutopurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "priceForAutopurchase");
                    final int _cursorIndexOfDiscountForAutopurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "discountForAutopurchase");
                    final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
                    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                    final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    final int _cursorIndexOfPerTokenTypeAvailabilityDates = CursorUtil.getColumnIndexOrThrow(_cursor, "perTokenTypeAvailabilityDates");
                    final int _cursorIndexOfTokensTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tokensTypes");
                    final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
                    final int _cursorIndexOfAutopurchaseAtEndOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "autopurchaseAtEndOfTerm");
                    final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
                    final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
                    final Purchase _result;
                    // Only the first row is converted. If the query matches nothing, the result is
                    // null and the LiveData emits null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpFinalPrice;
                        if (_cursor.isNull(_cursorIndexOfFinalPrice)) {
                            _tmpFinalPrice = null;
                        } else {
                            _tmpFinalPrice = _cursor.getString(_cursorIndexOfFinalPrice);
                        }
                        final String _tmpTokensTypeCaption;
                        if (_cursor.isNull(_cursorIndexOfTokensTypeCaption)) {
                            _tmpTokensTypeCaption = null;
                        } else {
                            _tmpTokensTypeCaption = _cursor.getString(_cursorIndexOfTokensTypeCaption);
                        }
                        final String _tmpTokensTypeId;
                        if (_cursor.isNull(_cursorIndexOfTokensTypeId)) {
                            _tmpTokensTypeId = null;
                        } else {
                            _tmpTokensTypeId = _cursor.getString(_cursorIndexOfTokensTypeId);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidFrom);
                        }
                        final LocalDate _tmpValidFrom;
                        // validFrom is parsed into a date without a time, while endOfTermAt below
                        // stays raw text.
                        _tmpValidFrom = localDateConverter.parseDate(_tmp);
                        final String _tmpEndOfTermAt;
                        if (_cursor.isNull(_cursorIndexOfEndOfTermAt)) {
                            _tmpEndOfTermAt = null;
                        } else {
                            _tmpEndOfTermAt = _cursor.getString(_cursorIndexOfEndOfTermAt);
                        }
                        final Integer _tmpQuantity;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaidAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaidAt);
                        }
                        final DateTime _tmpPaidAt;
                        _tmpPaidAt = dateTimeConverter.parseDateTime(_tmp_1);
                        final String _tmpCustomCaption;
                        if (_cursor.isNull(_cursorIndexOfCustomCaption)) {
                            _tmpCustomCaption = null;
                        } else {
                            _tmpCustomCaption = _cursor.getString(_cursorIndexOfCustomCaption);
                        }
                        final Integer _tmpVoucherUsedRate;
                        if (_cursor.isNull(_cursorIndexOfVoucherUsedRate)) {
                            _tmpVoucherUsedRate = null;
                        } else {
                            _tmpVoucherUsedRate = _cursor.getInt(_cursorIndexOfVoucherUsedRate);
                        }
                        final Integer _tmpTokensCount;
                        if (_cursor.isNull(_cursorIndexOfTokensCount)) {
                            _tmpTokensCount = null;
                        } else {
                            _tmpTokensCount = _cursor.getInt(_cursorIndexOfTokensCount);
                        }
                        final Integer _tmpExtraDays;
                        if (_cursor.isNull(_cursorIndexOfExtraDays)) {
                            _tmpExtraDays = null;
                        } else {
                            _tmpExtraDays = _cursor.getInt(_cursorIndexOfExtraDays);
                        }
                        final String _tmpCaptionCache;
                        if (_cursor.isNull(_cursorIndexOfCaptionCache)) {
                            _tmpCaptionCache = null;
                        } else {
                            _tmpCaptionCache = _cursor.getString(_cursorIndexOfCaptionCache);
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
                        final Float _tmpPriceForAutopurchase;
                        if (_cursor.isNull(_cursorIndexOfPriceForAutopurchase)) {
                            _tmpPriceForAutopurchase = null;
                        } else {
                            // The REAL value is read with getFloat to match the Float fields. A
                            // NULL stays null instead of becoming 0.
                            _tmpPriceForAutopurchase = _cursor.getFloat(_cursorIndexOfPriceForAutopurchase);
                        }
                        final Float _tmpDiscountForAutopurchase;
                        if (_cursor.isNull(_cursorIndexOfDiscountForAutopurchase)) {
                            _tmpDiscountForAutopurchase = null;
                        } else {
                            _tmpDiscountForAutopurchase = _cursor.getFloat(_cursorIndexOfDiscountForAutopurchase);
                        }
                        final String _tmpEvteNorId;
                        if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
                            _tmpEvteNorId = null;
                        } else {
                            _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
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
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPerTokenTypeAvailabilityDates)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPerTokenTypeAvailabilityDates);
                        }
                        final List<PerTokenTypeAvailabilityDates> _tmpPerTokenTypeAvailabilityDates;
                        if (_tmp_2 != null) {
                            // Only non-null text is parsed. A NULL column gives a null list, while
                            // stored "[]" gives an empty list, which mirrors how bind wrote them.
                            _tmpPerTokenTypeAvailabilityDates = availabilityDatesConverter.getAdapter().lenient().fromJson(_tmp_2);
                        } else {
                            _tmpPerTokenTypeAvailabilityDates = null;
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTokensTypes)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTokensTypes);
                        }
                        final List<TokenType> _tmpTokensTypes;
                        if (_tmp_3 != null) {
                            _tmpTokensTypes = tokenTypesConverter.getAdapter().fromJson(_tmp_3);
                        } else {
                            _tmpTokensTypes = null;
                        }
                        final String _tmpSuscriptionId;
                        if (_cursor.isNull(_cursorIndexOfSuscriptionId)) {
                            _tmpSuscriptionId = null;
                        } else {
                            _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
                        }
                        final Boolean _tmpAutopurchaseAtEndOfTerm;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAutopurchaseAtEndOfTerm)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAutopurchaseAtEndOfTerm);
                        }
                        if(_tmp_4 == null) {
                            _tmpAutopurchaseAtEndOfTerm = null;
                        } else {
                            // Any non-zero value reads as true, so 1 gives true and 0 gives false.
                            // NULL keeps its three-way null instead of defaulting to false.
                            _tmpAutopurchaseAtEndOfTerm = _tmp_4 != 0;
                        }
                        final String _tmpVat;
                        if (_cursor.isNull(_cursorIndexOfVat)) {
                            _tmpVat = null;
                        } else {
                            _tmpVat = _cursor.getString(_cursorIndexOfVat);
                        }
                        final Boolean _tmpRefunded;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRefunded)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfRefunded);
                        }
                        if(_tmp_5 == null) {
                            _tmpRefunded = null;
                        } else {
                            _tmpRefunded = _tmp_5 != 0;
                        }
                        // The constructor takes twenty-seven values in the same order as the first
                        // twenty-seven columns. createdAt, updatedAt and cachedAt are read next
                        // and applied with setters.
                        _result = new Purchase(_tmpId,_tmpPaymentMethod,_tmpFinalPrice,_tmpTokensTypeCaption,_tmpTokensTypeId,_tmpValidFrom,_tmpEndOfTermAt,_tmpQuantity,_tmpPaidAt,_tmpCustomCaption,_tmpVoucherUsedRate,_tmpTokensCount,_tmpExtraDays,_tmpCaptionCache,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPriceForAutopurchase,_tmpDiscountForAutopurchase,_tmpEvteNorId,_tmpResourceId,_tmpResourceType,_tmpPerTokenTypeAvailabilityDates,_tmpTokensTypes,_tmpSuscriptionId,_tmpAutopurchaseAtEndOfTerm,_tmpVat,_tmpRefunded);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final DateTime _tmpCreatedAt;
                        // As with the other timestamps, a NULL column reaches parseDateTime as
                        // null, and the converter decides the result.
                        _tmpCreatedAt = dateTimeConverter.parseDateTime(_tmp_6);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final DateTime _tmpUpdatedAt;
                        _tmpUpdatedAt = dateTimeConverter.parseDateTime(_tmp_7);
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        final DateTime _tmpCachedAt;
                        _tmpCachedAt = dateTimeConverter.parseDateTime(_tmp_8);
                        _result.setCachedAt(_tmpCachedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed at the end of every run, so each invalidation opens and closes its
                    // own cursor.
                    _cursor.close();
                }
            }

            // Releases the pooled query statement only when this callable is garbage-collected.
            // Every rerun of call uses the statement again, so it cannot be released after a
            // single query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
