/*
 * Room data access for the Notification table: bulk upsert, single and full deletes, and a paged
 * read joined to a pagination index. Writes use adapters and a shared statement prepared once in
 * the constructor. Each write method wraps its statement in its own transaction, so a failure
 * leaves nothing half applied. Reads return a DataSource.Factory whose sources are
 * NotificationCursorMapper instances; they reuse this object's DateConverter to decode the same
 * text and integer encodings that the insert adapter writes.
 */
package app.data.local.dao;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.old.core.data.local.model.Notification;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.activity.converter.DateConverter;

public final class NotificationDaoImpl implements NotificationDao {
    /**
     * One converter instance serves both directions: formatting when binding here and parsing in
     * NotificationCursorMapper.
     */
    public final DateConverter converters = new DateConverter();
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<Notification> deleteAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<Notification> insertAdapter;

    public NotificationDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds a Notification to the upsert; with OR REPLACE, a row that collides on a unique or
        // primary key is removed and the new one is written in its place.
        this.insertAdapter = new EntityInsertionAdapter<Notification>(database) {

            @Override
            public String createQuery() {
                // The 18 placeholders are bound by position in bind, so this column list and the
                // index numbers there must stay in the same order.
                return "INSERT OR REPLACE INTO `Notification` (`id`,`resourceId`,`resourceType`,`resource`,`action`,`sentAt`,`seenAt`,`expiresAt`,`text`,`sendPush`,`centerId`,`asleep`,`notificationMessageId`,`recipientId`,`recipientType`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Notification notification) {
                Integer sendPushValue;
                // Every nullable field follows the same pattern: a null value is bound as SQL
                // NULL, otherwise the typed bind is used.
                if (notification.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, notification.getId());
                }
                if (notification.getResourceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notification.getResourceId());
                }
                if (notification.getResourceType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notification.getResourceType());
                }
                if (notification.getResource() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, notification.getResource());
                }
                if (notification.getAction() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, notification.getAction());
                }
                // Dates are stored as the converter's text; if formatting yields null, the column
                // is NULL.
                String sentAt = NotificationDaoImpl.this.converters.formatDateTime(notification.getSentAt());
                if (sentAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, sentAt);
                }
                String seenAt = NotificationDaoImpl.this.converters.formatDateTime(notification.getSeenAt());
                if (seenAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, seenAt);
                }
                String expiresAt = NotificationDaoImpl.this.converters.formatDateTime(notification.getExpiresAt());
                if (expiresAt == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, expiresAt);
                }
                if (notification.getText() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, notification.getText());
                }
                Boolean sendPush = notification.getSendPush();
                // asleepValue starts null and is set only when the flag is non-null, so a null
                // flag reaches bindNull below.
                Integer asleepValue = null;
                if (sendPush == null) {
                    sendPushValue = null;
                } else {
                    // Booleans become 1 or 0, which NotificationCursorMapper turns back into true
                    // or false. Null is kept as NULL, so all three states survive a round trip.
                    sendPushValue = Integer.valueOf(notification.getSendPush().booleanValue() ? 1 : 0);
                }
                if (sendPushValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, sendPushValue.intValue());
                }
                if (notification.getCenterId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, notification.getCenterId());
                }
                if (notification.getAsleep() != null) {
                    asleepValue = Integer.valueOf(notification.getAsleep().booleanValue() ? 1 : 0);
                }
                if (asleepValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, asleepValue.intValue());
                }
                if (notification.getNotificationMessageId() == null) {
                    statement.bindNull(13);
                } else {
                    // The Integer ids are unboxed and widened to long for bindLong.
                    statement.bindLong(13, notification.getNotificationMessageId().intValue());
                }
                if (notification.getRecipientId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, notification.getRecipientId().intValue());
                }
                if (notification.getRecipientType() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, notification.getRecipientType());
                }
                String createdAt = NotificationDaoImpl.this.converters.formatDateTime(notification.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, createdAt);
                }
                String updatedAt = NotificationDaoImpl.this.converters.formatDateTime(notification.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, updatedAt);
                }
                String cachedAt = NotificationDaoImpl.this.converters.formatDateTime(notification.getCachedAt());
                if (cachedAt == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, cachedAt);
                }
            }
        };
        // Deletes by id alone; the other fields of the passed Notification play no part in the
        // match.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Notification>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `Notification` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Notification notification) {
                if (notification.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, notification.getId());
                }
            }
        };
        new AtomicBoolean(false);
        // A shared statement is compiled once and lent out through acquire and release, so each
        // use must hand it back.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Removes every notification row; this statement leaves paginationindex rows
                // untouched.
                return "DELETE FROM notification";
            }
        };
    }

    @Override
    public void delete(Notification notification) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // The finally block runs endTransaction() even when the delete throws, so every beginTransaction() is matched by an
        // endTransaction().
        try {
            this.deleteAdapter.handle(notification);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before the try and handed back through release() in finally, after endTransaction(),
        // whether or not it ran.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public DataSource.Factory<Integer, Notification> get(String paginationKey) {
        // The query is acquired and bound once here and shared by every source the factory
        // creates. The join keeps only notifications listed under the given key, and DISTINCT
        // drops repeated joined rows. Ordering by seenAt compares the stored text, with NULL
        // seenAt first because SQLite sorts NULL lowest in ascending order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM notification INNER JOIN paginationindex ON paginationIndex.id = notification.id AND paginationIndex.paginationKey = ? ORDER BY notification.seenAt", 1);
        query.bindString(1, paginationKey);
        return new DataSource.Factory<Integer, Notification>() {

            @Override
            public DataSource<Integer, Notification> create() {
                // Each create() call makes a new source. Passing both table names makes Room
                // invalidate the source when either table changes, and false means pages are not
                // loaded inside a transaction.
                return new NotificationCursorMapper(NotificationDaoImpl.this, NotificationDaoImpl.this.database, query, false, true, "notification", "paginationindex");
            }
        };
    }

    @Override
    public void insertAll(List<? extends Notification> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows are inserted in one transaction: if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole list.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
