/*
 * Maps purchase query rows into Purchase objects for Room's limit/offset paging. The cursor for
 * each page arrives in convertRows, which looks every column up by name and converts it through
 * the converter fields of the PurchaseDaoImpl passed in. Dates and timestamps are parsed from
 * text, two columns are parsed from JSON into lists, and integer flags become Booleans. Any
 * exception thrown during that parsing is rethrown unwrapped through sneakyThrow.
 */
package app.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.PerTokenTypeAvailabilityDates;
import com.beldavik.old.core.data.local.model.Purchase;
import com.beldavik.old.core.data.local.model.TokenType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * LimitOffsetDataSource runs the query with LIMIT and OFFSET for each requested range and hands
 * each resulting cursor to convertRows.
 */
public class PurchaseDataSource extends LimitOffsetDataSource<Purchase> {

    /**
     * Supplies the converter instances: one for local dates, one for date-times and two for JSON
     * lists. Only these fields of the DAO are used here.
     */
    public final PurchaseDaoImpl converters;

    /**
     * The tables listed are the ones whose changes make the paged data stale. inTransaction and
     * countQuery pass to the superclass unchanged.
     */
    public PurchaseDataSource(
            PurchaseDaoImpl converters,
            RoomDatabase db,
            RoomSQLiteQuery query,
            boolean inTransaction,
            boolean countQuery,
            String... tables) {
        super(db, query, inTransaction, countQuery, tables);
        this.converters = converters;
    }

    /**
     * The cursor is only read and never closed here, so whoever passes it in keeps ownership of
     * it. Each call produces one page, presized to the cursor's row count; an empty cursor gives
     * an empty list.
     */
    @Override
    public List<Purchase> convertRows(Cursor cursor) {
        try {
            // Column indexes are resolved once per page, by name. A column absent from the query
            // throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethod");
            final int _cursorIndexOfFinalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "finalPrice");
            final int _cursorIndexOfTokensTypeCaption = CursorUtil.getColumnIndexOrThrow(cursor, "tokensTypeCaption");
            final int _cursorIndexOfTokensTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "tokensTypeId");
            final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
            final int _cursorIndexOfEndOfTermAt = CursorUtil.getColumnIndexOrThrow(cursor, "endOfTermAt");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(cursor, "paidAt");
            final int _cursorIndexOfCustomCaption = CursorUtil.getColumnIndexOrThrow(cursor, "customCaption");
            final int _cursorIndexOfVoucherUsedRate = CursorUtil.getColumnIndexOrThrow(cursor, "voucherUsedRate");
            final int _cursorIndexOfTokensCount = CursorUtil.getColumnIndexOrThrow(cursor, "tokensCount");
            final int _cursorIndexOfExtraDays = CursorUtil.getColumnIndexOrThrow(cursor, "extraDays");
            final int _cursorIndexOfCaptionCache = CursorUtil.getColumnIndexOrThrow(cursor, "captionCache");
            final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(cursor, "currencySymbol");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
            final int _cursorIndexOfPriceForAutopurchase = CursorUtil.getColumnIndexOrThrow(cursor, "priceForAutopurchase");
            final int _cursorIndexOfDiscountForAutopurchase = CursorUtil.getColumnIndexOrThrow(cursor, "discountForAutopurchase");
            final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(cursor, "evteNorId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            final int _cursorIndexOfPerTokenTypeAvailabilityDates = CursorUtil.getColumnIndexOrThrow(cursor, "perTokenTypeAvailabilityDates");
            final int _cursorIndexOfTokensTypes = CursorUtil.getColumnIndexOrThrow(cursor, "tokensTypes");
            final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
            final int _cursorIndexOfAutopurchaseAtEndOfTerm = CursorUtil.getColumnIndexOrThrow(cursor, "autopurchaseAtEndOfTerm");
            final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
            final int _cursorIndexOfRefunded = CursorUtil.getColumnIndexOrThrow(cursor, "refunded");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            // the "id" column is looked up a second time; its value is read but not used
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final List<Purchase> _result = new ArrayList<Purchase>(cursor.getCount());
            // Rows are converted in cursor order, so any ordering in the SQL carries into the
            // page.
            while(cursor.moveToNext()) {
                String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                }
                String _tmpPaymentMethod;
                if (cursor.isNull(_cursorIndexOfPaymentMethod)) {
                    _tmpPaymentMethod = null;
                } else {
                    _tmpPaymentMethod = cursor.getString(_cursorIndexOfPaymentMethod);
                }
                String _tmpFinalPrice;
                if (cursor.isNull(_cursorIndexOfFinalPrice)) {
                    _tmpFinalPrice = null;
                } else {
                    _tmpFinalPrice = cursor.getString(_cursorIndexOfFinalPrice);
                }
                String _tmpTokensTypeCaption;
                if (cursor.isNull(_cursorIndexOfTokensTypeCaption)) {
                    _tmpTokensTypeCaption = null;
                } else {
                    _tmpTokensTypeCaption = cursor.getString(_cursorIndexOfTokensTypeCaption);
                }
                String _tmpTokensTypeId;
                if (cursor.isNull(_cursorIndexOfTokensTypeId)) {
                    _tmpTokensTypeId = null;
                } else {
                    _tmpTokensTypeId = cursor.getString(_cursorIndexOfTokensTypeId);
                }
                // The raw text of validFrom goes to the date converter even when the column is
                // NULL.
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfValidFrom)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfValidFrom);
                }
                // validFrom becomes a LocalDate through the date converter, whereas endOfTermAt
                // below stays a raw string.
                final LocalDate _tmpValidFrom = converters.localDateConverter.parseDate(_tmp);
                String _tmpEndOfTermAt;
                if (cursor.isNull(_cursorIndexOfEndOfTermAt)) {
                    _tmpEndOfTermAt = null;
                } else {
                    _tmpEndOfTermAt = cursor.getString(_cursorIndexOfEndOfTermAt);
                }
                Integer _tmpQuantity;
                if (cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = cursor.getInt(_cursorIndexOfQuantity);
                }
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfPaidAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfPaidAt);
                }
                // paidAt is parsed into a DateTime by the same converter later used for the three
                // timestamps.
                final DateTime _tmpPaidAt = converters.dateTimeConverter.parseDateTime(_tmp_1);
                String _tmpCustomCaption;
                if (cursor.isNull(_cursorIndexOfCustomCaption)) {
                    _tmpCustomCaption = null;
                } else {
                    _tmpCustomCaption = cursor.getString(_cursorIndexOfCustomCaption);
                }
                Integer _tmpVoucherUsedRate;
                if (cursor.isNull(_cursorIndexOfVoucherUsedRate)) {
                    _tmpVoucherUsedRate = null;
                } else {
                    _tmpVoucherUsedRate = cursor.getInt(_cursorIndexOfVoucherUsedRate);
                }
                Integer _tmpTokensCount;
                if (cursor.isNull(_cursorIndexOfTokensCount)) {
                    _tmpTokensCount = null;
                } else {
                    _tmpTokensCount = cursor.getInt(_cursorIndexOfTokensCount);
                }
                Integer _tmpExtraDays;
                if (cursor.isNull(_cursorIndexOfExtraDays)) {
                    _tmpExtraDays = null;
                } else {
                    _tmpExtraDays = cursor.getInt(_cursorIndexOfExtraDays);
                }
                String _tmpCaptionCache;
                if (cursor.isNull(_cursorIndexOfCaptionCache)) {
                    _tmpCaptionCache = null;
                } else {
                    _tmpCaptionCache = cursor.getString(_cursorIndexOfCaptionCache);
                }
                String _tmpCurrencySymbol;
                if (cursor.isNull(_cursorIndexOfCurrencySymbol)) {
                    _tmpCurrencySymbol = null;
                } else {
                    _tmpCurrencySymbol = cursor.getString(_cursorIndexOfCurrencySymbol);
                }
                String _tmpCurrencyCode;
                if (cursor.isNull(_cursorIndexOfCurrencyCode)) {
                    _tmpCurrencyCode = null;
                } else {
                    _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
                }
                // Prices and discounts are read as Float, and NULL stays null instead of becoming
                // 0.
                Float _tmpPriceForAutopurchase;
                if (cursor.isNull(_cursorIndexOfPriceForAutopurchase)) {
                    _tmpPriceForAutopurchase = null;
                } else {
                    _tmpPriceForAutopurchase = cursor.getFloat(_cursorIndexOfPriceForAutopurchase);
                }
                Float _tmpDiscountForAutopurchase;
                if (cursor.isNull(_cursorIndexOfDiscountForAutopurchase)) {
                    _tmpDiscountForAutopurchase = null;
                } else {
                    _tmpDiscountForAutopurchase = cursor.getFloat(_cursorIndexOfDiscountForAutopurchase);
                }
                String _tmpEvteNorId;
                if (cursor.isNull(_cursorIndexOfEvteNorId)) {
                    _tmpEvteNorId = null;
                } else {
                    _tmpEvteNorId = cursor.getString(_cursorIndexOfEvteNorId);
                }
                String _tmpResourceId;
                if (cursor.isNull(_cursorIndexOfResourceId)) {
                    _tmpResourceId = null;
                } else {
                    _tmpResourceId = cursor.getString(_cursorIndexOfResourceId);
                }
                String _tmpResourceType;
                if (cursor.isNull(_cursorIndexOfResourceType)) {
                    _tmpResourceType = null;
                } else {
                    _tmpResourceType = cursor.getString(_cursorIndexOfResourceType);
                }
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfPerTokenTypeAvailabilityDates)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfPerTokenTypeAvailabilityDates);
                }
                // The JSON is parsed only when the column has text, so a NULL column gives a null
                // list, not an empty one. This adapter is made lenient and so accepts JSON that
                // the strict tokensTypes parsing rejects, and its result is cast to the list type
                // without a runtime check.
                final List<PerTokenTypeAvailabilityDates> _tmpPerTokenTypeAvailabilityDates;
                if (_tmp_2 != null) {
                    _tmpPerTokenTypeAvailabilityDates = (List<PerTokenTypeAvailabilityDates>) converters.availabilityDatesConverter.getAdapter().lenient().fromJson(_tmp_2);
                } else {
                    _tmpPerTokenTypeAvailabilityDates = null;
                }
                final String _tmp_3;
                if (cursor.isNull(_cursorIndexOfTokensTypes)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = cursor.getString(_cursorIndexOfTokensTypes);
                }
                // Parsed with the adapter's default strictness; malformed JSON throws, and the
                // catch below rethrows it.
                final List<TokenType> _tmpTokensTypes;
                if (_tmp_3 != null) {
                    _tmpTokensTypes = converters.tokenTypesConverter.getAdapter().fromJson(_tmp_3);
                } else {
                    _tmpTokensTypes = null;
                }
                String _tmpSuscriptionId;
                if (cursor.isNull(_cursorIndexOfSuscriptionId)) {
                    _tmpSuscriptionId = null;
                } else {
                    _tmpSuscriptionId = cursor.getString(_cursorIndexOfSuscriptionId);
                }
                // autopurchaseAtEndOfTerm and refunded are stored as integers: any non-zero value,
                // such as 1 or 5, gives true, 0 gives false and NULL gives null.
                Integer _tmp_4;
                if (cursor.isNull(_cursorIndexOfAutopurchaseAtEndOfTerm)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getInt(_cursorIndexOfAutopurchaseAtEndOfTerm);
                }
                final Boolean _tmpAutopurchaseAtEndOfTerm;
                if (_tmp_4 == null) {
                    _tmpAutopurchaseAtEndOfTerm = null;
                } else {
                    _tmpAutopurchaseAtEndOfTerm = _tmp_4 != 0;
                }
                String _tmpVat;
                if (cursor.isNull(_cursorIndexOfVat)) {
                    _tmpVat = null;
                } else {
                    _tmpVat = cursor.getString(_cursorIndexOfVat);
                }
                Integer _tmp_5;
                if (cursor.isNull(_cursorIndexOfRefunded)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getInt(_cursorIndexOfRefunded);
                }
                final Boolean _tmpRefunded;
                if (_tmp_5 == null) {
                    _tmpRefunded = null;
                } else {
                    _tmpRefunded = _tmp_5 != 0;
                }
                String _tmpId_1;
                if (cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
                }
                // The constructor takes 27 values in this exact order. Several neighbouring
                // parameters share a type, so a reordering would still compile but put values in
                // the wrong fields. The three timestamps are not among them and are set
                // afterwards.
                final Purchase _item = new Purchase(_tmpId,_tmpPaymentMethod,_tmpFinalPrice,_tmpTokensTypeCaption,_tmpTokensTypeId,_tmpValidFrom,_tmpEndOfTermAt,_tmpQuantity,_tmpPaidAt,_tmpCustomCaption,_tmpVoucherUsedRate,_tmpTokensCount,_tmpExtraDays,_tmpCaptionCache,_tmpCurrencySymbol,_tmpCurrencyCode,_tmpPriceForAutopurchase,_tmpDiscountForAutopurchase,_tmpEvteNorId,_tmpResourceId,_tmpResourceType,_tmpPerTokenTypeAvailabilityDates,_tmpTokensTypes,_tmpSuscriptionId,_tmpAutopurchaseAtEndOfTerm,_tmpVat,_tmpRefunded);
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfCreatedAt);
                }
                // Each timestamp is parsed from its text and set on the finished object, because
                // the constructor does not accept them.
                final DateTime _tmpCreatedAt = converters.dateTimeConverter.parseDateTime(_tmp_6);
                _item.setCreatedAt(_tmpCreatedAt);
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final DateTime _tmpUpdatedAt = converters.dateTimeConverter.parseDateTime(_tmp_7);
                _item.setUpdatedAt(_tmpUpdatedAt);
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfCachedAt)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getString(_cursorIndexOfCachedAt);
                }
                final DateTime _tmpCachedAt = converters.dateTimeConverter.parseDateTime(_tmp_8);
                _item.setCachedAt(_tmpCachedAt);
                // Each row yields exactly one Purchase, so the page size equals the cursor's row
                // count.
                _result.add(_item);
            }
            return _result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows the JSON parsers' checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. At the
        // call site T is inferred as an unchecked type, so no throws clause is needed there.
        throw (T) thrown;
    }
}
