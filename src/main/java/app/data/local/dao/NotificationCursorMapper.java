package app.data.local.dao;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.Notification;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Builds Notification objects from a cursor over the paged join query, turning stored strings back
 * into DateTime with the DAO's converter.
 */
public class NotificationCursorMapper extends h0.z.v.a<Notification> {
    public final NotificationDaoImpl dao;

    public NotificationCursorMapper(NotificationDaoImpl notificationDaoImpl, h0.z.m database, h0.z.o query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(database, query, inTransaction, registerObserver, tables);
        this.dao = notificationDaoImpl;
    }

    @Override
    public List<Notification> i(Cursor cursor) {
        // Column positions are looked up by name once, before the loop. The joined cursor holds
        // two columns named id.
        int idIndex = h0.v.a0.b.C(cursor, "id");
        int resourceIdIndex = h0.v.a0.b.C(cursor, "resourceId");
        int resourceTypeIndex = h0.v.a0.b.C(cursor, "resourceType");
        int resourceIndex = h0.v.a0.b.C(cursor, "resource");
        int actionIndex = h0.v.a0.b.C(cursor, "action");
        int sentAtIndex = h0.v.a0.b.C(cursor, "sentAt");
        int seenAtIndex = h0.v.a0.b.C(cursor, "seenAt");
        int expiresAtIndex = h0.v.a0.b.C(cursor, "expiresAt");
        int textIndex = h0.v.a0.b.C(cursor, "text");
        int sendPushIndex = h0.v.a0.b.C(cursor, "sendPush");
        int centerIdIndex = h0.v.a0.b.C(cursor, "centerId");
        int asleepIndex = h0.v.a0.b.C(cursor, "asleep");
        int notificationMessageIdIndex = h0.v.a0.b.C(cursor, "notificationMessageId");
        int recipientIdIndex = h0.v.a0.b.C(cursor, "recipientId");
        int recipientTypeIndex = h0.v.a0.b.C(cursor, "recipientType");
        int createdAtIndex = h0.v.a0.b.C(cursor, "createdAt");
        int updatedAtIndex = h0.v.a0.b.C(cursor, "updatedAt");
        int cachedAtIndex = h0.v.a0.b.C(cursor, "cachedAt");
        int duplicateIdIndex = h0.v.a0.b.C(cursor, "id");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String resourceId = cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex);
            String resourceType = cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex);
            String resource = cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex);
            String action = cursor.isNull(actionIndex) ? null : cursor.getString(actionIndex);
            DateTime sentAt = this.dao.converters.toDateTime(cursor.isNull(sentAtIndex) ? null : cursor.getString(sentAtIndex));
            DateTime seenAt = this.dao.converters.toDateTime(cursor.isNull(seenAtIndex) ? null : cursor.getString(seenAtIndex));
            DateTime expiresAt = this.dao.converters.toDateTime(cursor.isNull(expiresAtIndex) ? null : cursor.getString(expiresAtIndex));
            String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
            // Boolean columns come back with three states: NULL stays null, 0 is false and any
            // other value, such as 2, is true.
            Integer sendPushValue = cursor.isNull(sendPushIndex) ? null : Integer.valueOf(cursor.getInt(sendPushIndex));
            Boolean sendPush = sendPushValue == null ? null : Boolean.valueOf(sendPushValue.intValue() != 0);
            String centerId = cursor.isNull(centerIdIndex) ? null : cursor.getString(centerIdIndex);
            Integer asleepValue = cursor.isNull(asleepIndex) ? null : Integer.valueOf(cursor.getInt(asleepIndex));
            Boolean asleep = asleepValue == null ? null : Boolean.valueOf(asleepValue.intValue() != 0);
            // Numeric ids are read with getInt, matching how the insert binds them as integers.
            Integer notificationMessageId = cursor.isNull(notificationMessageIdIndex) ? null : Integer.valueOf(cursor.getInt(notificationMessageIdIndex));
            Integer recipientId = cursor.isNull(recipientIdIndex) ? null : Integer.valueOf(cursor.getInt(recipientIdIndex));
            String recipientType = cursor.isNull(recipientTypeIndex) ? null : cursor.getString(recipientTypeIndex);
            // the second "id" column (from the join) is read but its value is not used
            if (!cursor.isNull(duplicateIdIndex)) {
                cursor.getString(duplicateIdIndex);
            }
            // The constructor takes no timestamps. createdAt, updatedAt and cachedAt are set
            // through setters right after it.
            Notification notification = new Notification(id, resourceId, resourceType, resource, action, sentAt, seenAt, expiresAt, text, sendPush, centerId, asleep, notificationMessageId, recipientId, recipientType);
            notification.setCreatedAt(this.dao.converters.toDateTime(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)));
            notification.setUpdatedAt(this.dao.converters.toDateTime(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex)));
            notification.setCachedAt(this.dao.converters.toDateTime(cursor.isNull(cachedAtIndex) ? null : cursor.getString(cachedAtIndex)));
            arrayList.add(notification);
        }
        return arrayList;
    }
}
