package app.data.local.dao;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.AutoTicket;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Builds AutoTicket objects from a query cursor, using the DAO's converters for the dates, the
 * date-times and the weekday list.
 */
public class AutoTicketCursorMapper extends h0.z.v.a<AutoTicket> {
    public final AutoTicketDaoImpl dao;

    public AutoTicketCursorMapper(AutoTicketDaoImpl autoTicketDaoImpl, h0.z.m database, h0.z.o query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(database, query, inTransaction, registerObserver, tables);
        this.dao = autoTicketDaoImpl;
    }

    @Override
    public List<AutoTicket> i(Cursor cursor) {
        // Column positions are looked up by name once, before the loop, so each row is read by
        // index only.
        int idIndex = h0.v.a0.b.C(cursor, "id");
        int suscriptionIdIndex = h0.v.a0.b.C(cursor, "suscriptionId");
        int startingAtIndex = h0.v.a0.b.C(cursor, "startingAt");
        int startingTimeStringIndex = h0.v.a0.b.C(cursor, "startingTimeString");
        int endingTimeStringIndex = h0.v.a0.b.C(cursor, "endingTimeString");
        int activityIdIndex = h0.v.a0.b.C(cursor, "activityId");
        int professionalIdIndex = h0.v.a0.b.C(cursor, "professionalId");
        int endingAtIndex = h0.v.a0.b.C(cursor, "endingAt");
        int wdaysIndex = h0.v.a0.b.C(cursor, "wdays");
        int createdAtIndex = h0.v.a0.b.C(cursor, "createdAt");
        int updatedAtIndex = h0.v.a0.b.C(cursor, "updatedAt");
        int cachedAtIndex = h0.v.a0.b.C(cursor, "cachedAt");
        int duplicateIdIndex = h0.v.a0.b.C(cursor, "id");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String suscriptionId = cursor.isNull(suscriptionIdIndex) ? null : cursor.getString(suscriptionIdIndex);
            // A NULL column passes null into the converter, so the converter has to accept null.
            LocalDate startingAt = this.dao.dateConverter.toLocalDate(cursor.isNull(startingAtIndex) ? null : cursor.getString(startingAtIndex));
            String startingTimeString = cursor.isNull(startingTimeStringIndex) ? null : cursor.getString(startingTimeStringIndex);
            String endingTimeString = cursor.isNull(endingTimeStringIndex) ? null : cursor.getString(endingTimeStringIndex);
            String activityId = cursor.isNull(activityIdIndex) ? null : cursor.getString(activityIdIndex);
            String professionalId = cursor.isNull(professionalIdIndex) ? null : cursor.getString(professionalIdIndex);
            LocalDate endingAt = this.dao.dateConverter.toLocalDate(cursor.isNull(endingAtIndex) ? null : cursor.getString(endingAtIndex));
            List<Integer> wdays = this.dao.listConverter.toIntegerList(cursor.isNull(wdaysIndex) ? null : cursor.getString(wdaysIndex));
            // the second "id" column is read but its value is not used
            if (!cursor.isNull(duplicateIdIndex)) {
                cursor.getString(duplicateIdIndex);
            }
            // The constructor takes only the scheduling fields. The three timestamps are set
            // afterwards, so a new timestamp column needs its own setter call here.
            AutoTicket autoTicket = new AutoTicket(id, suscriptionId, startingAt, startingTimeString, endingTimeString, activityId, professionalId, endingAt, wdays);
            autoTicket.setCreatedAt(this.dao.dateTimeConverter.toDateTime(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)));
            autoTicket.setUpdatedAt(this.dao.dateTimeConverter.toDateTime(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex)));
            autoTicket.setCachedAt(this.dao.dateTimeConverter.toDateTime(cursor.isNull(cachedAtIndex) ? null : cursor.getString(cachedAtIndex)));
            arrayList.add(autoTicket);
        }
        return arrayList;
    }
}
