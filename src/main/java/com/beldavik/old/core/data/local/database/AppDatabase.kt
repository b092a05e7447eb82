/*
 * Declares the app's Room database: the annotation lists the entities and schema version, the
 * abstract class exposes one DAO getter per table for Room to implement, and the companion lazily
 * builds one shared instance. Building it registers the migrations from DatabaseMigrations, a
 * destructive fallback, main-thread queries and a creation callback that schedules
 * AccessTokenMigrator. Callers reach tables through getInstance(context) followed by a DAO getter;
 * AccessTokenMigrator itself calls getInstance to insert its token.
 */
package com.beldavik.old.core.data.local.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.concurrent.AppExecutors
import app.data.local.dao.AccessTokenDao
import app.data.local.dao.ActivityDao
import app.data.local.dao.ActivityGroupDao
import app.data.local.dao.AdminDao
import app.data.local.dao.AdmissionDao
import app.data.local.dao.AgreementDao
import app.data.local.dao.AppConfigDao
import app.data.local.dao.AutoTicketDao
import app.data.local.dao.EvteNorDao
import app.data.local.dao.CenterDao
import app.data.local.dao.CenterItemCategoryDao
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
import app.data.local.dao.ProfessionalDao
import app.data.local.dao.PurchaseDao
import app.data.local.dao.StatusDao
import app.data.local.dao.SuscriptionDao
import app.data.local.dao.SuscriptionPaymentDao
import app.data.local.dao.TicketDao
import app.data.local.dao.UserDao
import app.data.database.DatabaseMigrations
import app.cache.model.PageCursor
import app.cache.model.ResourceEntity
import com.beldavik.cleanarch.login.login.data.AccessToken
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.ActivityGroup
import com.beldavik.old.core.data.local.model.Admin
import com.beldavik.old.core.data.local.model.Admission
import com.beldavik.old.core.data.local.model.Agreement
import com.beldavik.old.core.data.local.model.AppConfig
import com.beldavik.old.core.data.local.model.AutoTicket
import com.beldavik.old.core.data.local.model.Center
import com.beldavik.old.core.data.local.model.CenterItem
import com.beldavik.old.core.data.local.model.CenterItemCategory
import com.beldavik.old.core.data.local.model.CreditCard
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.InboxMessage
import com.beldavik.old.core.data.local.model.Leaderboard
import com.beldavik.old.core.data.local.model.LeaderboardRow
import com.beldavik.old.core.data.local.model.MitaLix
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.core.data.local.model.NotificationSettings
import com.beldavik.old.core.data.local.model.Professional
import com.beldavik.old.core.data.local.model.ProfessionalBio
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.Suscription
import com.beldavik.old.core.data.local.model.SuscriptionPayment
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.core.data.local.model.User

/**
 * Room compares version 4 with the version stored in the database file and, on an upgrade, looks
 * for a migration chain in ALL_MIGRATIONS; exportSchema false means no schema JSON is written.
 */
@androidx.room.Database(
        // One entity per table that AppDatabase_Impl creates, in its createAllTables order.
        // PageCursor is the PaginationIndex row and ResourceEntity the UserFavorite row.
        entities = [(AccessToken::class), (Activity::class), (ActivityGroup::class),
        (Agreement::class), (AppConfig::class), (Admin::class), (Admission::class),
        (AutoTicket::class), (EvteNor::class), (Center::class), (CenterItem::class),
        (CenterItemCategory::class), (MitaLix::class), (CreditCard::class),
        (InboxMessage::class), (Leaderboard::class), (LeaderboardRow::class),
        (Notification::class), (NotificationSettings::class), (PageCursor::class),
        (Professional::class), (ProfessionalBio::class), (Purchase::class),
        (Suscription::class), (SuscriptionPayment::class), (Ticket::class), (User::class),
        (ResourceEntity::class)],
        version = 4,
        exportSchema = false
)
/**
 * Room generates the concrete subclass, and each abstract getter returns the DAO that generated
 * code builds for it; the getters' order does not need to match the entity list.
 */
open abstract class AppDatabase : RoomDatabase() {
    abstract fun accessTokenDao(): AccessTokenDao
    abstract fun activityDao(): ActivityDao
    abstract fun activityGroupDao(): ActivityGroupDao
    abstract fun adminDao(): AdminDao
    abstract fun admissionDao(): AdmissionDao
    abstract fun agreementDao(): AgreementDao
    abstract fun appConfigDao(): AppConfigDao
    abstract fun autoTicketDao(): AutoTicketDao
    abstract fun evteNorDao(): EvteNorDao
    abstract fun centerDao(): CenterDao
    abstract fun centerItemCategoryDao(): CenterItemCategoryDao
    abstract fun centerItemDao(): CenterItemDao
    abstract fun mitaLixDao(): MitaLixDao
    // PaginationIndex table
    abstract fun paginationIndexDao(): CounterDao
    abstract fun creditCardDao(): CreditCardDao
    abstract fun inboxMessageDao(): InboxMessageDao
    abstract fun leaderboardDao(): LeaderboardDao
    abstract fun leaderboardRowDao(): LeaderboardRowDao
    abstract fun notificationDao(): NotificationDao
    abstract fun notificationSettingsDao(): NotificationSettingsDao
    abstract fun professionalBioDao(): ProfessionalBioDao
    abstract fun professionalDao(): ProfessionalDao
    abstract fun purchaseDao(): PurchaseDao
    // UserFavorite table
    abstract fun userFavoriteDao(): StatusDao
    abstract fun suscriptionDao(): SuscriptionDao
    abstract fun suscriptionPaymentDao(): SuscriptionPaymentDao
    abstract fun ticketDao(): TicketDao
    abstract fun userDao(): UserDao


    companion object {
        /**
         * Volatile makes the write inside synchronized visible to threads that read instance on
         * the unsynchronized fast path in getInstance.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The creation callback hands the migrator to this object's diskIO executor rather than
         * running it inside onCreate.
         */
        private val executors = AppExecutors.instance

        // Moves the access token of the old SQLite database into Room once the database is created.
        private val callback = object : RoomDatabase.Callback() {
            // Room calls onCreate only when it creates the database for the first time, not on
            // later opens or upgrades, so the token move is attempted once per fresh database.
            override fun onCreate(db: SupportSQLiteDatabase) {
                executors.diskIO.execute(AccessTokenMigrator)
            }
        }

        /**
         * This is the file name Room opens; changing it would start a new, empty database and
         * leave the old file unused.
         */
        private val databaseName = "RoomAppDatabase"

        /**
         * Double-checked locking: the first null check skips the lock once the database is built,
         * and the second, inside synchronized on the companion, stops two threads that both saw
         * null from building two databases.
         */
        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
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
