/*
 * Turns the rows of a paged Ticket query into Ticket objects for Room's limit-offset paging. The
 * base LimitOffsetDataSource runs the query page by page and calls convertRows with a cursor for
 * each page. convertRows maps every row to one Ticket, converting integer flags to Boolean.
 * Timestamp strings become DateTime through the date converter held by the owning TicketDaoImpl.
 * The owner reference is the only field this class adds to the base class.
 */
package app.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.Ticket;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TicketPagingSource extends LimitOffsetDataSource<Ticket> {
    /**
     * DAO that created this source; convertRows uses its __DateConverter for every timestamp
     * column of every row.
     */
    public final TicketDaoImpl owner;

    /**
     * All arguments except factory go straight to the base class, and factory becomes owner.
     */
    public TicketPagingSource(final TicketDaoImpl factory, final RoomDatabase __db, final RoomSQLiteQuery sqLiteQuery, final boolean inTransaction,
            final boolean execSql, final String... tableNames) {
        // Passes the database, the query, the two flags and the tables whose changes invalidate
        // the source to the base class unchanged.
        super(__db, sqLiteQuery, inTransaction, execSql, tableNames);
        this.owner = factory;
    }

    /**
     * Called with the cursor for one page; it returns one Ticket per row, in cursor order.
     */
    @Override
    public java.util.List<com.beldavik.old.core.data.local.model.Ticket> convertRows(final Cursor cursor) {
        // Column positions are looked up once per page, before the loop, and each lookup throws if
        // its column is absent from the cursor.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfAdmissionId = CursorUtil.getColumnIndexOrThrow(cursor, "admissionId");
        final int _cursorIndexOfAtQueue = CursorUtil.getColumnIndexOrThrow(cursor, "atQueue");
        final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(cursor, "canceled");
        final int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
        final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(cursor, "paid");
        final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(cursor, "confirmed");
        final int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(cursor, "userDetails");
        final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(cursor, "activityId");
        final int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(cursor, "startingAt");
        final int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(cursor, "endingAt");
        final int _cursorIndexOfCancelMaxTime = CursorUtil.getColumnIndexOrThrow(cursor, "cancelMaxTime");
        final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(cursor, "evteNorId");
        final int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(cursor, "liveUrl");
        final int _cursorIndexOfTimpStreamingReady = CursorUtil.getColumnIndexOrThrow(cursor, "timpStreamingReady");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
        // Uses the same name as the first lookup, "id", so it resolves to the same cursor
        // position.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The capacity is the page's row count, so the list is not resized while rows are added.
        final List<Ticket> _result = new ArrayList<Ticket>(cursor.getCount());
        // The cursor starts before its first row, so moveToNext visits each row once; an empty
        // cursor gives an empty list.
        while (cursor.moveToNext()) {
            String _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
            }
            String _tmpAdmissionId;
            if (cursor.isNull(_cursorIndexOfAdmissionId)) {
                _tmpAdmissionId = null;
            } else {
                _tmpAdmissionId = cursor.getString(_cursorIndexOfAdmissionId);
            }
            // Flag columns keep three states: NULL gives null, 0 gives false, and any other value
            // gives true, so 1 and 5 both read as true.
            final Integer _tmp;
            final Boolean _tmpAtQueue;
            if (cursor.isNull(_cursorIndexOfAtQueue)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfAtQueue);
            }
            if (_tmp == null) {
                _tmpAtQueue = null;
            } else {
                _tmpAtQueue = _tmp != 0;
            }
            final Integer _tmp_1;
            final Boolean _tmpCanceled;
            if (cursor.isNull(_cursorIndexOfCanceled)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfCanceled);
            }
            if (_tmp_1 == null) {
                _tmpCanceled = null;
            } else {
                _tmpCanceled = _tmp_1 != 0;
            }
            String _tmpSuscriptionId;
            if (cursor.isNull(_cursorIndexOfSuscriptionId)) {
                _tmpSuscriptionId = null;
            } else {
                _tmpSuscriptionId = cursor.getString(_cursorIndexOfSuscriptionId);
            }
            final Integer _tmp_2;
            final Boolean _tmpPaid;
            if (cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfPaid);
            }
            if (_tmp_2 == null) {
                _tmpPaid = null;
            } else {
                _tmpPaid = _tmp_2 != 0;
            }
            final Integer _tmp_3;
            final Boolean _tmpConfirmed;
            if (cursor.isNull(_cursorIndexOfConfirmed)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfConfirmed);
            }
            if (_tmp_3 == null) {
                _tmpConfirmed = null;
            } else {
                _tmpConfirmed = _tmp_3 != 0;
            }
            // userDetails is kept as the stored string, with no parsing.
            String _tmpUserDetails;
            if (cursor.isNull(_cursorIndexOfUserDetails)) {
                _tmpUserDetails = null;
            } else {
                _tmpUserDetails = cursor.getString(_cursorIndexOfUserDetails);
            }
            String _tmpCenterId;
            if (cursor.isNull(_cursorIndexOfCenterId)) {
                _tmpCenterId = null;
            } else {
                _tmpCenterId = cursor.getString(_cursorIndexOfCenterId);
            }
            String _tmpActivityId;
            if (cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
            } else {
                _tmpActivityId = cursor.getString(_cursorIndexOfActivityId);
            }
            // Date columns are stored as strings. A NULL column passes null to parseDateTime, and
            // the field gets whatever the converter returns for it.
            final DateTime _tmpStartingAt;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfStartingAt)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfStartingAt);
            }
            // The same owner converter parses startingAt, endingAt and cancelMaxTime, and also the
            // three bookkeeping timestamps below.
            _tmpStartingAt = owner.__DateConverter.parseDateTime(_tmp_4);
            final DateTime _tmpEndingAt;
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfEndingAt)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEndingAt);
            }
            _tmpEndingAt = owner.__DateConverter.parseDateTime(_tmp_5);
            final DateTime _tmpCancelMaxTime;
            final String _tmp_6;
            if (cursor.isNull(_cursorIndexOfCancelMaxTime)) {
                _tmp_6 = null;
            } else {
                _tmp_6 = cursor.getString(_cursorIndexOfCancelMaxTime);
            }
            _tmpCancelMaxTime = owner.__DateConverter.parseDateTime(_tmp_6);
            // evteNorId and liveUrl are copied as text, and NULL stays null.
            String _tmpEvteNorId;
            if (cursor.isNull(_cursorIndexOfEvteNorId)) {
                _tmpEvteNorId = null;
            } else {
                _tmpEvteNorId = cursor.getString(_cursorIndexOfEvteNorId);
            }
            String _tmpLiveUrl;
            if (cursor.isNull(_cursorIndexOfLiveUrl)) {
                _tmpLiveUrl = null;
            } else {
                _tmpLiveUrl = cursor.getString(_cursorIndexOfLiveUrl);
            }
            // timpStreamingReady follows the same three-state flag rule as atQueue.
            final Integer _tmp_7;
            final Boolean _tmpTimpStreamingReady;
            if (cursor.isNull(_cursorIndexOfTimpStreamingReady)) {
                _tmp_7 = null;
            } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfTimpStreamingReady);
            }
            if (_tmp_7 == null) {
                _tmpTimpStreamingReady = null;
            } else {
                _tmpTimpStreamingReady = _tmp_7 != 0;
            }
            // The joined pagination index id column is read but not used
            String _tmpId_1;
            if (cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
            } else {
                _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
            }
            // The constructor takes sixteen values in a fixed order that must match its
            // parameters. createdAt, updatedAt and cachedAt are not among them.
            final Ticket _item = new Ticket(_tmpId, _tmpAdmissionId, _tmpAtQueue, _tmpCanceled,
                    _tmpSuscriptionId, _tmpPaid, _tmpConfirmed, _tmpUserDetails, _tmpCenterId,
                    _tmpActivityId, _tmpStartingAt, _tmpEndingAt, _tmpCancelMaxTime,
                    _tmpEvteNorId, _tmpLiveUrl, _tmpTimpStreamingReady);
            final DateTime _tmpCreatedAt;
            final String _tmp_8;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_8 = null;
            } else {
                _tmp_8 = cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = owner.__DateConverter.parseDateTime(_tmp_8);
            // The setters run after construction, so each Ticket built here carries the row's
            // three bookkeeping timestamps as parsed, null included.
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_9;
            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_9 = null;
            } else {
                _tmp_9 = cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = owner.__DateConverter.parseDateTime(_tmp_9);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_10;
            if (cursor.isNull(_cursorIndexOfCachedAt)) {
                _tmp_10 = null;
            } else {
                _tmp_10 = cursor.getString(_cursorIndexOfCachedAt);
            }
            _tmpCachedAt = owner.__DateConverter.parseDateTime(_tmp_10);
            _item.setCachedAt(_tmpCachedAt);
            // Items are appended in cursor order, so the page keeps the ordering of the query.
            _result.add(_item);
        }
        // The list holds exactly one Ticket per row of this page's cursor.
        return _result;
    }
}
