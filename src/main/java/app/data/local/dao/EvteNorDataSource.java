/*
 * Maps each row of a paged Room query to an EvteNor object. Room's LimitOffsetDataSource runs the
 * statement one page at a time and passes each page's cursor to convertRows. convertRows looks up
 * every column index once, then for each row reads the values, keeping SQL NULL as Java null. It
 * turns integer flags into Boolean and JSON text into Avatar and Image objects, builds the
 * EvteNor, and then sets its three timestamps. The only shared state is the converters holder,
 * which is fixed at construction and read on every row.
 */
package app.data.local.dao;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.EvteNor;
import com.beldavik.old.core.data.local.model.Image;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

/**
 * Turns query results into EvteNor objects, one per row. Avatar, image and date-time
 * conversions are reached through the holder passed in.
 */
public class EvteNorDataSource extends LimitOffsetDataSource<EvteNor> {

    /**
     * The DAO object whose avatarConverter, imageConverter and dateConverter fields convert stored
     * text into model objects. It is read only inside the row loop, so an empty page never touches
     * it, but a null holder fails on the first row.
     */
    public final EvteNorDaoImpl converters;

    /**
     * The database, statement, transaction flag and table names go to Room's superclass unchanged;
     * only the converters holder is kept here.
     */
    public EvteNorDataSource(EvteNorDaoImpl converters, RoomDatabase db, RoomSQLiteQuery statement, boolean inTransaction, boolean _entityTable, String... tableNames) {
        super(db, statement, inTransaction, _entityTable, tableNames);
        this.converters = converters;
    }

    /**
     * Returns one EvteNor per cursor row, in cursor order, in a new list. An empty cursor gives an
     * empty list. The superclass calls this for each page, so the same code runs once per page and
     * not once for the whole table.
     */
    @Override
    public List<EvteNor> convertRows(Cursor cursor) {
        // All index lookups happen before the loop, so a result that lacks any named column throws
        // here, before any row is read. Inside the loop, each row then reads by integer index and
        // not by name.
        final int _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfCenterId = getColumnIndexOrThrow(cursor, "centerId");
        final int _cursorIndexOfLatitude = getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLongitude = getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfAddress = getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfMain = getColumnIndexOrThrow(cursor, "main");
        final int _cursorIndexOfRemoved = getColumnIndexOrThrow(cursor, "removed");
        final int _cursorIndexOfStripePublishableKey = getColumnIndexOrThrow(cursor, "stripePublishableKey");
        final int _cursorIndexOfAvatar = getColumnIndexOrThrow(cursor, "avatar");
        final int _cursorIndexOfAvatarLight = getColumnIndexOrThrow(cursor, "avatarLight");
        final int _cursorIndexOfPhone = getColumnIndexOrThrow(cursor, "phone");
        final int _cursorIndexOfWebsite = getColumnIndexOrThrow(cursor, "website");
        final int _cursorIndexOfEmail = getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfDescription = getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfAllowAppSignup = getColumnIndexOrThrow(cursor, "allowAppSignup");
        final int _cursorIndexOfTimeZone = getColumnIndexOrThrow(cursor, "timeZone");
        final int _cursorIndexOfInvoiceName = getColumnIndexOrThrow(cursor, "invoiceName");
        final int _cursorIndexOfInvoiceVatNumber = getColumnIndexOrThrow(cursor, "invoiceVatNumber");
        final int _cursorIndexOfCustomColor = getColumnIndexOrThrow(cursor, "customColor");
        final int _cursorIndexOfCustomColorAccent = getColumnIndexOrThrow(cursor, "customColorAccent");
        final int _cursorIndexOfModuleCustom = getColumnIndexOrThrow(cursor, "moduleCustom");
        final int _cursorIndexOfImage = getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfPaymentMethodService = getColumnIndexOrThrow(cursor, "paymentMethodService");
        final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(cursor, "cachedAt");
        // second lookup of the "id" column; its value is read below but not used
        final int _cursorIndexOfId_1 = getColumnIndexOrThrow(cursor, "id");
        // The list is sized to the page's row count, and moveToNext starts before the first row. A
        // cursor that was already advanced would therefore skip rows.
        List<EvteNor> bufferList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final EvteNor item;
            final String _tmpId;
            // Each column is checked for NULL before it is read, so a missing value stays null in
            // the object and is not turned into an empty or default value.
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCenterId;
            if (cursor.isNull(_cursorIndexOfCenterId)) {
                _tmpCenterId = null;
            } else {
                _tmpCenterId = cursor.getString(_cursorIndexOfCenterId);
            }
            final Double _tmpLatitude;
            // Coordinates are boxed Doubles, so a row without a location stays null and does not
            // look like a real coordinate of 0.0.
            if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
            } else {
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
            } else {
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAddress;
            if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
            } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
            }
            // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other
            // value becomes true, so a stored 2 or -1 also reads as true.
            final Boolean _tmpMain;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfMain)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfMain);
            }
            if (_tmp == null) {
                _tmpMain = null;
            } else {
                _tmpMain = _tmp != 0;
            }
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            // The removed flag follows the same rule as main: 0 is false, any nonzero integer is
            // true, and NULL stays null.
            if (cursor.isNull(_cursorIndexOfRemoved)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
                _tmpRemoved = null;
            } else {
                _tmpRemoved = _tmp_1 != 0;
            }
            final String _tmpStripePublishableKey;
            if (cursor.isNull(_cursorIndexOfStripePublishableKey)) {
                _tmpStripePublishableKey = null;
            } else {
                _tmpStripePublishableKey = cursor.getString(_cursorIndexOfStripePublishableKey);
            }
            // Avatar columns hold JSON text that the holder's converter parses.
            final Avatar _tmpAvatar;
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfAvatar)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfAvatar);
            }
            // The converter is called even when the column is NULL and then receives null, so its
            // own null handling decides what the avatar field holds.
            _tmpAvatar = this.converters.avatarConverter.fromJson(_tmp_2);
            final Avatar _tmpAvatarLight;
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfAvatarLight)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfAvatarLight);
            }
            // The light avatar goes through the same avatarConverter instance as the regular
            // avatar, so both columns must share one JSON shape.
            _tmpAvatarLight = this.converters.avatarConverter.fromJson(_tmp_3);
            final String _tmpPhone;
            if (cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
            } else {
                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
            } else {
                _tmpWebsite = cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
            } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpDescription;
            if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
            } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            // allowAppSignup uses the same integer-to-Boolean rule as main.
            final Boolean _tmpAllowAppSignup;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfAllowAppSignup)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfAllowAppSignup);
            }
            if (_tmp_4 == null) {
                _tmpAllowAppSignup = null;
            } else {
                _tmpAllowAppSignup = _tmp_4 != 0;
            }
            final String _tmpTimeZone;
            if (cursor.isNull(_cursorIndexOfTimeZone)) {
                _tmpTimeZone = null;
            } else {
                _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpInvoiceName;
            if (cursor.isNull(_cursorIndexOfInvoiceName)) {
                _tmpInvoiceName = null;
            } else {
                _tmpInvoiceName = cursor.getString(_cursorIndexOfInvoiceName);
            }
            final String _tmpInvoiceVatNumber;
            if (cursor.isNull(_cursorIndexOfInvoiceVatNumber)) {
                _tmpInvoiceVatNumber = null;
            } else {
                _tmpInvoiceVatNumber = cursor.getString(_cursorIndexOfInvoiceVatNumber);
            }
            final String _tmpCustomColor;
            if (cursor.isNull(_cursorIndexOfCustomColor)) {
                _tmpCustomColor = null;
            } else {
                _tmpCustomColor = cursor.getString(_cursorIndexOfCustomColor);
            }
            final String _tmpCustomColorAccent;
            if (cursor.isNull(_cursorIndexOfCustomColorAccent)) {
                _tmpCustomColorAccent = null;
            } else {
                _tmpCustomColorAccent = cursor.getString(_cursorIndexOfCustomColorAccent);
            }
            // moduleCustom follows the same rule, so a NULL column leaves the flag null and not
            // false.
            final Boolean _tmpModuleCustom;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfModuleCustom)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfModuleCustom);
            }
            if (_tmp_5 == null) {
                _tmpModuleCustom = null;
            } else {
                _tmpModuleCustom = _tmp_5 != 0;
            }
            // The image column is parsed the same way as the avatars, but through the holder's
            // imageConverter.
            final Image _tmpImage;
            final String _tmp_6;
            if (cursor.isNull(_cursorIndexOfImage)) {
                _tmp_6 = null;
            } else {
                _tmp_6 = cursor.getString(_cursorIndexOfImage);
            }
            // As with the avatars, a NULL image column passes null straight to the converter.
            _tmpImage = this.converters.imageConverter.fromJson(_tmp_6);
            // paymentMethodService is the last value read before the object is built and is passed
            // as the final constructor argument.
            final String _tmpPaymentMethodService;
            if (cursor.isNull(_cursorIndexOfPaymentMethodService)) {
                _tmpPaymentMethodService = null;
            } else {
                _tmpPaymentMethodService = cursor.getString(_cursorIndexOfPaymentMethodService);
            }
            if (!cursor.isNull(_cursorIndexOfId_1)) {
                cursor.getString(_cursorIndexOfId_1);
            }
            // Argument order must match EvteNor's parameter list: 24 values, with id first
            // and paymentMethodService last. The timestamps are not constructor arguments and are
            // set below.
            item = new EvteNor(_tmpId,_tmpName,_tmpCenterId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMain,_tmpRemoved,_tmpStripePublishableKey,_tmpAvatar,_tmpAvatarLight,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpDescription,_tmpAllowAppSignup,_tmpTimeZone,_tmpInvoiceName,_tmpInvoiceVatNumber,_tmpCustomColor,_tmpCustomColorAccent,_tmpModuleCustom,_tmpImage,_tmpPaymentMethodService);
            // Timestamp columns are read only after the object exists because they are applied
            // through setters.
            final String _tmpCreatedAt;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
            } else {
                _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Dates here go through the holder's dateTimeConverter, not the DateConverter that
            // NotificationSettingsDaoImpl creates for itself. A change to one converter leaves the
            // other table's text form as it is.
            item.setCreatedAt(this.converters.dateConverter.parseDateTime(_tmpCreatedAt));
            // A NULL updatedAt is handed to parseDateTime as null, the same as createdAt, so the
            // converter decides what an absent date becomes.
            final String _tmpUpdatedAt;
            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
            } else {
                _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
            }
            item.setUpdatedAt(this.converters.dateConverter.parseDateTime(_tmpUpdatedAt));
            // cachedAt is the last of the three timestamp columns and goes through the same
            // dateConverter.
            final String _tmpCachedAt;
            if (cursor.isNull(_cursorIndexOfCachedAt)) {
                _tmpCachedAt = null;
            } else {
                _tmpCachedAt = cursor.getString(_cursorIndexOfCachedAt);
            }
            item.setCachedAt(this.converters.dateConverter.parseDateTime(_tmpCachedAt));
            // The item is added only after all three setters have run, so every object in the list
            // has its timestamps applied.
            bufferList.add(item);
        }
        // The returned list is built fresh on each call and does not share storage with the
        // cursor, which the superclass may close after this returns.
        return bufferList;
    }

}
