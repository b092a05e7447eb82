package app.data.local.dao;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.Ticket;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Turns rows of the joined ticket query into Ticket objects. Dates are parsed with the converter
 * reached through owner.outer, so owner must be set before i runs.
 */
public class TicketPagingSource extends h0.z.v.a<Ticket> {
    public final TicketDao_Impl.PagingFactory owner;

    public TicketPagingSource(final TicketDao_Impl.PagingFactory factory, final h0.z.m __db, final h0.z.o sqLiteQuery, final boolean inTransaction,
            final boolean execSql, final String... tableNames) {
        super(__db, sqLiteQuery, inTransaction, execSql, tableNames);
        this.owner = factory;
    }

    @Override
    public java.util.List<com.beldavik.old.core.data.local.model.Ticket> i(final Cursor cursor) {
        // Indices are resolved once before the loop, by name, so the loop does no lookups per row.
        final int _cursorIndexOfId = h0.v.a0.b.C(cursor, "id");
        final int _cursorIndexOfAdmissionId = h0.v.a0.b.C(cursor, "admissionId");
        final int _cursorIndexOfAtQueue = h0.v.a0.b.C(cursor, "atQueue");
        final int _cursorIndexOfCanceled = h0.v.a0.b.C(cursor, "canceled");
        final int _cursorIndexOfSuscriptionId = h0.v.a0.b.C(cursor, "suscriptionId");
        final int _cursorIndexOfPaid = h0.v.a0.b.C(cursor, "paid");
        final int _cursorIndexOfConfirmed = h0.v.a0.b.C(cursor, "confirmed");
        final int _cursorIndexOfUserDetails = h0.v.a0.b.C(cursor, "userDetails");
        final int _cursorIndexOfCenterId = h0.v.a0.b.C(cursor, "centerId");
        final int _cursorIndexOfActivityId = h0.v.a0.b.C(cursor, "activityId");
        final int _cursorIndexOfStartingAt = h0.v.a0.b.C(cursor, "startingAt");
        final int _cursorIndexOfEndingAt = h0.v.a0.b.C(cursor, "endingAt");
        final int _cursorIndexOfCancelMaxTime = h0.v.a0.b.C(cursor, "cancelMaxTime");
        final int _cursorIndexOfEvteNorId = h0.v.a0.b.C(cursor, "evteNorId");
        final int _cursorIndexOfLiveUrl = h0.v.a0.b.C(cursor, "liveUrl");
        final int _cursorIndexOfTimpStreamingReady = h0.v.a0.b.C(cursor, "timpStreamingReady");
        final int _cursorIndexOfCreatedAt = h0.v.a0.b.C(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = h0.v.a0.b.C(cursor, "updatedAt");
        final int _cursorIndexOfCachedAt = h0.v.a0.b.C(cursor, "cachedAt");
        final int _cursorIndexOfId_1 = h0.v.a0.b.C(cursor, "id");
        // The capacity is the total row count. It can exceed the number of rows read if the cursor
        // is not before the first row.
        final List<Ticket> _result = new ArrayList<Ticket>(cursor.getCount());
        // moveToNext advances before each read. A cursor that starts before the first row
        // therefore reads row 0 first.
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
                // Any non-zero value means true. A NULL column gives null, not false.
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
            final DateTime _tmpStartingAt;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfStartingAt)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfStartingAt);
            }
            // A NULL column passes null to toDateTime, so how a missing date comes back depends on
            // the converter.
            _tmpStartingAt = owner.outer.dateConverter.toDateTime(_tmp_4);
            final DateTime _tmpEndingAt;
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfEndingAt)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEndingAt);
            }
            _tmpEndingAt = owner.outer.dateConverter.toDateTime(_tmp_5);
            final DateTime _tmpCancelMaxTime;
            final String _tmp_6;
            if (cursor.isNull(_cursorIndexOfCancelMaxTime)) {
                _tmp_6 = null;
            } else {
                _tmp_6 = cursor.getString(_cursorIndexOfCancelMaxTime);
            }
            _tmpCancelMaxTime = owner.outer.dateConverter.toDateTime(_tmp_6);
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
            // The constructor takes sixteen fields. createdAt, updatedAt and cachedAt are applied
            // through setters afterwards, so they are read after the item exists.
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
            _tmpCreatedAt = owner.outer.dateConverter.toDateTime(_tmp_8);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_9;
            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_9 = null;
            } else {
                _tmp_9 = cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = owner.outer.dateConverter.toDateTime(_tmp_9);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_10;
            if (cursor.isNull(_cursorIndexOfCachedAt)) {
                _tmp_10 = null;
            } else {
                _tmp_10 = cursor.getString(_cursorIndexOfCachedAt);
            }
            _tmpCachedAt = owner.outer.dateConverter.toDateTime(_tmp_10);
            _item.setCachedAt(_tmpCachedAt);
            // Items are appended in cursor order, so the order set by the query is preserved.
            _result.add(_item);
        }
        return _result;
    }
}
