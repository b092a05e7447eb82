/*
 * Turns each page of query rows into CenterItem objects for a paged list. The paging base class
 * gets the database, a prepared query, the tables to watch and two flags, and passes each page's
 * cursor to convertRows. convertRows looks up every column index once, then walks the cursor and
 * builds one CenterItem per row. Nullable columns become null fields and integer flags become
 * Booleans. The image and the three timestamp columns are turned into objects by converters held
 * on the owning CenterItemRoomDao, which is why that DAO is kept as a field.
 */
package app.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.CenterItem;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CenterItemDataSource extends LimitOffsetDataSource<CenterItem> {
    /**
     * Supplies the avatarConverter and dateConverter that convertRows calls for every row. If it
     * were null, converting any row would throw a NullPointerException.
     */
    public final CenterItemRoomDao owner;

    /**
     * Every argument except owner goes unchanged to LimitOffsetDataSource, which runs the query
     * one page at a time. tableNames lists the tables whose changes should invalidate the data
     * already loaded.
     */
    public CenterItemDataSource(CenterItemRoomDao owner, RoomDatabase __db, RoomSQLiteQuery __statement,
            boolean __inTransaction, boolean __countQuery, String ... tableNames) {
        super(__db, __statement, __inTransaction, __countQuery, tableNames);
        this.owner = owner;
    }

    /**
     * Reads from the cursor's current position to its end with moveToNext, so the cursor is used
     * up afterwards. A cursor with no rows gives an empty list.
     */
    @Override
    public List<CenterItem> convertRows(Cursor _cursor) {
        // Indexes are looked up once per page, not once per row. getColumnIndexOrThrow throws if
        // the query result lacks any of these names, so the selected columns must include all of
        // them.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
        final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
        final int _cursorIndexOfPrepayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayPrice");
        final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
        final int _cursorIndexOfCaptionForCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "captionForCustomers");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
        final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
        final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
        final int _cursorIndexOfCenterCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "centerCategoryId");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Sized from the cursor's row count, so adding the page's items does not make the list
        // grow.
        final List<CenterItem> __res = new ArrayList<>(_cursor.getCount());
        while(_cursor.moveToNext()) {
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
            // Booleans are stored as 0/1.
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
                _tmp = null;
            } else {
                _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            // A NULL removed column stays null instead of becoming false. Worked values: stored 1
            // gives true, 0 gives false, and any other non-zero value such as 2 also gives true.
            if(_tmp == null) {
                _tmpRemoved = null;
            } else {
                _tmpRemoved = _tmp != 0;
            }
            final Boolean _tmpHighlighted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHighlighted)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfHighlighted);
            }
            if(_tmp_1 == null) {
                _tmpHighlighted = null;
            } else {
                _tmpHighlighted = _tmp_1 != 0;
            }
            final Float _tmpPrepayPrice;
            if (_cursor.isNull(_cursorIndexOfPrepayPrice)) {
                _tmpPrepayPrice = null;
            } else {
                // prepayPrice is read with getFloat, so a stored number keeps only float
                // precision. A NULL stays null rather than becoming 0.
                _tmpPrepayPrice = _cursor.getFloat(_cursorIndexOfPrepayPrice);
            }
            final String _tmpVat;
            if (_cursor.isNull(_cursorIndexOfVat)) {
                _tmpVat = null;
            } else {
                _tmpVat = _cursor.getString(_cursorIndexOfVat);
            }
            final String _tmpCaptionForCustomers;
            if (_cursor.isNull(_cursorIndexOfCaptionForCustomers)) {
                _tmpCaptionForCustomers = null;
            } else {
                _tmpCaptionForCustomers = _cursor.getString(_cursorIndexOfCaptionForCustomers);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
            } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                _tmpCurrencyCode = null;
            } else {
                _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final Integer _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
                _tmpStock = null;
            } else {
                _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            }
            final String _tmpEvteNorId;
            if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
                _tmpEvteNorId = null;
            } else {
                _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
            }
            final String _tmpCenterCategoryId;
            if (_cursor.isNull(_cursorIndexOfCenterCategoryId)) {
                _tmpCenterCategoryId = null;
            } else {
                _tmpCenterCategoryId = _cursor.getString(_cursorIndexOfCenterCategoryId);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfImage);
            }
            final Avatar _tmpImage;
            // fromJson is called even when the image column is NULL, and then it gets a null
            // argument. The converter alone decides what a missing image turns into.
            _tmpImage = owner.avatarConverter.fromJson(_tmp_2);
            // The second "id" column is read but not used.
            if (!_cursor.isNull(_cursorIndexOfId_1)) {
                _cursor.getString(_cursorIndexOfId_1);
            }
            // The constructor takes thirteen values in column order, without the three timestamps.
            // Those are read after the item is built and applied through setters.
            final CenterItem _item = new CenterItem(_tmpId,_tmpName,_tmpRemoved,_tmpHighlighted,_tmpPrepayPrice,_tmpVat,_tmpCaptionForCustomers,_tmpDescription,_tmpCurrencyCode,_tmpStock,_tmpEvteNorId,_tmpCenterCategoryId,_tmpImage);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            // Works like the image: a NULL createdAt reaches parseDateTime as null. The same steps
            // repeat for updatedAt and cachedAt.
            _tmpCreatedAt = owner.dateConverter.parseDateTime(_tmp_3);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final DateTime _tmpUpdatedAt;
            _tmpUpdatedAt = owner.dateConverter.parseDateTime(_tmp_4);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfCachedAt);
            }
            final DateTime _tmpCachedAt;
            _tmpCachedAt = owner.dateConverter.parseDateTime(_tmp_5);
            _item.setCachedAt(_tmpCachedAt);
            // Each row adds exactly one item, in cursor order, so the list keeps whatever order
            // the query produced.
            __res.add(_item);
        }
        return __res;
    }
}
