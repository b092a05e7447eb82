package app.data.local.dao;

import com.beldavik.old.core.data.local.model.Notification;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.activity.converter.DateConverter;

/**
 * Reads and writes Notification rows. All DateTime values go to and from their stored string form
 * through the one DateConverter held here.
 */
public final class NotificationDaoImpl implements NotificationDao {
    public final DateConverter converters = new DateConverter();
    public final h0.z.m database;
    public final h0.z.g<Notification> deleteAdapter;
    public final h0.z.r deleteAllStatement;
    public final h0.z.h<Notification> insertAdapter;

    public NotificationDaoImpl(h0.z.m database) {
        this.database = database;
        this.insertAdapter = new h0.z.h<Notification>(database) {

            @Override
            public String c() {
                // The 18 column names and 18 placeholders match by position the index numbers used
                // in e(), so adding or reordering a column means changing both. With OR REPLACE, a
                // row that clashes on a unique key replaces the stored row instead of failing the
                // insert, so writing a cached notification again overwrites it.
                return "INSERT OR REPLACE INTO `Notification` (`id`,`resourceId`,`resourceType`,`resource`,`action`,`sentAt`,`seenAt`,`expiresAt`,`text`,`sendPush`,`centerId`,`asleep`,`notificationMessageId`,`recipientId`,`recipientType`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(h0.b0.a.f statement, Notification notification) {
                // Each nullable field is tested first, so a null takes its own branch and is never
                // passed on as a value.
                Integer sendPushValue;
                if (notification.getId() == null) {
                    statement.J(1);
                } else {
                    statement.k(1, notification.getId());
                }
                if (notification.getResourceId() == null) {
                    statement.J(2);
                } else {
                    statement.k(2, notification.getResourceId());
                }
                if (notification.getResourceType() == null) {
                    statement.J(3);
                } else {
                    statement.k(3, notification.getResourceType());
                }
                if (notification.getResource() == null) {
                    statement.J(4);
                } else {
                    statement.k(4, notification.getResource());
                }
                if (notification.getAction() == null) {
                    statement.J(5);
                } else {
                    statement.k(5, notification.getAction());
                }
                // Date-times are stored as the converter's strings. A null DateTime and a null
                // converter result both take the null branch.
                String sentAt = NotificationDaoImpl.this.converters.fromDateTime(notification.getSentAt());
                if (sentAt == null) {
                    statement.J(6);
                } else {
                    statement.k(6, sentAt);
                }
                String seenAt = NotificationDaoImpl.this.converters.fromDateTime(notification.getSeenAt());
                if (seenAt == null) {
                    statement.J(7);
                } else {
                    statement.k(7, seenAt);
                }
                String expiresAt = NotificationDaoImpl.this.converters.fromDateTime(notification.getExpiresAt());
                if (expiresAt == null) {
                    statement.J(8);
                } else {
                    statement.k(8, expiresAt);
                }
                if (notification.getText() == null) {
                    statement.J(9);
                } else {
                    statement.k(9, notification.getText());
                }
                // Stored as 1 for true and 0 for false, with null kept apart from false. The
                // cursor mapper reads any nonzero value back as true.
                Boolean sendPush = notification.getSendPush();
                Integer asleepValue = null;
                if (sendPush == null) {
                    sendPushValue = null;
                } else {
                    sendPushValue = Integer.valueOf(notification.getSendPush().booleanValue() ? 1 : 0);
                }
                if (sendPushValue == null) {
                    statement.J(10);
                } else {
                    statement.x(10, sendPushValue.intValue());
                }
                if (notification.getCenterId() == null) {
                    statement.J(11);
                } else {
                    statement.k(11, notification.getCenterId());
                }
                if (notification.getAsleep() != null) {
                    asleepValue = Integer.valueOf(notification.getAsleep().booleanValue() ? 1 : 0);
                }
                if (asleepValue == null) {
                    statement.J(12);
                } else {
                    statement.x(12, asleepValue.intValue());
                }
                if (notification.getNotificationMessageId() == null) {
                    // notificationMessageId and recipientId are bound as integers, while the other
                    // ids are bound as strings.
                    statement.J(13);
                } else {
                    statement.x(13, notification.getNotificationMessageId().intValue());
                }
                if (notification.getRecipientId() == null) {
                    statement.J(14);
                } else {
                    statement.x(14, notification.getRecipientId().intValue());
                }
                if (notification.getRecipientType() == null) {
                    statement.J(15);
                } else {
                    statement.k(15, notification.getRecipientType());
                }
                String createdAt = NotificationDaoImpl.this.converters.fromDateTime(notification.getCreatedAt());
                if (createdAt == null) {
                    statement.J(16);
                } else {
                    statement.k(16, createdAt);
                }
                String updatedAt = NotificationDaoImpl.this.converters.fromDateTime(notification.getUpdatedAt());
                if (updatedAt == null) {
                    statement.J(17);
                } else {
                    statement.k(17, updatedAt);
                }
                String cachedAt = NotificationDaoImpl.this.converters.fromDateTime(notification.getCachedAt());
                if (cachedAt == null) {
                    statement.J(18);
                } else {
                    statement.k(18, cachedAt);
                }
            }
        };
        this.deleteAdapter = new h0.z.g<Notification>(database) {

            @Override
            public String c() {
                // Only the id is bound, so the other fields of the given Notification have no
                // effect on which row matches.
                return "DELETE FROM `Notification` WHERE `id` = ?";
            }

            @Override
            public void e(h0.b0.a.f statement, Notification notification) {
                if (notification.getId() == null) {
                    statement.J(1);
                } else {
                    statement.k(1, notification.getId());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAllStatement = new h0.z.r(database) {

            @Override
            public String c() {
                return "DELETE FROM autoticket";
            }
        };
    }

    @Override
    public void delete(Notification notification) {
        this.database.b();
        this.database.a();
        this.database.g();
        // The finally block runs h() even when the delete throws, so every g() is matched by an
        // h().
        try {
            this.deleteAdapter.f(notification);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        // The statement is taken before the try and handed back through d() in finally, after h(),
        // whether or not it ran.
        h0.b0.a.f statement = this.deleteAllStatement.a();
        this.database.a();
        this.database.g();
        try {
            statement.l();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteAllStatement.d(statement);
        }
    }

    @Override
    public h0.w.e_2.a<Integer, Notification> get(String paginationKey) {
        // Returns only notifications with a paginationindex entry for the given key, ordered by
        // seenAt. The one placeholder is filled with paginationKey. SELECT * puts both tables' id
        // columns in the cursor, and DISTINCT drops joined rows that are exact duplicates.
        final h0.z.o query = h0.z.o.e("SELECT DISTINCT * FROM notification INNER JOIN paginationindex ON paginationIndex.id = notification.id AND paginationIndex.paginationKey = ? ORDER BY notification.seenAt", 1);
        query.k(1, paginationKey);
        return new h0.w.e_2.a<Integer, Notification>() {

            @Override
            public h0.w.e_2<Integer, Notification> a() {
                // Each call builds a new mapper, and all of them share the one bound query.
                return new NotificationCursorMapper(NotificationDaoImpl.this, NotificationDaoImpl.this.database, query, false, true, "notification", "paginationindex");
            }
        };
    }

    @Override
    public void insertAll(List<? extends Notification> list) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            // The whole list is written inside a single g()/h() pair, with the same try/finally
            // order as delete().
            this.insertAdapter.f(list);
            this.database.k();
        } finally {
            this.database.h();
        }
    }
}
