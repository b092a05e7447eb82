/*
 * Maps each page of rows that a LimitOffsetDataSource loads into EvteNor objects. The base class
 * runs the paged query with its own limit and offset and hands each resulting cursor to
 * convertRows. convertRows resolves every column index by name once per page and then builds one
 * object per row. Along the way, integer flags become Booleans, avatar, avatarLight and image are
 * decoded from JSON text, and the three timestamps are parsed from text.
 */
package app.data.local.dao;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.EvteNor;
import com.beldavik.old.core.data.local.model.Image;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the rows of a paged query into EvteNor objects. The JSON adapters and date
 * converter come from the owning DAO, reached through pagedList.
 */
public class EvteNorDataSource2 extends LimitOffsetDataSource<EvteNor> {
    /**
     * Set once in the constructor and read for every row; it is never reassigned.
     */
    public final EvteNorDaoImpl pagedList;

    @Override // LimitOffsetDataSource
    public List<EvteNor> convertRows(Cursor cursor) {
        // Indexes are resolved by name before the loop, so a missing column throws before any row
        // is read.
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int centerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
        int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        int addressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        int mainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "main");
        int removedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
        int stripePublishableKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stripePublishableKey");
        int avatarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
        int avatarLightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatarLight");
        int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
        int websiteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "website");
        int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int allowAppSignupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowAppSignup");
        int timeZoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
        int invoiceNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceName");
        int invoiceVatNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceVatNumber");
        int customColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customColor");
        int customColorAccentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customColorAccent");
        int moduleCustomColumn = CursorUtil.getColumnIndexOrThrow(cursor, "moduleCustom");
        int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int paymentMethodServiceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethodService");
        int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        int cachedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
        int secondIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The list is presized to the page's row count, for example 20 for a page of 20 rows, so
        // adding rows never grows it.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
            String centerId = cursor.isNull(centerIdColumn) ? null : cursor.getString(centerIdColumn);
            // Coordinates keep NULL as null instead of 0.0, so a missing location stays distinct
            // from the point at 0,0.
            Double latitude = cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn));
            Double longitude = cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn));
            String address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
            Integer mainValue = cursor.isNull(mainColumn) ? null : Integer.valueOf(cursor.getInt(mainColumn));
            // Integer flags map to Booleans: non-zero is true, 0 is false and NULL is null. The
            // same rule applies to removed, allowAppSignup and moduleCustom.
            Boolean main = mainValue == null ? null : Boolean.valueOf(mainValue.intValue() != 0);
            Integer removedValue = cursor.isNull(removedColumn) ? null : Integer.valueOf(cursor.getInt(removedColumn));
            Boolean removed = removedValue == null ? null : Boolean.valueOf(removedValue.intValue() != 0);
            String stripePublishableKey = cursor.isNull(stripePublishableKeyColumn) ? null : cursor.getString(stripePublishableKeyColumn);
            String avatarJson = cursor.isNull(avatarColumn) ? null : cursor.getString(avatarColumn);
            // avatar and avatarLight are separate JSON columns decoded with the same adapter.
            Avatar avatar = this.pagedList.avatarConverter.fromJson(avatarJson);
            String avatarLightJson = cursor.isNull(avatarLightColumn) ? null : cursor.getString(avatarLightColumn);
            Avatar avatarLight = this.pagedList.avatarConverter.fromJson(avatarLightJson);
            String phone = cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn);
            String website = cursor.isNull(websiteColumn) ? null : cursor.getString(websiteColumn);
            String email = cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn);
            String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
            Integer allowAppSignupValue = cursor.isNull(allowAppSignupColumn) ? null : Integer.valueOf(cursor.getInt(allowAppSignupColumn));
            Boolean allowAppSignup = allowAppSignupValue == null ? null : Boolean.valueOf(allowAppSignupValue.intValue() != 0);
            String timeZone = cursor.isNull(timeZoneColumn) ? null : cursor.getString(timeZoneColumn);
            String invoiceName = cursor.isNull(invoiceNameColumn) ? null : cursor.getString(invoiceNameColumn);
            String invoiceVatNumber = cursor.isNull(invoiceVatNumberColumn) ? null : cursor.getString(invoiceVatNumberColumn);
            String customColor = cursor.isNull(customColorColumn) ? null : cursor.getString(customColorColumn);
            String customColorAccent = cursor.isNull(customColorAccentColumn) ? null : cursor.getString(customColorAccentColumn);
            Integer moduleCustomValue = cursor.isNull(moduleCustomColumn) ? null : Integer.valueOf(cursor.getInt(moduleCustomColumn));
            Boolean moduleCustom = moduleCustomValue == null ? null : Boolean.valueOf(moduleCustomValue.intValue() != 0);
            String imageJson = cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn);
            Image image = this.pagedList.imageConverter.fromJson(imageJson);
            String paymentMethodService = cursor.isNull(paymentMethodServiceColumn) ? null : cursor.getString(paymentMethodServiceColumn);
            // The duplicate id column is read and its value discarded
            if (!cursor.isNull(secondIdColumn)) {
                cursor.getString(secondIdColumn);
            }
            // The constructor takes the twenty-four column values in a fixed order; the three
            // timestamps are not among them and are set just after.
            EvteNor evteNor = new EvteNor(id, name, centerId, latitude, longitude, address, main, removed, stripePublishableKey, avatar, avatarLight, phone, website, email, description, allowAppSignup, timeZone, invoiceName, invoiceVatNumber, customColor, customColorAccent, moduleCustom, image, paymentMethodService);
            evteNor.setCreatedAt(this.pagedList.dateConverter.parseDateTime(cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn)));
            evteNor.setUpdatedAt(this.pagedList.dateConverter.parseDateTime(cursor.isNull(updatedAtColumn) ? null : cursor.getString(updatedAtColumn)));
            evteNor.setCachedAt(this.pagedList.dateConverter.parseDateTime(cursor.isNull(cachedAtColumn) ? null : cursor.getString(cachedAtColumn)));
            arrayList.add(evteNor);
        }
        return arrayList;
    }

    /**
     * Changes to the listed tables invalidate this data source so the paged list reloads.
     * inTransaction and registerObserverImmediately pass straight to LimitOffsetDataSource.
     */
    public EvteNorDataSource2(EvteNorDaoImpl pagedList, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(db, query, inTransaction, registerObserverImmediately, tables);
        this.pagedList = pagedList;
    }
}
