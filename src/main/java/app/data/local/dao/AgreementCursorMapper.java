/*
 * Turns each page of agreement rows, fetched by the Room LIMIT/OFFSET paging source this class
 * extends, into Agreement objects. The paging base class runs the query for a page and hands the
 * cursor to convertRows. convertRows resolves every column index once, then walks the rows in
 * order. For each row it copies the nullable text columns, turns integer flags into Booleans and
 * passes date text through the DAO's dateConverter. The timestamps the Agreement constructor does
 * not take are set afterwards through setters.
 */
package app.data.local.dao;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.Agreement;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AgreementCursorMapper extends LimitOffsetDataSource<Agreement> {
    /**
     * DAO implementation whose dateConverter turns stored date text into DateTime values; the
     * mapper holds it only to reach that converter.
     */
    public final AgreementDao_Impl converters;
    /**
     * The database, query, transaction and distinct flags and table names go straight to
     * LimitOffsetDataSource, which runs the paged query and watches those tables for invalidation;
     * converters must be non-null, since every row reads its dateConverter.
     */
    public AgreementCursorMapper(AgreementDao_Impl converters, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, boolean selectDistinct, String... tables) {
        super(database, query, inTransaction, selectDistinct, tables);

        this.converters = converters;
    }

    @Override
    public List<Agreement> convertRows(Cursor cursor) {
        // Indexes are looked up once per page rather than per row. getColumnIndexOrThrow throws
        // IllegalArgumentException when the result lacks a column, so a query that omits any of
        // these names fails before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfFulfilledAt = CursorUtil.getColumnIndexOrThrow(cursor, "fulfilledAt");
        final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
        final int _cursorIndexOfViewUrl = CursorUtil.getColumnIndexOrThrow(cursor, "viewUrl");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Sized to the page's row count so the list need not grow; an empty cursor yields an empty
        // list, not null.
        final List<Agreement> _result = new ArrayList<Agreement>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Agreement _item;
            final String _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSuscriptionId;
            if (cursor.isNull(_cursorIndexOfSuscriptionId)) {
                _tmpSuscriptionId = null;
            } else {
                _tmpSuscriptionId = cursor.getString(_cursorIndexOfSuscriptionId);
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final DateTime _tmpFulfilledAt;
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfFulfilledAt)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(_cursorIndexOfFulfilledAt);
            }
            // The converter receives null whenever the column is NULL, so it alone decides what an
            // absent date becomes.
            _tmpFulfilledAt = this.converters.dateConverter.parseDateTime(_tmp);
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfRemoved)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfRemoved);
            }
            // NULL stays null, 0 becomes false and any other integer becomes true, so a stored 2
            // reads as true.
            _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpViewUrl;
            if (cursor.isNull(_cursorIndexOfViewUrl)) {
                _tmpViewUrl = null;
            } else {
                _tmpViewUrl = cursor.getString(_cursorIndexOfViewUrl);
            }
            // The duplicated id column is read, but its value is not used.
            if (!cursor.isNull(_cursorIndexOfId_1)) {
                cursor.getString(_cursorIndexOfId_1);
            }
            // Only six fields go through the constructor; the three timestamps below are applied
            // with setters on the new instance before it is added to the result.
            _item = new Agreement(_tmpId,_tmpSuscriptionId,_tmpName,_tmpFulfilledAt,_tmpRemoved,_tmpViewUrl);
            final DateTime _tmpCreatedAt;
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = this.converters.dateConverter.parseDateTime(_tmp_2);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = this.converters.dateConverter.parseDateTime(_tmp_3);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfCachedAt)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCachedAt);
            }
            _tmpCachedAt = this.converters.dateConverter.parseDateTime(_tmp_4);
            _item.setCachedAt(_tmpCachedAt);
            _result.add(_item);
        }
        return _result;
    }

}
