/*
 * Builds Notification objects from the cursor rows of one page for Room's limit/offset paging.
 * convertRows resolves each column index by name. For every row it reads strings directly, turns
 * text timestamps into DateTime through the DateConverter held by the NotificationDaoImpl, and
 * decodes integer flags into three-state Booleans. The column names and encodings mirror what
 * NotificationDaoImpl's insert adapter writes, so a change to one side needs the same change on
 * the other.
 */
package app.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.Notification;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class NotificationCursorMapper extends LimitOffsetDataSource<Notification> {
    /**
     * Source of the shared DateConverter; the same DAO creates this mapper from its paging
     * factory.
     */
    public final NotificationDaoImpl dao;

    public NotificationCursorMapper(NotificationDaoImpl notificationDaoImpl, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(database, query, inTransaction, registerObserver, tables);
        this.dao = notificationDaoImpl;
    }

    @Override
    public List<Notification> convertRows(Cursor cursor) {
        // Each lookup throws IllegalArgumentException if the joined result has no column of that
        // name, so a schema mismatch fails at the first page load instead of filling fields
        // wrongly.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
        int resourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
        int resourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource");
        int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action");
        int sentAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentAt");
        int seenAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seenAt");
        int expiresAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
        int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        int sendPushIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendPush");
        int centerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
        int asleepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asleep");
        int notificationMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationMessageId");
        int recipientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientId");
        int recipientTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientType");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
        int duplicateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Capacity matches the page's row count; a page with no rows gives an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String resourceId = cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex);
            String resourceType = cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex);
            String resource = cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex);
            String action = cursor.isNull(actionIndex) ? null : cursor.getString(actionIndex);
            // sentAt, seenAt and expiresAt are stored as text; a NULL column reaches parseDateTime
            // as null.
            DateTime sentAt = this.dao.converters.parseDateTime(cursor.isNull(sentAtIndex) ? null : cursor.getString(sentAtIndex));
            DateTime seenAt = this.dao.converters.parseDateTime(cursor.isNull(seenAtIndex) ? null : cursor.getString(seenAtIndex));
            DateTime expiresAt = this.dao.converters.parseDateTime(cursor.isNull(expiresAtIndex) ? null : cursor.getString(expiresAtIndex));
            String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
            // Flags are stored as integers: NULL stays null, 0 becomes false and any other value
            // true, so a stored 1 or 2 both read as Boolean.TRUE. The null check on the next line
            // keeps a missing flag apart from false.
            Integer sendPushValue = cursor.isNull(sendPushIndex) ? null : Integer.valueOf(cursor.getInt(sendPushIndex));
            Boolean sendPush = sendPushValue == null ? null : Boolean.valueOf(sendPushValue.intValue() != 0);
            String centerId = cursor.isNull(centerIdIndex) ? null : cursor.getString(centerIdIndex);
            Integer asleepValue = cursor.isNull(asleepIndex) ? null : Integer.valueOf(cursor.getInt(asleepIndex));
            Boolean asleep = asleepValue == null ? null : Boolean.valueOf(asleepValue.intValue() != 0);
            // Numeric ids are read with getInt and boxed, so a NULL column stays null instead of
            // becoming 0.
            Integer notificationMessageId = cursor.isNull(notificationMessageIdIndex) ? null : Integer.valueOf(cursor.getInt(notificationMessageIdIndex));
            Integer recipientId = cursor.isNull(recipientIdIndex) ? null : Integer.valueOf(cursor.getInt(recipientIdIndex));
            String recipientType = cursor.isNull(recipientTypeIndex) ? null : cursor.getString(recipientTypeIndex);
            // the second "id" column (from the join) is read but its value is not used
            if (!cursor.isNull(duplicateIdIndex)) {
                cursor.getString(duplicateIdIndex);
            }
            Notification notification = new Notification(id, resourceId, resourceType, resource, action, sentAt, seenAt, expiresAt, text, sendPush, centerId, asleep, notificationMessageId, recipientId, recipientType);
            // These timestamps are not constructor arguments, so they are applied afterwards
            // through setters.
            notification.setCreatedAt(this.dao.converters.parseDateTime(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)));
            notification.setUpdatedAt(this.dao.converters.parseDateTime(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex)));
            notification.setCachedAt(this.dao.converters.parseDateTime(cursor.isNull(cachedAtIndex) ? null : cursor.getString(cachedAtIndex)));
            arrayList.add(notification);
        }
        return arrayList;
    }
}
