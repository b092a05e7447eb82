/*
 * Turns each page of query rows into AutoTicket objects for Room's limit/offset paging. Room's
 * LimitOffsetDataSource runs the query for a page and hands the cursor to convertRows. convertRows
 * reads every column by name and passes the date, weekday-list and timestamp text through
 * converters held by the AutoTicketDaoImpl given at construction, so that dao must exist before
 * rows are read.
 */
package app.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.AutoTicket;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class AutoTicketCursorMapper extends LimitOffsetDataSource<AutoTicket> {
    /**
     * Used only for its converter fields; every date, weekday and timestamp column of each row
     * goes through them.
     */
    public final AutoTicketDaoImpl dao;

    public AutoTicketCursorMapper(AutoTicketDaoImpl autoTicketDaoImpl, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(database, query, inTransaction, registerObserver, tables);
        this.dao = autoTicketDaoImpl;
    }

    @Override
    public List<AutoTicket> convertRows(Cursor cursor) {
        // Indexes are looked up by column name once per page, not per row. getColumnIndexOrThrow
        // throws IllegalArgumentException if the result lacks a column, so renaming an entity
        // column without updating these names fails here.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int suscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
        int startingAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startingAt");
        int startingTimeStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startingTimeString");
        int endingTimeStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endingTimeString");
        int activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityId");
        int professionalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professionalId");
        int endingAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endingAt");
        int wdaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wdays");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
        int duplicateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Sized to the page's row count so the list does not grow while rows are added.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // The cursor starts before its first row, so moveToNext both advances and ends the loop
        // after the last row; an empty page yields an empty list.
        while (cursor.moveToNext()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String suscriptionId = cursor.isNull(suscriptionIdIndex) ? null : cursor.getString(suscriptionIdIndex);
            // A SQL NULL is passed to the converter as a Java null rather than skipped, so the
            // converter decides what a missing date becomes.
            LocalDate startingAt = this.dao.localDateConverter.parseDate(cursor.isNull(startingAtIndex) ? null : cursor.getString(startingAtIndex));
            String startingTimeString = cursor.isNull(startingTimeStringIndex) ? null : cursor.getString(startingTimeStringIndex);
            String endingTimeString = cursor.isNull(endingTimeStringIndex) ? null : cursor.getString(endingTimeStringIndex);
            String activityId = cursor.isNull(activityIdIndex) ? null : cursor.getString(activityIdIndex);
            String professionalId = cursor.isNull(professionalIdIndex) ? null : cursor.getString(professionalIdIndex);
            LocalDate endingAt = this.dao.localDateConverter.parseDate(cursor.isNull(endingAtIndex) ? null : cursor.getString(endingAtIndex));
            // wdays is stored as one text column and turned back into a list of integers by the
            // converter.
            List<Integer> wdays = this.dao.wdaysConverter.fromJson2(cursor.isNull(wdaysIndex) ? null : cursor.getString(wdaysIndex));
            // the second "id" column is read but its value is not used
            if (!cursor.isNull(duplicateIdIndex)) {
                cursor.getString(duplicateIdIndex);
            }
            AutoTicket autoTicket = new AutoTicket(id, suscriptionId, startingAt, startingTimeString, endingTimeString, activityId, professionalId, endingAt, wdays);
            // The three timestamps are not constructor arguments, so they are set after the object
            // is built; parseDateTime receives null for NULL columns.
            autoTicket.setCreatedAt(this.dao.dateConverter.parseDateTime(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)));
            autoTicket.setUpdatedAt(this.dao.dateConverter.parseDateTime(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex)));
            autoTicket.setCachedAt(this.dao.dateConverter.parseDateTime(cursor.isNull(cachedAtIndex) ? null : cursor.getString(cachedAtIndex)));
            arrayList.add(autoTicket);
        }
        return arrayList;
    }
}
