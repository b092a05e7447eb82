package com.beldavik.old.core.data.local.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.concurrent.AppExecutors
import app.data.local.dao.AccessTokenDao
import app.data.local.dao.ActivityDao
import app.main.base.core.data.local.dao.ActivityGroupDao
import app.data.local.dao.AdminDao
import app.data.local.dao.AdmissionDao
import app.data.local.dao.AgreementDao
import app.data.local.dao.AppConfigDao
import app.data.local.dao.AutoTicketDao
import app.data.local.dao.EvteNorDao
import app.data.local.dao.CenterDao
import app.data.local.dao.CenterItemCategoryDao2
import app.data.local.dao.CenterItemDao
import app.data.local.dao.MitaLixDao
import app.data.local.dao.CounterDao
import app.data.local.dao.CreditCardDao
import app.data.local.dao.InboxMessageDao
import app.data.local.dao.LeaderboardDao
import app.data.local.dao.LeaderboardRowDao
import app.data.local.dao.NotificationDao
import app.data.local.dao.NotificationSettingsDao
import app.data.local.dao.ProfessionalBioDao
import app.data.local.dao.ProfessionalDao2
import app.data.local.dao.PurchaseDao
import app.data.local.dao.StatusDao
import app.data.local.dao.SuscriptionDao
import app.data.local.dao.SuscriptionPaymentDao
import app.data.local.dao.TicketDao
import app.data.local.dao.UserDao
import app.data.database.DatabaseMigrations
import com.beldavik.cleanarch.login.login.data.AccessToken

/**
 * Adding, removing or changing an entity needs a higher version and a matching migration.
 * exportSchema is off, so no schema file records the change.
 */
@androidx.room.Database(
        entities = [(DeviceToken::class), (InboxMessage::class), (ChatConversation::class),
        (Address::class), (Notification::class), (Product::class),
        (AccessToken::class), (NotificationSetting::class), (Counter::class), (CacheMeta::class),
        (Account::class), (LeaderboardData::class), (Ticket::class), (Payment::class),
        (Category::class), (Album::class), (AutoTicket::class), (Task::class),
        (Center::class), (Agreement::class), (Admin::class), (CenterItem::class),
        (Contact::class), (Record::class), (Tag::class), (Leaderboard::class),
        (MitaLix::class), (CreditCard::class), (ChatRoom::class),
        (Media::class), (ActivityGroup::class)],
        version = 4,
        exportSchema = false
)
open abstract class AppDatabase : RoomDatabase() {
    abstract fun getAccessTokenDao(): AccessTokenDao
    abstract fun getActivityDao(): ActivityDao
    abstract fun getActivityGroupDao(): ActivityGroupDao
    abstract fun getAdminDao(): AdminDao
    abstract fun getAdmissionDao(): AdmissionDao
    abstract fun getAgreementDao(): AgreementDao
    abstract fun getAppConfigDao(): AppConfigDao
    abstract fun getAutoTicketDao(): AutoTicketDao
    abstract fun getEvteNorDao(): EvteNorDao
    abstract fun getCenterDao(): CenterDao
    abstract fun getCenterItemCategoryDao(): CenterItemCategoryDao2
    abstract fun getCenterItemDao(): CenterItemDao
    abstract fun getMitaLixDao(): MitaLixDao
    abstract fun getCounterDao(): CounterDao
    abstract fun getCreditCardDao(): CreditCardDao
    abstract fun getInboxMessageDao(): InboxMessageDao
    abstract fun getLeaderboardDao(): LeaderboardDao
    abstract fun getLeaderboardRowDao(): LeaderboardRowDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getNotificationSettingsDao(): NotificationSettingsDao
    abstract fun getProfessionalBioDao(): ProfessionalBioDao
    abstract fun getProfessionalDao(): ProfessionalDao2
    abstract fun getPurchaseDao(): PurchaseDao
    abstract fun getStatusDao(): StatusDao
    abstract fun getSuscriptionDao(): SuscriptionDao
    abstract fun getSuscriptionPaymentDao(): SuscriptionPaymentDao
    abstract fun getTicketDao(): TicketDao
    abstract fun getUserDao(): UserDao


    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees the fully built instance rather
         * than a stale null.
         */
        @Volatile
        private var instance: AppDatabase? = null

        private val executors = AppExecutors.instance

        // Moves the access token of the old SQLite database into Room once the database is created.
        private val callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // The insert runs on the disk executor, off the thread that is still opening this
                // database, because the migrator reaches it again through getInstance. onCreate
                // fires only when the Room file is first created.
                executors.diskIO.execute(AccessTokenMigrator)
            }
        }

        /**
         * Renaming this file opens a new, empty database, and onCreate runs again.
         */
        private val databaseName = "RoomAppDatabase"

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both missed the fast path from building two databases.
            return instance ?: synchronized(this) {
                // If ALL_MIGRATIONS has no path from the stored version to 4, Room drops and
                // recreates every table and local data is lost. Main-thread queries are allowed,
                // so callers may block the UI thread.
                instance ?: Room.databaseBuilder(context, AppDatabase::class.java, databaseName)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .addMigrations(*DatabaseMigrations.ALL_MIGRATIONS)
                        .addCallback(callback)
                        .build()
                        .also { instance = it }
            }
        }
    }
}
