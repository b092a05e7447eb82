/*
 * Creates, checks, drops and clears a local SQLite schema of 28 tables, and hands out 28 DAOs,
 * each built on first use. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in a
 * RoomOpenHelper and passes it to the SupportSQLiteOpenHelper factory from the configuration.
 * Table creation, schema validation, destructive drops and open-time setup therefore all run
 * through that delegate while the file is being opened. The CREATE statements, the expected
 * TableInfo definitions, the DROP list, the InvalidationTracker names and the DELETE list in
 * clearAllTables name the same tables in the same order, so a table change has to be made in all
 * of them together. Each DAO getter builds its implementation with this database the first time it
 * is called and caches it in a volatile field, guarded by one lock on the instance.
 */
package com.beldavik.old.core.data.local.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.local.dao.AccessTokenDao;
import app.data.local.dao.AccessTokenDaoImpl;
import app.data.local.dao.ActivityDao;
import app.data.local.dao.ActivityDaoImpl;
import app.data.local.dao.ActivityGroupDao;
import app.data.local.dao.ActivityGroupDaoImpl;
import app.data.local.dao.AdminDao;
import app.data.local.dao.AdminDao_Impl;
import app.data.local.dao.AdmissionDao;
import app.data.local.dao.AdmissionDaoImpl;
import app.data.local.dao.AgreementDao;
import app.data.local.dao.AgreementDao_Impl;
import app.data.local.dao.AppConfigDao;
import app.data.local.dao.AppConfigDaoImpl;
import app.data.local.dao.AutoTicketDao;
import app.data.local.dao.AutoTicketDaoImpl;
import app.data.local.dao.EvteNorDao;
import app.data.local.dao.EvteNorDaoImpl;
import app.data.local.dao.CenterDao;
import app.data.local.dao.CenterDaoImpl;
import app.data.local.dao.CenterItemCategoryDaoImpl;
import app.data.local.dao.CenterItemCategoryDao;
import app.data.local.dao.CenterItemDao;
import app.data.local.dao.CenterItemRoomDao;
import app.data.local.dao.MitaLixDao;
import app.data.local.dao.MitaLixDaoImpl;
import app.data.local.dao.CounterDao;
import app.data.local.dao.CreditCardDao;
import app.data.local.dao.CreditCardDaoImpl;
import app.data.local.dao.InboxMessageDao;
import app.data.local.dao.InboxMessageDao_Impl;
import app.data.local.dao.LeaderboardDao;
import app.data.local.dao.LeaderboardDaoImpl;
import app.data.local.dao.LeaderboardRowDao;
import app.data.local.dao.LeaderboardRowDaoImpl;
import app.data.local.dao.NotificationDao;
import app.data.local.dao.NotificationDaoImpl;
import app.data.local.dao.NotificationSettingsDao;
import app.data.local.dao.NotificationSettingsDaoImpl;
import app.data.local.dao.PaginationIndexDaoImpl;
import app.data.local.dao.ProfessionalBioDao;
import app.data.local.dao.ProfessionalBioDaoImpl;
import app.data.local.dao.ProfessionalDaoImpl;
import app.data.local.dao.ProfessionalDao;
import app.data.local.dao.PurchaseDao;
import app.data.local.dao.PurchaseDaoImpl;
import app.data.local.dao.StatusDao;
import app.data.local.dao.SuscriptionDao;
import app.data.local.dao.SuscriptionDaoImpl;
import app.data.local.dao.SuscriptionPaymentDao;
import app.data.local.dao.SuscriptionPaymentDao_Impl;
import app.data.local.dao.TicketDao;
import app.data.local.dao.TicketDaoImpl;
import app.data.local.dao.UserDao;
import app.data.local.dao.UserDaoImpl;
import app.data.local.dao.UserFavoriteDaoImpl;

import app.util.LiveDataExtensions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends AppDatabase with the schema steps RoomOpenHelper calls and with overrides of the DAO
 * getters. Its own state is the 28 cached DAO references. The delegate below also reads and writes
 * state held by RoomDatabase, namely mCallbacks and mDatabase.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * A blank final that the static initializer sets to 0, its only value. The value is not
     * assigned at the declaration, so it is not a compile-time constant. Other classes therefore
     * read it at run time instead of copying 0 into their own code.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Each DAO field starts null and is filled by its getter on the first call. volatile
     * guarantees that a non-null value read outside the lock refers to a fully built DAO. Without
     * it, another thread could see the reference before the object's construction was visible to
     * it.
     */
    public volatile AccessTokenDao _accessTokenDao;

    public volatile ActivityDao _activityDao;

    public volatile ActivityGroupDao _activityGroupDao;

    public volatile AdminDao _adminDao;

    public volatile AdmissionDao _admissionDao;

    public volatile AgreementDao _agreementDao;

    public volatile AppConfigDao _appConfigDao;

    public volatile AutoTicketDao _autoTicketDao;

    public volatile EvteNorDao _evteNorDao;

    public volatile CenterDao _centerDao;

    /**
     * Declared as CenterItemDao; centerItemDao stores a CenterItemRoomDao in it.
     */
    public volatile CenterItemDao _centerItemDao;

    public volatile CenterItemCategoryDao _centerItemCategoryDao;

    public volatile MitaLixDao _mitaLixDao;

    public volatile CreditCardDao _creditCardDao;

    public volatile InboxMessageDao _inboxMessageDao;

    public volatile LeaderboardDao _leaderboardDao;

    public volatile LeaderboardRowDao _leaderboardRowDao;

    public volatile NotificationDao _notificationDao;

    public volatile NotificationSettingsDao _notificationSettingsDao;

    /**
     * paginationIndexDao fills this CounterDao field with a PaginationIndexDaoImpl. CounterDao is
     * also the key getRequiredTypeConverters uses for it.
     */
    public volatile CounterDao _paginationIndexDao;

    public volatile ProfessionalDao _professionalDao;

    public volatile ProfessionalBioDao _professionalBioDao;

    public volatile PurchaseDao _purchaseDao;

    public volatile SuscriptionDao _suscriptionDao;

    public volatile SuscriptionPaymentDao _suscriptionPaymentDao;

    public volatile TicketDao _ticketDao;

    public volatile UserDao _userDao;

    /**
     * userFavoriteDao fills this StatusDao field with a UserFavoriteDaoImpl, and StatusDao is the
     * matching key in getRequiredTypeConverters.
     */
    public volatile StatusDao _userFavoriteDao;

    static {
        // Runs once, when the class is initialized, before any instance exists. A second
        // assignment to this blank final anywhere else would not compile.
        DEFAULT_VALUE = 0;
    }

    /**
     * Builds the open helper for this database from roomConfiguration. The delegate defined inline
     * holds every schema step. RoomOpenHelper decides when to call each step and checks the
     * identity hash, while the factory from the configuration builds the helper that owns the
     * file. Only the context and the name are copied from roomConfiguration into the helper's own
     * configuration.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration roomConfiguration) {
        // The number passed to Delegate is its version argument, and the two strings after the
        // delegate are the identity hash and a legacy hash. createAllTables stores the first
        // string in room_master_table, so that string and the one inserted there must stay
        // identical. If they differ, a freshly created file fails RoomOpenHelper's identity check
        // as soon as it is opened.
        final RoomOpenHelper roomOpenHelperCallback = new RoomOpenHelper(roomConfiguration, new RoomOpenHelper.Delegate(30) {
            // RoomOpenHelper calls this to build a new file, and again after dropAllTables during
            // a destructive migration. Every statement uses IF NOT EXISTS, so a table that already
            // exists is left exactly as it is, even if its columns differ. Such a table is not
            // repaired here; it only shows up later as a mismatch in onValidateSchema.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Tables are created in the same order onValidateSchema later checks them: AccessToken, Activity,
                // ActivityGroup, Agreement, then AppConfig and onward. Keeping both lists in one
                // order makes a missing table easy to spot. Each column list here must match the
                // expected columns in b name for name, type for type and NOT NULL for NOT NULL, or
                // b reports the table as a mismatch on the next open.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `AccessToken` (`id` TEXT NOT NULL, `serial` TEXT, `resourceId` TEXT NOT NULL, `resourceType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `apiAccessKeyId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Activity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `removed` INTEGER, `cancelMaxHours` INTEGER, `showAvailability` INTEGER, `showCenterRooms` INTEGER, `evteNorId` TEXT, `showProfessionals` INTEGER, `activitiesGroupId` TEXT, `showTicketsCount` INTEGER, `allowCustomersToManageAutopurchaseSettings` INTEGER, `preorderHours` INTEGER, `requireMessage` INTEGER, `warningText` TEXT, `preorderHoursLimit` INTEGER, `datesAvailableCache` TEXT, `admissionDurationMinutes` INTEGER, `wdays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ActivityGroup` (`id` TEXT NOT NULL, `name` TEXT, `evteNorId` TEXT, `removed` INTEGER, `description` TEXT, `orderIndex` INTEGER, `parentActivitiesGroupId` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Agreement` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `name` TEXT, `fulfilledAt` TEXT, `removed` INTEGER, `viewUrl` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // Admission's PRIMARY KEY is idForPhantom, the only NOT NULL column in that table,
                // while id may be NULL. Two Admission rows can therefore share the same id, or
                // both have none, as long as their idForPhantom values differ. The other three
                // tables in this batch key on id alone.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `AppConfig` (`id` TEXT NOT NULL, `name` TEXT, `appName` TEXT, `slug` TEXT, `removed` INTEGER, `deprecated` INTEGER, `appleBundle` TEXT, `appleId` TEXT, `androidBundle` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `appLogoSplash` TEXT, `minVersionRequired` TEXT, `googleClientId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Admin` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Admission` (`id` TEXT, `idForPhantom` TEXT NOT NULL, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `professionalId` TEXT, `removed` INTEGER, `linkedAdmissionId` TEXT, `capacityTotalCache` INTEGER, `validLinkedTicketsCache` INTEGER, `atQueueTicketsCache` INTEGER, `details` TEXT, `evteNorId` TEXT, `userDetails` TEXT, `fullLinkedAdmissionsIdsCache` TEXT, `centerRooms` TEXT, `liveUrl` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`idForPhantom`))", "CREATE TABLE IF NOT EXISTS `AutoTicket` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `startingAt` TEXT, `startingTimeString` TEXT, `endingTimeString` TEXT, `activityId` TEXT, `professionalId` TEXT, `endingAt` TEXT, `wdays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // paymentMethodService is the only NOT NULL column in EvteNor apart from
                // the key. Inserting a EvteNor without it fails at the database level, so
                // any code writing these rows must always supply it.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `EvteNor` (`id` TEXT NOT NULL, `name` TEXT, `centerId` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `main` INTEGER, `removed` INTEGER, `stripePublishableKey` TEXT, `avatar` TEXT, `avatarLight` TEXT, `phone` TEXT, `website` TEXT, `email` TEXT, `description` TEXT, `allowAppSignup` INTEGER, `timeZone` TEXT, `invoiceName` TEXT, `invoiceVatNumber` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `moduleCustom` INTEGER, `image` TEXT, `paymentMethodService` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Center` (`id` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, `moduleSignup` INTEGER, `appsShowBookButton` INTEGER, `appsShowMyTokensButton` INTEGER, `vatName` TEXT, `appsShowNextSessions` INTEGER, `moduleInboxMessages` INTEGER, `image` TEXT, `visibleAtAppBranchBuildingsCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `CenterItem` (`id` TEXT NOT NULL, `name` TEXT, `removed` INTEGER, `highlighted` INTEGER, `prepayPrice` REAL, `vat` TEXT, `captionForCustomers` TEXT, `description` TEXT, `currencyCode` TEXT, `stock` INTEGER, `evteNorId` TEXT, `centerCategoryId` TEXT, `image` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `CenterItemCategory` (`id` TEXT NOT NULL, `evteNorId` TEXT, `name` TEXT, `removed` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // values in Leaderboard is an SQL keyword, which is why identifiers are wrapped in
                // backticks; any raw query that names this column needs the quotes as well.
                // CreditCard in this batch keeps last4, expireYear and expireMonth as TEXT rather
                // than INTEGER.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `MitaLix` (`id` TEXT NOT NULL, `centerId` TEXT, `evteNorId` TEXT, `title` TEXT, `content` TEXT, `youtubeId` TEXT, `publishAt` TEXT, `shareUrl` TEXT, `image` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `CreditCard` (`id` TEXT NOT NULL, `last4` TEXT, `expireYear` TEXT, `expireMonth` TEXT, `brand` TEXT, `holder` TEXT, `suscriptionId` TEXT, `removed` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `InboxMessage` (`id` TEXT NOT NULL, `fromResourceId` TEXT, `fromResourceType` TEXT, `toResourceId` TEXT, `toResourceType` TEXT, `centerId` TEXT, `untilDate` TEXT, `title` TEXT, `message` TEXT, `removed` INTEGER, `readAt` TEXT, `pinUp` INTEGER, `modifier` INTEGER, `attachments` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Leaderboard` (`id` TEXT NOT NULL, `evteNorId` TEXT, `name` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `removed` INTEGER, `suscriptionsCanAddRow` INTEGER, `values` TEXT, `sortBy` TEXT, `leaderboardRowsCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // LeaderboardRow repeats all 14 User columns under a user_ prefix with the same
                // types. That copy is stored apart from the User table, and nothing in the schema
                // keeps the two in step. PaginationIndex is keyed on two columns, and its
                // paginationIndex is the only NOT NULL INTEGER column in the whole schema.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `LeaderboardRow` (`id` TEXT NOT NULL, `leaderboardId` TEXT, `suscriptionId` TEXT, `values` TEXT, `removed` INTEGER, `positionAtLeaderboard` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `user_id` TEXT, `user_name` TEXT, `user_surname` TEXT, `user_email` TEXT, `user_phone` TEXT, `user_avatar` TEXT, `user_tosSigned` INTEGER, `user_tosSignedAt` TEXT, `user_gender` TEXT, `user_birthday` TEXT, `user_emailVerified` INTEGER, `user_createdAt` TEXT, `user_updatedAt` TEXT, `user_cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Notification` (`id` TEXT NOT NULL, `resourceId` TEXT, `resourceType` TEXT, `resource` TEXT, `action` TEXT, `sentAt` TEXT, `seenAt` TEXT, `expiresAt` TEXT, `text` TEXT, `sendPush` INTEGER, `centerId` TEXT, `asleep` INTEGER, `notificationMessageId` INTEGER, `recipientId` INTEGER, `recipientType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `NotificationSettings` (`id` TEXT NOT NULL, `userId` TEXT, `purchaseConfirmPush` INTEGER, `purchaseConfirmEmail` INTEGER, `queueAlertPush` INTEGER, `queueAlertEmail` INTEGER, `cancelationAlertPush` INTEGER, `cancelationAlertEmail` INTEGER, `promoPush` INTEGER, `promoEmail` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `PaginationIndex` (`paginationKey` TEXT NOT NULL, `paginationIndex` INTEGER NOT NULL, `id` TEXT, PRIMARY KEY(`paginationKey`, `paginationIndex`))");
                // The unique index comes after the PaginationIndex table from the previous batch
                // because an index can only be created on an existing table. The key is
                // (paginationKey, paginationIndex) and the index is on (paginationKey, id). So the
                // key feed can hold ('feed', 0, 'a') and ('feed', 1, 'b'), but adding ('feed', 2,
                // 'a') breaks the index and ('feed', 1, 'c') breaks the key. SQLite lets a unique
                // index hold many NULLs, so rows with a NULL id never collide with each other.
                LiveDataExtensions.executeAll(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_PaginationIndex_paginationKey_id` ON `PaginationIndex` (`paginationKey`, `id`)", "CREATE TABLE IF NOT EXISTS `Professional` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ProfessionalBio` (`professionalId` TEXT NOT NULL, `bio` TEXT, `twitter` TEXT, `linkedin` TEXT, `instagram` TEXT, `facebook` TEXT, `youtube` TEXT, `position` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`professionalId`))", "CREATE TABLE IF NOT EXISTS `Purchase` (`id` TEXT NOT NULL, `paymentMethod` TEXT, `finalPrice` TEXT, `tokensTypeCaption` TEXT, `tokensTypeId` TEXT, `validFrom` TEXT, `endOfTermAt` TEXT, `quantity` INTEGER, `paidAt` TEXT, `customCaption` TEXT, `voucherUsedRate` INTEGER, `tokensCount` INTEGER, `extraDays` INTEGER, `captionCache` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `priceForAutopurchase` REAL, `discountForAutopurchase` REAL, `evteNorId` TEXT, `resourceId` TEXT, `resourceType` TEXT, `perTokenTypeAvailabilityDates` TEXT, `tokensTypes` TEXT, `suscriptionId` TEXT, `autopurchaseAtEndOfTerm` INTEGER, `vat` TEXT, `refunded` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // Ticket, SuscriptionPayment and the other tables in this batch keep createdAt,
                // updatedAt and cachedAt as nullable TEXT. SQLite orders and compares these values
                // as text, not as dates. User, the last table here, defines the 14 columns that
                // LeaderboardRow repeats.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `Suscription` (`id` TEXT NOT NULL, `centerId` TEXT, `userId` TEXT, `removed` INTEGER, `evteNorId` TEXT, `avatar` TEXT, `name` TEXT, `surname` TEXT, `phone` TEXT, `birthday` TEXT, `email` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `SuscriptionPayment` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `price` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `paid` INTEGER, `vat` TEXT, `paidAt` TEXT, `refundedAt` TEXT, `caption` TEXT, `resourceId` TEXT, `resourceType` TEXT, `stripeId` TEXT, `stripeSecret` TEXT, `statusMessage` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Ticket` (`id` TEXT NOT NULL, `admissionId` TEXT, `atQueue` INTEGER, `canceled` INTEGER, `suscriptionId` TEXT, `paid` INTEGER, `confirmed` INTEGER, `userDetails` TEXT, `centerId` TEXT, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `cancelMaxTime` TEXT, `evteNorId` TEXT, `liveUrl` TEXT, `timpStreamingReady` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `email` TEXT, `phone` TEXT, `avatar` TEXT, `tosSigned` INTEGER, `tosSignedAt` TEXT, `gender` TEXT, `birthday` TEXT, `emailVerified` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // UserFavorite is keyed on resourceId and resourceType together, so the same
                // resourceId may appear once for each distinct resourceType. Both values must be
                // non-null for an insert to succeed. It is the last of the 28 tables and, like the
                // two statements after it, runs through a direct db.execSQL call.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserFavorite` (`resourceId` TEXT NOT NULL, `resourceType` TEXT NOT NULL, `evteNorId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`resourceId`, `resourceType`))");
                // room_master_table is not one of the 28 app tables. It is never validated,
                // dropped, cleared or tracked, and it holds the identity row that RoomOpenHelper
                // reads when the file is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id makes repeated runs overwrite one row instead
                // of adding more. The hash string must equal the identity hash passed to
                // RoomOpenHelper after the delegate.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7050e311ac661aca4d93a17fe60faa0c')");
            }

            // Builds the expected TableInfo for each of the 28 tables in creation order, reads the
            // real definition with TableInfo.read and compares the two with equals. The first
            // table that differs ends the method with a failing ValidationResult whose message
            // shows both definitions, and the tables after it are never read. Only when all 28
            // match does it return a passing result with no message. RoomOpenHelper runs this
            // after migrations, so a migration that leaves any column, key or index different from
            // these definitions is rejected.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // AccessToken has 7 columns, but unlike the other tables its final column, added
                // through putAndGetSet, is apiAccessKeyId; AccessToken has no cachedAt. The number
                // passed to HashMap is only a starting capacity, so a wrong number would not
                // change the check; only the entries put into the map count.
                final HashMap<String, TableInfo.Column> _columnsAccessToken = new HashMap<String, TableInfo.Column>(7);
                // The Column arguments, in the order TableInfo.Column takes them, are: name,
                // declared type, NOT NULL flag, and primary-key position (1 for the first key
                // column, 0 for a column outside the key). Then come the default value and where
                // the definition came from. The default is null throughout, matching CREATE
                // statements that declare no DEFAULT.
                _columnsAccessToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAccessToken.put("serial", new TableInfo.Column("serial", "TEXT", false, 0, null, 1));
                // resourceId is NOT NULL yet outside the key (true, 0), matching `resourceId` TEXT
                // NOT NULL in the CREATE statement. It and id are the only required columns of
                // AccessToken.
                _columnsAccessToken.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 0, null, 1));
                _columnsAccessToken.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0, null, 1));
                _columnsAccessToken.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsAccessToken.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                // putAndGetSet adds the last column and returns the foreign-key set. With 0 the
                // set is empty, so the check expects AccessToken to declare no FOREIGN KEY. Every
                // table below is built the same way, and none of the CREATE statements declares a
                // foreign key.
                final HashSet _foreignKeysAccessToken = putAndGetSet(_columnsAccessToken, "apiAccessKeyId", new TableInfo.Column("apiAccessKeyId", "INTEGER", false, 0, null, 1), 0);
                // An empty index set means the expected AccessToken has no indices. Of all 28
                // tables, only PaginationIndex expects one.
                final HashSet<TableInfo.Index> _indicesAccessToken = new HashSet<TableInfo.Index>(0);
                // The expected definition combines the table name with the column map, foreign-key
                // set and index set built above. The name must match the name given to
                // TableInfo.read on the next line.
                final TableInfo _infoAccessToken = new TableInfo("AccessToken", _columnsAccessToken, _foreignKeysAccessToken, _indicesAccessToken);
                // TableInfo.read asks the open database for the table's current columns, foreign
                // keys and indices. A table that does not exist reads back with no columns, so it
                // never equals the expected definition and is reported as a mismatch.
                final TableInfo _existingAccessToken = TableInfo.read(db, "AccessToken");
                // If this comparison fails, the method returns at once, so with a broken
                // AccessToken none of the other 27 tables is read.
                if (!_infoAccessToken.equals(_existingAccessToken)) {
                    // The label is only text for the message and plays no part in the comparison.
                    // describeMismatch joins it with the expected definition, the separator and
                    // the found definition.
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("AccessToken(com.beldavik.cleanarch.login.login.data.AccessToken).\n Expected:\n", _infoAccessToken, "\n Found:\n", _existingAccessToken));
                }
                // Activity has 22 columns: 21 puts plus cachedAt added through putAndGetSet. The
                // same count appears as the map capacity and in the CREATE TABLE in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(22);
                // Activity, like most tables, has id as its only key column, at position 1. Every
                // other column is nullable with position 0.
                _columnsActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsActivity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsActivity.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("cancelMaxHours", new TableInfo.Column("cancelMaxHours", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("showAvailability", new TableInfo.Column("showAvailability", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("showCenterRooms", new TableInfo.Column("showCenterRooms", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsActivity.put("showProfessionals", new TableInfo.Column("showProfessionals", "INTEGER", false, 0, null, 1));
                // activitiesGroupId and evteNorId hold ids of other rows as plain nullable TEXT.
                // No foreign keys are declared, so the database does not check that such an id
                // exists, and deleting the row it names leaves the value in place.
                _columnsActivity.put("activitiesGroupId", new TableInfo.Column("activitiesGroupId", "TEXT", false, 0, null, 1));
                _columnsActivity.put("showTicketsCount", new TableInfo.Column("showTicketsCount", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("allowCustomersToManageAutopurchaseSettings", new TableInfo.Column("allowCustomersToManageAutopurchaseSettings", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("preorderHours", new TableInfo.Column("preorderHours", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("requireMessage", new TableInfo.Column("requireMessage", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("warningText", new TableInfo.Column("warningText", "TEXT", false, 0, null, 1));
                _columnsActivity.put("preorderHoursLimit", new TableInfo.Column("preorderHoursLimit", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("datesAvailableCache", new TableInfo.Column("datesAvailableCache", "TEXT", false, 0, null, 1));
                _columnsActivity.put("admissionDurationMinutes", new TableInfo.Column("admissionDurationMinutes", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("wdays", new TableInfo.Column("wdays", "TEXT", false, 0, null, 1));
                _columnsActivity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsActivity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                // cachedAt is the 22nd and last Activity column. Putting it here rather than with
                // the other puts changes nothing in the map, since a HashMap keeps no order.
                final HashSet _foreignKeysActivity = putAndGetSet(_columnsActivity, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActivity = new TableInfo("Activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
                final TableInfo _existingActivity = TableInfo.read(db, "Activity");
                // If Activity fails, the message names Activity, which also tells a reader that
                // AccessToken passed. ActivityGroup and every table after it stay unread.
                if (!_infoActivity.equals(_existingActivity)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Activity(com.beldavik.old.core.data.local.model.Activity).\n Expected:\n", _infoActivity, "\n Found:\n", _existingActivity));
                }
                // ActivityGroup has 10 puts plus cachedAt, giving the 11 columns of its CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsActivityGroup = new HashMap<String, TableInfo.Column>(11);
                _columnsActivityGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsActivityGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsActivityGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", false, 0, null, 1));
                // parentActivitiesGroupId points from one ActivityGroup row to another as nullable
                // TEXT with no foreign key. A group whose parent is missing or NULL is therefore
                // stored without complaint.
                _columnsActivityGroup.put("parentActivitiesGroupId", new TableInfo.Column("parentActivitiesGroupId", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysActivityGroup = putAndGetSet(_columnsActivityGroup, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesActivityGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActivityGroup = new TableInfo("ActivityGroup", _columnsActivityGroup, _foreignKeysActivityGroup, _indicesActivityGroup);
                final TableInfo _existingActivityGroup = TableInfo.read(db, "ActivityGroup");
                if (!_infoActivityGroup.equals(_existingActivityGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("ActivityGroup(com.beldavik.old.core.data.local.model.ActivityGroup).\n Expected:\n", _infoActivityGroup, "\n Found:\n", _existingActivityGroup));
                }
                // Agreement has 8 puts plus cachedAt, 9 columns.
                final HashMap<String, TableInfo.Column> _columnsAgreement = new HashMap<String, TableInfo.Column>(9);
                _columnsAgreement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // suscriptionId appears in Agreement, AutoTicket, CreditCard, LeaderboardRow,
                // Purchase, SuscriptionPayment and Ticket. In all seven it is nullable TEXT with
                // no foreign key to Suscription.
                _columnsAgreement.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("fulfilledAt", new TableInfo.Column("fulfilledAt", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsAgreement.put("viewUrl", new TableInfo.Column("viewUrl", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAgreement = putAndGetSet(_columnsAgreement, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesAgreement = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAgreement = new TableInfo("Agreement", _columnsAgreement, _foreignKeysAgreement, _indicesAgreement);
                final TableInfo _existingAgreement = TableInfo.read(db, "Agreement");
                if (!_infoAgreement.equals(_existingAgreement)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Agreement(com.beldavik.old.core.data.local.model.Agreement).\n Expected:\n", _infoAgreement, "\n Found:\n", _existingAgreement));
                }
                // AppConfig has 16 puts plus cachedAt, 17 columns.
                final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(17);
                _columnsAppConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAppConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
                // removed and deprecated, like every INTEGER column except PaginationIndex's
                // paginationIndex, are nullable. A stored row may hold NULL in them as well as a
                // number.
                _columnsAppConfig.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsAppConfig.put("deprecated", new TableInfo.Column("deprecated", "INTEGER", false, 0, null, 1));
                _columnsAppConfig.put("appleBundle", new TableInfo.Column("appleBundle", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("appleId", new TableInfo.Column("appleId", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("androidBundle", new TableInfo.Column("androidBundle", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("customColor", new TableInfo.Column("customColor", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("customColorAccent", new TableInfo.Column("customColorAccent", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("appLogoSplash", new TableInfo.Column("appLogoSplash", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("minVersionRequired", new TableInfo.Column("minVersionRequired", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("googleClientId", new TableInfo.Column("googleClientId", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAppConfig = putAndGetSet(_columnsAppConfig, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppConfig = new TableInfo("AppConfig", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
                final TableInfo _existingAppConfig = TableInfo.read(db, "AppConfig");
                if (!_infoAppConfig.equals(_existingAppConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("AppConfig(com.beldavik.old.core.data.local.model.AppConfig).\n Expected:\n", _infoAppConfig, "\n Found:\n", _existingAppConfig));
                }
                // Admin has 6 puts plus cachedAt. Its seven columns have the same names and types
                // as Professional's.
                final HashMap<String, TableInfo.Column> _columnsAdmin = new HashMap<String, TableInfo.Column>(7);
                _columnsAdmin.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAdmin.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAdmin.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                _columnsAdmin.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsAdmin.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsAdmin.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAdmin = putAndGetSet(_columnsAdmin, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesAdmin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdmin = new TableInfo("Admin", _columnsAdmin, _foreignKeysAdmin, _indicesAdmin);
                final TableInfo _existingAdmin = TableInfo.read(db, "Admin");
                if (!_infoAdmin.equals(_existingAdmin)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Admin(com.beldavik.old.core.data.local.model.Admin).\n Expected:\n", _infoAdmin, "\n Found:\n", _existingAdmin));
                }
                // Admission has 19 puts plus cachedAt, 20 columns.
                final HashMap<String, TableInfo.Column> _columnsAdmission = new HashMap<String, TableInfo.Column>(20);
                // id here is nullable and outside the key, with values false and 0. idForPhantom
                // on the next line is the key column, with values true and 1, matching the PRIMARY
                // KEY clause in createAllTables.
                _columnsAdmission.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("idForPhantom", new TableInfo.Column("idForPhantom", "TEXT", true, 1, null, 1));
                _columnsAdmission.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("startingAt", new TableInfo.Column("startingAt", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("endingAt", new TableInfo.Column("endingAt", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("professionalId", new TableInfo.Column("professionalId", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsAdmission.put("linkedAdmissionId", new TableInfo.Column("linkedAdmissionId", "TEXT", false, 0, null, 1));
                // The three count columns ending in Cache are nullable INTEGER.
                // fullLinkedAdmissionsIdsCache, further down, is TEXT instead.
                _columnsAdmission.put("capacityTotalCache", new TableInfo.Column("capacityTotalCache", "INTEGER", false, 0, null, 1));
                _columnsAdmission.put("validLinkedTicketsCache", new TableInfo.Column("validLinkedTicketsCache", "INTEGER", false, 0, null, 1));
                _columnsAdmission.put("atQueueTicketsCache", new TableInfo.Column("atQueueTicketsCache", "INTEGER", false, 0, null, 1));
                _columnsAdmission.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("userDetails", new TableInfo.Column("userDetails", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("fullLinkedAdmissionsIdsCache", new TableInfo.Column("fullLinkedAdmissionsIdsCache", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("centerRooms", new TableInfo.Column("centerRooms", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("liveUrl", new TableInfo.Column("liveUrl", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                // cachedAt brings Admission to 20 entries. A difference in any of them, including
                // the key flag on idForPhantom, fails the whole table.
                final HashSet _foreignKeysAdmission = putAndGetSet(_columnsAdmission, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesAdmission = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdmission = new TableInfo("Admission", _columnsAdmission, _foreignKeysAdmission, _indicesAdmission);
                final TableInfo _existingAdmission = TableInfo.read(db, "Admission");
                if (!_infoAdmission.equals(_existingAdmission)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Admission(com.beldavik.old.core.data.local.model.Admission).\n Expected:\n", _infoAdmission, "\n Found:\n", _existingAdmission));
                }
                // AutoTicket has 11 puts plus cachedAt, 12 columns.
                final HashMap<String, TableInfo.Column> _columnsAutoTicket = new HashMap<String, TableInfo.Column>(12);
                _columnsAutoTicket.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAutoTicket.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("startingAt", new TableInfo.Column("startingAt", "TEXT", false, 0, null, 1));
                // startingTimeString and endingTimeString sit beside startingAt and endingAt. All
                // four are nullable TEXT, and nothing in the schema ties the pairs together.
                _columnsAutoTicket.put("startingTimeString", new TableInfo.Column("startingTimeString", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("endingTimeString", new TableInfo.Column("endingTimeString", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("professionalId", new TableInfo.Column("professionalId", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("endingAt", new TableInfo.Column("endingAt", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("wdays", new TableInfo.Column("wdays", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAutoTicket = putAndGetSet(_columnsAutoTicket, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesAutoTicket = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAutoTicket = new TableInfo("AutoTicket", _columnsAutoTicket, _foreignKeysAutoTicket, _indicesAutoTicket);
                final TableInfo _existingAutoTicket = TableInfo.read(db, "AutoTicket");
                if (!_infoAutoTicket.equals(_existingAutoTicket)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("AutoTicket(com.beldavik.old.core.data.local.model.AutoTicket).\n Expected:\n", _infoAutoTicket, "\n Found:\n", _existingAutoTicket));
                }
                // EvteNor has 27 columns: 26 puts plus cachedAt.
                final HashMap<String, TableInfo.Column> _columnsEvteNor = new HashMap<String, TableInfo.Column>(27);
                _columnsEvteNor.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEvteNor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0, null, 1));
                // latitude and longitude are the only REAL columns in EvteNor. Changing
                // either to another type here without changing a, or the reverse, fails the check.
                _columnsEvteNor.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsEvteNor.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsEvteNor.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("main", new TableInfo.Column("main", "INTEGER", false, 0, null, 1));
                _columnsEvteNor.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsEvteNor.put("stripePublishableKey", new TableInfo.Column("stripePublishableKey", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("avatarLight", new TableInfo.Column("avatarLight", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("allowAppSignup", new TableInfo.Column("allowAppSignup", "INTEGER", false, 0, null, 1));
                _columnsEvteNor.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("invoiceName", new TableInfo.Column("invoiceName", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("invoiceVatNumber", new TableInfo.Column("invoiceVatNumber", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("customColor", new TableInfo.Column("customColor", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("customColorAccent", new TableInfo.Column("customColorAccent", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("moduleCustom", new TableInfo.Column("moduleCustom", "INTEGER", false, 0, null, 1));
                _columnsEvteNor.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                // paymentMethodService is NOT NULL but not a key column, so it is marked true and
                // 0. It must stay NOT NULL in createAllTables as well.
                _columnsEvteNor.put("paymentMethodService", new TableInfo.Column("paymentMethodService", "TEXT", true, 0, null, 1));
                _columnsEvteNor.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                // cachedAt is EvteNor's 27th entry, which makes EvteNor the second widest table,
                // after Purchase at 30.
                final HashSet _foreignKeysEvteNor = putAndGetSet(_columnsEvteNor, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesEvteNor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvteNor = new TableInfo("EvteNor", _columnsEvteNor, _foreignKeysEvteNor, _indicesEvteNor);
                final TableInfo _existingEvteNor = TableInfo.read(db, "EvteNor");
                // EvteNor is the ninth table checked, so reaching it means the eight before it
                // matched.
                if (!_infoEvteNor.equals(_existingEvteNor)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("EvteNor(com.beldavik.old.core.data.local.model.EvteNor).\n Expected:\n", _infoEvteNor, "\n Found:\n", _existingEvteNor));
                }
                // Center has 13 puts plus cachedAt, 14 columns. Its flags, such as moduleSignup
                // and appsShowBookButton, are nullable INTEGER.
                final HashMap<String, TableInfo.Column> _columnsCenter = new HashMap<String, TableInfo.Column>(14);
                _columnsCenter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCenter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCenter.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsCenter.put("moduleSignup", new TableInfo.Column("moduleSignup", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("appsShowBookButton", new TableInfo.Column("appsShowBookButton", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("appsShowMyTokensButton", new TableInfo.Column("appsShowMyTokensButton", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("vatName", new TableInfo.Column("vatName", "TEXT", false, 0, null, 1));
                _columnsCenter.put("appsShowNextSessions", new TableInfo.Column("appsShowNextSessions", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("moduleInboxMessages", new TableInfo.Column("moduleInboxMessages", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsCenter.put("visibleAtAppBranchBuildingsCount", new TableInfo.Column("visibleAtAppBranchBuildingsCount", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsCenter.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCenter = putAndGetSet(_columnsCenter, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesCenter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCenter = new TableInfo("Center", _columnsCenter, _foreignKeysCenter, _indicesCenter);
                final TableInfo _existingCenter = TableInfo.read(db, "Center");
                if (!_infoCenter.equals(_existingCenter)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Center(com.beldavik.old.core.data.local.model.Center).\n Expected:\n", _infoCenter, "\n Found:\n", _existingCenter));
                }
                // CenterItem has 15 puts plus cachedAt, 16 columns.
                final HashMap<String, TableInfo.Column> _columnsCenterItem = new HashMap<String, TableInfo.Column>(16);
                _columnsCenterItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCenterItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsCenterItem.put("highlighted", new TableInfo.Column("highlighted", "INTEGER", false, 0, null, 1));
                // prepayPrice is the only REAL column in CenterItem, while vat is TEXT and stock
                // is INTEGER. Each type must match the CREATE statement for the table to pass.
                _columnsCenterItem.put("prepayPrice", new TableInfo.Column("prepayPrice", "REAL", false, 0, null, 1));
                _columnsCenterItem.put("vat", new TableInfo.Column("vat", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("captionForCustomers", new TableInfo.Column("captionForCustomers", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("stock", new TableInfo.Column("stock", "INTEGER", false, 0, null, 1));
                _columnsCenterItem.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                // centerCategoryId is nullable TEXT with no foreign key, so no row in any other
                // table has to match it.
                _columnsCenterItem.put("centerCategoryId", new TableInfo.Column("centerCategoryId", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCenterItem = putAndGetSet(_columnsCenterItem, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesCenterItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCenterItem = new TableInfo("CenterItem", _columnsCenterItem, _foreignKeysCenterItem, _indicesCenterItem);
                final TableInfo _existingCenterItem = TableInfo.read(db, "CenterItem");
                if (!_infoCenterItem.equals(_existingCenterItem)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("CenterItem(com.beldavik.old.core.data.local.model.CenterItem).\n Expected:\n", _infoCenterItem, "\n Found:\n", _existingCenterItem));
                }
                // CenterItemCategory has 6 puts plus cachedAt, 7 columns.
                final HashMap<String, TableInfo.Column> _columnsCenterItemCategory = new HashMap<String, TableInfo.Column>(7);
                _columnsCenterItemCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCenterItemCategory.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsCenterItemCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCenterItemCategory.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsCenterItemCategory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsCenterItemCategory.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCenterItemCategory = putAndGetSet(_columnsCenterItemCategory, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesCenterItemCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCenterItemCategory = new TableInfo("CenterItemCategory", _columnsCenterItemCategory, _foreignKeysCenterItemCategory, _indicesCenterItemCategory);
                final TableInfo _existingCenterItemCategory = TableInfo.read(db, "CenterItemCategory");
                if (!_infoCenterItemCategory.equals(_existingCenterItemCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("CenterItemCategory(com.beldavik.old.core.data.local.model.CenterItemCategory).\n Expected:\n", _infoCenterItemCategory, "\n Found:\n", _existingCenterItemCategory));
                }
                // MitaLix has 12 columns: 11 puts plus cachedAt.
                final HashMap<String, TableInfo.Column> _columnsMitaLix = new HashMap<String, TableInfo.Column>(12);
                _columnsMitaLix.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMitaLix.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("youtubeId", new TableInfo.Column("youtubeId", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("publishAt", new TableInfo.Column("publishAt", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                // cachedAt, added through putAndGetSet, is MitaLix's twelfth column.
                final HashSet _foreignKeysMitaLix = putAndGetSet(_columnsMitaLix, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesMitaLix = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMitaLix = new TableInfo("MitaLix", _columnsMitaLix, _foreignKeysMitaLix, _indicesMitaLix);
                final TableInfo _existingMitaLix = TableInfo.read(db, "MitaLix");
                if (!_infoMitaLix.equals(_existingMitaLix)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("MitaLix(com.beldavik.old.core.data.local.model.MitaLix).\n Expected:\n", _infoMitaLix, "\n Found:\n", _existingMitaLix));
                }
                // CreditCard has 10 puts plus cachedAt, 11 columns.
                final HashMap<String, TableInfo.Column> _columnsCreditCard = new HashMap<String, TableInfo.Column>(11);
                _columnsCreditCard.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCreditCard.put("last4", new TableInfo.Column("last4", "TEXT", false, 0, null, 1));
                // expireYear and expireMonth are TEXT, not INTEGER, so a migration that turned
                // them into numbers would fail this check.
                _columnsCreditCard.put("expireYear", new TableInfo.Column("expireYear", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("expireMonth", new TableInfo.Column("expireMonth", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("holder", new TableInfo.Column("holder", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsCreditCard.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCreditCard = putAndGetSet(_columnsCreditCard, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesCreditCard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCreditCard = new TableInfo("CreditCard", _columnsCreditCard, _foreignKeysCreditCard, _indicesCreditCard);
                final TableInfo _existingCreditCard = TableInfo.read(db, "CreditCard");
                if (!_infoCreditCard.equals(_existingCreditCard)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("CreditCard(com.beldavik.old.core.data.local.model.CreditCard).\n Expected:\n", _infoCreditCard, "\n Found:\n", _existingCreditCard));
                }
                // InboxMessage has 16 puts plus cachedAt, 17 columns.
                final HashMap<String, TableInfo.Column> _columnsInboxMessage = new HashMap<String, TableInfo.Column>(17);
                _columnsInboxMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // fromResourceId with fromResourceType, and toResourceId with toResourceType, are
                // each an id and type pair of nullable TEXT. Either half of a pair may be NULL on
                // its own.
                _columnsInboxMessage.put("fromResourceId", new TableInfo.Column("fromResourceId", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("fromResourceType", new TableInfo.Column("fromResourceType", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("toResourceId", new TableInfo.Column("toResourceId", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("toResourceType", new TableInfo.Column("toResourceType", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("untilDate", new TableInfo.Column("untilDate", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsInboxMessage.put("readAt", new TableInfo.Column("readAt", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("pinUp", new TableInfo.Column("pinUp", "INTEGER", false, 0, null, 1));
                _columnsInboxMessage.put("modifier", new TableInfo.Column("modifier", "INTEGER", false, 0, null, 1));
                // attachments is a single nullable TEXT column, so whatever a message stores there
                // must fit in one text value per row.
                _columnsInboxMessage.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysInboxMessage = putAndGetSet(_columnsInboxMessage, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesInboxMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInboxMessage = new TableInfo("InboxMessage", _columnsInboxMessage, _foreignKeysInboxMessage, _indicesInboxMessage);
                final TableInfo _existingInboxMessage = TableInfo.read(db, "InboxMessage");
                if (!_infoInboxMessage.equals(_existingInboxMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("InboxMessage(com.beldavik.old.core.data.local.model.InboxMessage).\n Expected:\n", _infoInboxMessage, "\n Found:\n", _existingInboxMessage));
                }
                // Leaderboard has 12 puts plus cachedAt, 13 columns.
                final HashMap<String, TableInfo.Column> _columnsLeaderboard = new HashMap<String, TableInfo.Column>(13);
                _columnsLeaderboard.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLeaderboard.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsLeaderboard.put("suscriptionsCanAddRow", new TableInfo.Column("suscriptionsCanAddRow", "INTEGER", false, 0, null, 1));
                // values is an SQL keyword. Here it is only a map key and a column name, but any
                // raw query against it must quote it. LeaderboardRow has a column of the same
                // name.
                _columnsLeaderboard.put("values", new TableInfo.Column("values", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("sortBy", new TableInfo.Column("sortBy", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("leaderboardRowsCount", new TableInfo.Column("leaderboardRowsCount", "INTEGER", false, 0, null, 1));
                _columnsLeaderboard.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLeaderboard = putAndGetSet(_columnsLeaderboard, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesLeaderboard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLeaderboard = new TableInfo("Leaderboard", _columnsLeaderboard, _foreignKeysLeaderboard, _indicesLeaderboard);
                final TableInfo _existingLeaderboard = TableInfo.read(db, "Leaderboard");
                if (!_infoLeaderboard.equals(_existingLeaderboard)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Leaderboard(com.beldavik.old.core.data.local.model.Leaderboard).\n Expected:\n", _infoLeaderboard, "\n Found:\n", _existingLeaderboard));
                }
                // LeaderboardRow has 22 puts plus user_cachedAt, making 23 columns and the third
                // widest table after Purchase and EvteNor.
                final HashMap<String, TableInfo.Column> _columnsLeaderboardRow = new HashMap<String, TableInfo.Column>(23);
                _columnsLeaderboardRow.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLeaderboardRow.put("leaderboardId", new TableInfo.Column("leaderboardId", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("values", new TableInfo.Column("values", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsLeaderboardRow.put("positionAtLeaderboard", new TableInfo.Column("positionAtLeaderboard", "INTEGER", false, 0, null, 1));
                _columnsLeaderboardRow.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                // Unlike the other tables, cachedAt is put directly here, and the entry added
                // through putAndGetSet is user_cachedAt.
                _columnsLeaderboardRow.put("cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1));
                // From here on, the columns copy User's 14 columns one for one with a user_
                // prefix, with the same types and all nullable. Changing a User column leaves
                // these as they are, so each must be kept in step with LeaderboardRow's CREATE
                // statement on its own.
                _columnsLeaderboardRow.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_surname", new TableInfo.Column("user_surname", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_phone", new TableInfo.Column("user_phone", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_tosSigned", new TableInfo.Column("user_tosSigned", "INTEGER", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_tosSignedAt", new TableInfo.Column("user_tosSignedAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_gender", new TableInfo.Column("user_gender", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_birthday", new TableInfo.Column("user_birthday", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_emailVerified", new TableInfo.Column("user_emailVerified", "INTEGER", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_createdAt", new TableInfo.Column("user_createdAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_updatedAt", new TableInfo.Column("user_updatedAt", "TEXT", false, 0, null, 1));
                // user_cachedAt is the 23rd entry. Without it, the found table would have one
                // column more than expected and the check would fail.
                final HashSet _foreignKeysLeaderboardRow = putAndGetSet(_columnsLeaderboardRow, "user_cachedAt", new TableInfo.Column("user_cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesLeaderboardRow = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLeaderboardRow = new TableInfo("LeaderboardRow", _columnsLeaderboardRow, _foreignKeysLeaderboardRow, _indicesLeaderboardRow);
                final TableInfo _existingLeaderboardRow = TableInfo.read(db, "LeaderboardRow");
                if (!_infoLeaderboardRow.equals(_existingLeaderboardRow)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("LeaderboardRow(com.beldavik.old.core.data.local.model.LeaderboardRow).\n Expected:\n", _infoLeaderboardRow, "\n Found:\n", _existingLeaderboardRow));
                }
                // Notification has 17 puts plus cachedAt, 18 columns.
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(18);
                _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNotification.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0, null, 1));
                _columnsNotification.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0, null, 1));
                _columnsNotification.put("resource", new TableInfo.Column("resource", "TEXT", false, 0, null, 1));
                _columnsNotification.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                _columnsNotification.put("sentAt", new TableInfo.Column("sentAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("seenAt", new TableInfo.Column("seenAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsNotification.put("sendPush", new TableInfo.Column("sendPush", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0, null, 1));
                _columnsNotification.put("asleep", new TableInfo.Column("asleep", "INTEGER", false, 0, null, 1));
                // notificationMessageId and recipientId are INTEGER here and in createAllTables, while the other
                // id columns of this table are TEXT.
                _columnsNotification.put("notificationMessageId", new TableInfo.Column("notificationMessageId", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("recipientId", new TableInfo.Column("recipientId", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("recipientType", new TableInfo.Column("recipientType", "TEXT", false, 0, null, 1));
                _columnsNotification.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysNotification = putAndGetSet(_columnsNotification, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(db, "Notification");
                if (!_infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Notification(com.beldavik.old.core.data.local.model.Notification).\n Expected:\n", _infoNotification, "\n Found:\n", _existingNotification));
                }
                // NotificationSettings has 12 puts plus cachedAt, 13 columns. Eight of them are
                // INTEGER settings in Push and Email pairs for purchaseConfirm, queueAlert,
                // cancelationAlert and promo.
                final HashMap<String, TableInfo.Column> _columnsNotificationSettings = new HashMap<String, TableInfo.Column>(13);
                _columnsNotificationSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // userId is nullable TEXT with no unique index, so nothing stops several settings
                // rows from naming the same userId.
                _columnsNotificationSettings.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsNotificationSettings.put("purchaseConfirmPush", new TableInfo.Column("purchaseConfirmPush", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("purchaseConfirmEmail", new TableInfo.Column("purchaseConfirmEmail", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("queueAlertPush", new TableInfo.Column("queueAlertPush", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("queueAlertEmail", new TableInfo.Column("queueAlertEmail", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("cancelationAlertPush", new TableInfo.Column("cancelationAlertPush", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("cancelationAlertEmail", new TableInfo.Column("cancelationAlertEmail", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("promoPush", new TableInfo.Column("promoPush", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("promoEmail", new TableInfo.Column("promoEmail", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsNotificationSettings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysNotificationSettings = putAndGetSet(_columnsNotificationSettings, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNotificationSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationSettings = new TableInfo("NotificationSettings", _columnsNotificationSettings, _foreignKeysNotificationSettings, _indicesNotificationSettings);
                final TableInfo _existingNotificationSettings = TableInfo.read(db, "NotificationSettings");
                if (!_infoNotificationSettings.equals(_existingNotificationSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("NotificationSettings(com.beldavik.old.core.data.local.model.NotificationSettings).\n Expected:\n", _infoNotificationSettings, "\n Found:\n", _existingNotificationSettings));
                }
                // PaginationIndex has 2 key columns plus id, 3 in all. It is the only table
                // checked with a non-empty index set.
                final HashMap<String, TableInfo.Column> _columnsPaginationIndex = new HashMap<String, TableInfo.Column>(3);
                // The key positions 1 and 2 follow the order of PRIMARY KEY(`paginationKey`,
                // `paginationIndex`) in createAllTables. Swapping that order on either side fails the check.
                _columnsPaginationIndex.put("paginationKey", new TableInfo.Column("paginationKey", "TEXT", true, 1, null, 1));
                _columnsPaginationIndex.put("paginationIndex", new TableInfo.Column("paginationIndex", "INTEGER", true, 2, null, 1));
                // id is the third column and the only nullable one, and it also belongs to the
                // unique index below.
                final HashSet _foreignKeysPaginationIndex = putAndGetSet(_columnsPaginationIndex, "id", new TableInfo.Column("id", "TEXT", false, 0, null, 1), 0);
                // A capacity of 1 fits the one index this table declares. TableInfo.Index takes
                // the index name, the unique flag and the ordered column list.
                final HashSet<TableInfo.Index> _indicesPaginationIndex = new HashSet<TableInfo.Index>(1);
                // The name, the unique flag and the column order (paginationKey, id) must match
                // the CREATE UNIQUE INDEX statement in createAllTables.
                _indicesPaginationIndex.add(new TableInfo.Index("index_PaginationIndex_paginationKey_id", true, Arrays.asList("paginationKey", "id")));
                final TableInfo _infoPaginationIndex = new TableInfo("PaginationIndex", _columnsPaginationIndex, _foreignKeysPaginationIndex, _indicesPaginationIndex);
                final TableInfo _existingPaginationIndex = TableInfo.read(db, "PaginationIndex");
                if (!_infoPaginationIndex.equals(_existingPaginationIndex)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("PaginationIndex(com.beldavik.old.core.data.local.model.PaginationIndex).\n Expected:\n", _infoPaginationIndex, "\n Found:\n", _existingPaginationIndex));
                }
                // Professional has the same seven columns as Admin, in the same order: id, name,
                // surname, avatar, createdAt, updatedAt, cachedAt.
                final HashMap<String, TableInfo.Column> _columnsProfessional = new HashMap<String, TableInfo.Column>(7);
                _columnsProfessional.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsProfessional.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsProfessional.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                _columnsProfessional.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsProfessional.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsProfessional.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysProfessional = putAndGetSet(_columnsProfessional, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesProfessional = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfessional = new TableInfo("Professional", _columnsProfessional, _foreignKeysProfessional, _indicesProfessional);
                final TableInfo _existingProfessional = TableInfo.read(db, "Professional");
                if (!_infoProfessional.equals(_existingProfessional)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Professional(com.beldavik.old.core.data.local.model.Professional).\n Expected:\n", _infoProfessional, "\n Found:\n", _existingProfessional));
                }
                // ProfessionalBio keys on professionalId (true, 1) and has no id column, so there
                // is at most one row for each professionalId. Its 10 puts plus cachedAt give 11
                // columns.
                final HashMap<String, TableInfo.Column> _columnsProfessionalBio = new HashMap<String, TableInfo.Column>(11);
                _columnsProfessionalBio.put("professionalId", new TableInfo.Column("professionalId", "TEXT", true, 1, null, 1));
                _columnsProfessionalBio.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("linkedin", new TableInfo.Column("linkedin", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("instagram", new TableInfo.Column("instagram", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("youtube", new TableInfo.Column("youtube", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysProfessionalBio = putAndGetSet(_columnsProfessionalBio, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesProfessionalBio = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfessionalBio = new TableInfo("ProfessionalBio", _columnsProfessionalBio, _foreignKeysProfessionalBio, _indicesProfessionalBio);
                final TableInfo _existingProfessionalBio = TableInfo.read(db, "ProfessionalBio");
                if (!_infoProfessionalBio.equals(_existingProfessionalBio)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("ProfessionalBio(com.beldavik.old.core.data.local.model.ProfessionalBio).\n Expected:\n", _infoProfessionalBio, "\n Found:\n", _existingProfessionalBio));
                }
                // Purchase has 29 puts plus cachedAt, making 30 columns, the widest table in the
                // schema.
                final HashMap<String, TableInfo.Column> _columnsPurchase = new HashMap<String, TableInfo.Column>(30);
                _columnsPurchase.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPurchase.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
                // finalPrice is TEXT, while priceForAutopurchase and discountForAutopurchase below
                // are REAL. Each must keep the same type as its column in createAllTables.
                _columnsPurchase.put("finalPrice", new TableInfo.Column("finalPrice", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("tokensTypeCaption", new TableInfo.Column("tokensTypeCaption", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("tokensTypeId", new TableInfo.Column("tokensTypeId", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("endOfTermAt", new TableInfo.Column("endOfTermAt", "TEXT", false, 0, null, 1));
                // quantity, tokensCount and extraDays are nullable INTEGER, so a row may leave any
                // of them NULL rather than 0.
                _columnsPurchase.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("paidAt", new TableInfo.Column("paidAt", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("customCaption", new TableInfo.Column("customCaption", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("voucherUsedRate", new TableInfo.Column("voucherUsedRate", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("tokensCount", new TableInfo.Column("tokensCount", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("extraDays", new TableInfo.Column("extraDays", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("captionCache", new TableInfo.Column("captionCache", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
                // With these two, the REAL columns of the whole schema are EvteNor's latitude and
                // longitude, CenterItem's prepayPrice and the pair here. Every other column is
                // TEXT or INTEGER.
                _columnsPurchase.put("priceForAutopurchase", new TableInfo.Column("priceForAutopurchase", "REAL", false, 0, null, 1));
                _columnsPurchase.put("discountForAutopurchase", new TableInfo.Column("discountForAutopurchase", "REAL", false, 0, null, 1));
                _columnsPurchase.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("perTokenTypeAvailabilityDates", new TableInfo.Column("perTokenTypeAvailabilityDates", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("tokensTypes", new TableInfo.Column("tokensTypes", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("autopurchaseAtEndOfTerm", new TableInfo.Column("autopurchaseAtEndOfTerm", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("vat", new TableInfo.Column("vat", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("refunded", new TableInfo.Column("refunded", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysPurchase = putAndGetSet(_columnsPurchase, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesPurchase = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPurchase = new TableInfo("Purchase", _columnsPurchase, _foreignKeysPurchase, _indicesPurchase);
                final TableInfo _existingPurchase = TableInfo.read(db, "Purchase");
                if (!_infoPurchase.equals(_existingPurchase)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Purchase(com.beldavik.old.core.data.local.model.Purchase).\n Expected:\n", _infoPurchase, "\n Found:\n", _existingPurchase));
                }
                // Suscription has 13 puts plus cachedAt, 14 columns. Its name, surname, phone,
                // birthday, email and avatar columns are stored apart from User's columns of the
                // same names, next to a plain userId.
                final HashMap<String, TableInfo.Column> _columnsSuscription = new HashMap<String, TableInfo.Column>(14);
                _columnsSuscription.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSuscription.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, 1));
                _columnsSuscription.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSuscription = putAndGetSet(_columnsSuscription, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesSuscription = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSuscription = new TableInfo("Suscription", _columnsSuscription, _foreignKeysSuscription, _indicesSuscription);
                final TableInfo _existingSuscription = TableInfo.read(db, "Suscription");
                if (!_infoSuscription.equals(_existingSuscription)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Suscription(com.beldavik.old.core.data.local.model.Suscription).\n Expected:\n", _infoSuscription, "\n Found:\n", _existingSuscription));
                }
                // SuscriptionPayment has 17 puts plus cachedAt, 18 columns.
                final HashMap<String, TableInfo.Column> _columnsSuscriptionPayment = new HashMap<String, TableInfo.Column>(18);
                _columnsSuscriptionPayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSuscriptionPayment.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0, null, 1));
                // price is TEXT, as is Purchase's finalPrice, while paid is a nullable INTEGER.
                _columnsSuscriptionPayment.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("paid", new TableInfo.Column("paid", "INTEGER", false, 0, null, 1));
                _columnsSuscriptionPayment.put("vat", new TableInfo.Column("vat", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("paidAt", new TableInfo.Column("paidAt", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("refundedAt", new TableInfo.Column("refundedAt", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("stripeId", new TableInfo.Column("stripeId", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("stripeSecret", new TableInfo.Column("stripeSecret", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("statusMessage", new TableInfo.Column("statusMessage", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSuscriptionPayment = putAndGetSet(_columnsSuscriptionPayment, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesSuscriptionPayment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSuscriptionPayment = new TableInfo("SuscriptionPayment", _columnsSuscriptionPayment, _foreignKeysSuscriptionPayment, _indicesSuscriptionPayment);
                final TableInfo _existingSuscriptionPayment = TableInfo.read(db, "SuscriptionPayment");
                if (!_infoSuscriptionPayment.equals(_existingSuscriptionPayment)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("SuscriptionPayment(com.beldavik.old.core.data.local.model.SuscriptionPayment).\n Expected:\n", _infoSuscriptionPayment, "\n Found:\n", _existingSuscriptionPayment));
                }
                // Ticket has 18 puts plus cachedAt, 19 columns.
                final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(19);
                _columnsTicket.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTicket.put("admissionId", new TableInfo.Column("admissionId", "TEXT", false, 0, null, 1));
                // atQueue, canceled, paid and confirmed are separate nullable INTEGER columns. The
                // schema sets no rule on which combinations a row may hold.
                _columnsTicket.put("atQueue", new TableInfo.Column("atQueue", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("canceled", new TableInfo.Column("canceled", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("suscriptionId", new TableInfo.Column("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("paid", new TableInfo.Column("paid", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("userDetails", new TableInfo.Column("userDetails", "TEXT", false, 0, null, 1));
                _columnsTicket.put("centerId", new TableInfo.Column("centerId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("startingAt", new TableInfo.Column("startingAt", "TEXT", false, 0, null, 1));
                _columnsTicket.put("endingAt", new TableInfo.Column("endingAt", "TEXT", false, 0, null, 1));
                _columnsTicket.put("cancelMaxTime", new TableInfo.Column("cancelMaxTime", "TEXT", false, 0, null, 1));
                _columnsTicket.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("liveUrl", new TableInfo.Column("liveUrl", "TEXT", false, 0, null, 1));
                _columnsTicket.put("timpStreamingReady", new TableInfo.Column("timpStreamingReady", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsTicket.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysTicket = putAndGetSet(_columnsTicket, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicket = new TableInfo("Ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
                final TableInfo _existingTicket = TableInfo.read(db, "Ticket");
                if (!_infoTicket.equals(_existingTicket)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("Ticket(com.beldavik.old.core.data.local.model.Ticket).\n Expected:\n", _infoTicket, "\n Found:\n", _existingTicket));
                }
                // User has 13 puts plus cachedAt, 14 columns, and LeaderboardRow repeats each of
                // them under a user_ prefix.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
                _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsUser.put("tosSigned", new TableInfo.Column("tosSigned", "INTEGER", false, 0, null, 1));
                _columnsUser.put("tosSignedAt", new TableInfo.Column("tosSignedAt", "TEXT", false, 0, null, 1));
                _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
                _columnsUser.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, 1));
                _columnsUser.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsUser.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUser = putAndGetSet(_columnsUser, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("User(com.beldavik.old.core.data.local.model.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser));
                }
                // UserFavorite has 5 puts plus cachedAt, 6 columns, and no id column.
                final HashMap<String, TableInfo.Column> _columnsUserFavorite = new HashMap<String, TableInfo.Column>(6);
                // resourceId and resourceType are both NOT NULL. They hold key positions 1 and 2,
                // in the order of PRIMARY KEY(`resourceId`, `resourceType`) in createAllTables.
                _columnsUserFavorite.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 1, null, 1));
                _columnsUserFavorite.put("resourceType", new TableInfo.Column("resourceType", "TEXT", true, 2, null, 1));
                _columnsUserFavorite.put("evteNorId", new TableInfo.Column("evteNorId", "TEXT", false, 0, null, 1));
                _columnsUserFavorite.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsUserFavorite.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUserFavorite = putAndGetSet(_columnsUserFavorite, "cachedAt", new TableInfo.Column("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesUserFavorite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFavorite = new TableInfo("UserFavorite", _columnsUserFavorite, _foreignKeysUserFavorite, _indicesUserFavorite);
                final TableInfo _existingUserFavorite = TableInfo.read(db, "UserFavorite");
                if (!_infoUserFavorite.equals(_existingUserFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, describeMismatch("UserFavorite(com.beldavik.old.core.data.local.model.UserFavorite).\n Expected:\n", _infoUserFavorite, "\n Found:\n", _existingUserFavorite));
                }
                // Reached only after all 28 tables matched, so the message stays null.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // RoomOpenHelper.Delegate's other abstract steps, in the form room-compiler generates
            // them: destructive migration drops every table created in createAllTables, and the
            // registered callbacks (AppDatabase's onCreate callback among them) run on create,
            // open and destructive migration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // DROP TABLE IF EXISTS lets this run on a file where some of the 28 tables are
                // already gone, and dropping PaginationIndex also removes its unique index.
                // room_master_table is not dropped; when createAllTables runs again it rewrites
                // that row with INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `AccessToken`");
                db.execSQL("DROP TABLE IF EXISTS `Activity`");
                db.execSQL("DROP TABLE IF EXISTS `ActivityGroup`");
                db.execSQL("DROP TABLE IF EXISTS `Agreement`");
                db.execSQL("DROP TABLE IF EXISTS `AppConfig`");
                db.execSQL("DROP TABLE IF EXISTS `Admin`");
                db.execSQL("DROP TABLE IF EXISTS `Admission`");
                db.execSQL("DROP TABLE IF EXISTS `AutoTicket`");
                db.execSQL("DROP TABLE IF EXISTS `EvteNor`");
                db.execSQL("DROP TABLE IF EXISTS `Center`");
                db.execSQL("DROP TABLE IF EXISTS `CenterItem`");
                db.execSQL("DROP TABLE IF EXISTS `CenterItemCategory`");
                db.execSQL("DROP TABLE IF EXISTS `MitaLix`");
                db.execSQL("DROP TABLE IF EXISTS `CreditCard`");
                db.execSQL("DROP TABLE IF EXISTS `InboxMessage`");
                db.execSQL("DROP TABLE IF EXISTS `Leaderboard`");
                db.execSQL("DROP TABLE IF EXISTS `LeaderboardRow`");
                db.execSQL("DROP TABLE IF EXISTS `Notification`");
                db.execSQL("DROP TABLE IF EXISTS `NotificationSettings`");
                db.execSQL("DROP TABLE IF EXISTS `PaginationIndex`");
                db.execSQL("DROP TABLE IF EXISTS `Professional`");
                db.execSQL("DROP TABLE IF EXISTS `ProfessionalBio`");
                db.execSQL("DROP TABLE IF EXISTS `Purchase`");
                db.execSQL("DROP TABLE IF EXISTS `Suscription`");
                db.execSQL("DROP TABLE IF EXISTS `SuscriptionPayment`");
                db.execSQL("DROP TABLE IF EXISTS `Ticket`");
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `UserFavorite`");
                // The callbacks see the database after every table is gone. A null mCallbacks
                // means no callbacks were registered, and the loop reads the list's size once.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables, so each callback's onCreate finds
            // all 28 tables already in place.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs each time the file is opened, after RoomOpenHelper's own checks. The order
            // inside matters: the database field and invalidation tracker are set before any
            // callback runs, so a callback that queries or observes tables finds them ready.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is the RoomDatabase field through which the rest of RoomDatabase
                // reaches this open connection.
                mDatabase = db;
                // Prepares the invalidation tracker on this connection for the tables named in
                // createInvalidationTracker.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Runs before any migration step, removing FTS content-sync triggers. No table in this
            // schema is an FTS table, so there are normally none to remove.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing has to be done after migrations here; onValidateSchema still runs
            // afterwards.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "7050e311ac661aca4d93a17fe60faa0c", "c82ad3c124b2930dcff45ea9f2b61703");
        // Apart from the factory, the context and name are the only parts of roomConfiguration
        // passed on to the helper.
        final Context context = roomConfiguration.context;
        // A null name is passed on as it is; factories based on SQLiteOpenHelper treat a null name
        // as an in-memory database.
        final String databaseName = roomConfiguration.name;
        // A missing context fails here with IllegalArgumentException, when createOpenHelper is called, rather
        // than later when the database is opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory is expected to be the framework open helper factory.
        final SupportSQLiteOpenHelper.Factory openHelperFactory = roomConfiguration.sqliteOpenHelperFactory;
        // The helper receives the callback built above, so createAllTables and onValidateSchema run through it against the file
        // named by databaseName.
        return openHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(roomOpenHelperCallback).build());
    }

    /**
     * The tracker watches exactly the 28 names listed, the same tables that are created, dropped
     * and cleared here. The tracker rejects an observer that names a table missing from this list,
     * so any new table has to be added here as well.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no entries of either kind are passed to the InvalidationTracker for any of the tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The order matches createAllTables, dropAllTables and clearAllTables, which makes a
        // missing name easy to spot.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccessToken","Activity","ActivityGroup","Agreement","AppConfig","Admin","Admission","AutoTicket","EvteNor","Center","CenterItem","CenterItemCategory","MitaLix","CreditCard","InboxMessage","Leaderboard","LeaderboardRow","Notification","NotificationSettings","PaginationIndex","Professional","ProfessionalBio","Purchase","Suscription","SuscriptionPayment","Ticket","User","UserFavorite");
    }

    /**
     * Empties every table in one transaction (RoomDatabase.clearAllTables), then checkpoints the
     * WAL and vacuums when no transaction is open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries. Clearing 28 tables and vacuuming can take a long time.
        super.assertNotMainThread();
        // getWritableDatabase opens the file if it is not open yet, which can itself run creation,
        // migration and validation before any DELETE.
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through RoomDatabase rather than calling db directly, so RoomDatabase's
            // transaction handling covers the deletes and observers of these tables are told about
            // the change once it ends.
            super.beginTransaction();
            // DELETE FROM removes rows but keeps every table, the PaginationIndex index and
            // room_master_table. The file therefore needs no re-creation and still passes its
            // identity check afterwards.
            db.execSQL("DELETE FROM `AccessToken`");
            db.execSQL("DELETE FROM `Activity`");
            db.execSQL("DELETE FROM `ActivityGroup`");
            db.execSQL("DELETE FROM `Agreement`");
            db.execSQL("DELETE FROM `AppConfig`");
            db.execSQL("DELETE FROM `Admin`");
            db.execSQL("DELETE FROM `Admission`");
            db.execSQL("DELETE FROM `AutoTicket`");
            db.execSQL("DELETE FROM `EvteNor`");
            db.execSQL("DELETE FROM `Center`");
            db.execSQL("DELETE FROM `CenterItem`");
            db.execSQL("DELETE FROM `CenterItemCategory`");
            db.execSQL("DELETE FROM `MitaLix`");
            db.execSQL("DELETE FROM `CreditCard`");
            db.execSQL("DELETE FROM `InboxMessage`");
            db.execSQL("DELETE FROM `Leaderboard`");
            db.execSQL("DELETE FROM `LeaderboardRow`");
            db.execSQL("DELETE FROM `Notification`");
            db.execSQL("DELETE FROM `NotificationSettings`");
            db.execSQL("DELETE FROM `PaginationIndex`");
            db.execSQL("DELETE FROM `Professional`");
            db.execSQL("DELETE FROM `ProfessionalBio`");
            db.execSQL("DELETE FROM `Purchase`");
            db.execSQL("DELETE FROM `Suscription`");
            db.execSQL("DELETE FROM `SuscriptionPayment`");
            db.execSQL("DELETE FROM `Ticket`");
            db.execSQL("DELETE FROM `User`");
            db.execSQL("DELETE FROM `UserFavorite`");
            // Marks success only after all 28 deletes. If any DELETE throws, this is skipped,
            // endTransaction rolls every delete back, and the exception then leaves the method, so
            // the tables are never left half cleared.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in every case. When clearAllTables is called inside an outer
            // transaction, this closes only the inner level, and the deletes commit or roll back
            // with the outer one.
            super.endTransaction();
            // Runs even after a failure. A FULL checkpoint writes the write-ahead log back into
            // the main file. The returned cursor is closed at once because only the side effect is
            // wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open. Outside one, VACUUM rebuilds the file and gives back the
            // space the deleted rows used.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lists, for each of the 28 DAO types, the type converter classes that must be supplied when
     * the database is built. Every list here is empty, so none of these DAOs needs one. A new map
     * is built on every call.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AccessTokenDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ActivityDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ActivityGroupDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdminDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdmissionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AgreementDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AppConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AutoTicketDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EvteNorDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CenterDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CenterItemDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CenterItemCategoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MitaLixDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CreditCardDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(InboxMessageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LeaderboardDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LeaderboardRowDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NotificationSettingsDao.class, Collections.<Class<?>>emptyList());
        // CounterDao is the key for the DAO that paginationIndexDao returns.
        _typeConvertersMap.put(CounterDao.class, Collections.<Class<?>>emptyList());
        // ProfessionalBioDao is put before ProfessionalDao, unlike the order of the getters. A
        // HashMap keeps no order, so this has no effect on the result.
        _typeConvertersMap.put(ProfessionalBioDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProfessionalDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PurchaseDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SuscriptionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SuscriptionPaymentDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TicketDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
        // StatusDao is the key for the DAO that userFavoriteDao returns.
        _typeConvertersMap.put(StatusDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns the AccessTokenDao, built as AccessTokenDaoImpl on first call and reused afterwards.
     * The unlocked read serves every call after the first. The second null check inside the lock
     * stops two threads that both saw null from each building an instance. All getters below
     * follow this pattern and share the lock on this instance, so first-time creation of different
     * DAOs runs one at a time.
     */
    @Override
    public AccessTokenDao accessTokenDao() {
        // On the usual path, this one volatile read and the return below are all the call costs.
        if (_accessTokenDao != null) {
            return _accessTokenDao;
        } else {
            // The lock is this database object, the same one every DAO getter uses. Any other code
            // that synchronizes on the database therefore also waits while a DAO is created for
            // the first time.
            synchronized(this) {
                if(_accessTokenDao == null) {
                    // Assigned inside the lock, before the return below, so every thread that
                    // later takes the fast path sees this same instance.
                    _accessTokenDao = new AccessTokenDaoImpl(this);
                }
                return _accessTokenDao;
            }
        }
    }

    /**
     * Returns the ActivityDao held in _activityDao, built as ActivityDaoImpl on first call.
     */
    @Override
    public ActivityDao activityDao() {
        // Same pattern as accessTokenDao. Once _activityDao is set, the unlocked read answers
        // every call.
        if (_activityDao != null) {
            return _activityDao;
        } else {
            synchronized(this) {
                if(_activityDao == null) {
                    _activityDao = new ActivityDaoImpl(this);
                }
                return _activityDao;
            }
        }
    }

    /**
     * Returns _activityGroupDao, creating an ActivityGroupDaoImpl with this database under the
     * shared lock the first time. Two threads racing on the first call still end up with one
     * instance.
     */
    @Override
    public ActivityGroupDao activityGroupDao() {
        if (_activityGroupDao != null) {
            return _activityGroupDao;
        } else {
            synchronized(this) {
                if(_activityGroupDao == null) {
                    _activityGroupDao = new ActivityGroupDaoImpl(this);
                }
                return _activityGroupDao;
            }
        }
    }

    /**
     * Returns _adminDao, built as AdminDao_Impl on the first call. If that constructor throws, the
     * field stays null and the next call tries again.
     */
    @Override
    public AdminDao adminDao() {
        if (_adminDao != null) {
            return _adminDao;
        } else {
            synchronized(this) {
                if(_adminDao == null) {
                    _adminDao = new AdminDao_Impl(this);
                }
                return _adminDao;
            }
        }
    }

    /**
     * Returns _admissionDao, built as AdmissionDaoImpl with this database on the first call and
     * cached in that field.
     */
    @Override
    public AdmissionDao admissionDao() {
        if (_admissionDao != null) {
            return _admissionDao;
        } else {
            synchronized(this) {
                if(_admissionDao == null) {
                    _admissionDao = new AdmissionDaoImpl(this);
                }
                return _admissionDao;
            }
        }
    }

    /**
     * Returns _agreementDao, built as AgreementDao_Impl the first time. The lock is taken only
     * while the field is null, never once it is set.
     */
    @Override
    public AgreementDao agreementDao() {
        if (_agreementDao != null) {
            return _agreementDao;
        } else {
            synchronized(this) {
                if(_agreementDao == null) {
                    _agreementDao = new AgreementDao_Impl(this);
                }
                return _agreementDao;
            }
        }
    }

    /**
     * Returns _appConfigDao. An AppConfigDaoImpl is built only if the field is still null after
     * the lock on this instance is taken.
     */
    @Override
    public AppConfigDao appConfigDao() {
        if (_appConfigDao != null) {
            return _appConfigDao;
        } else {
            synchronized(this) {
                if(_appConfigDao == null) {
                    _appConfigDao = new AppConfigDaoImpl(this);
                }
                return _appConfigDao;
            }
        }
    }

    /**
     * Returns _autoTicketDao. While the first caller builds AutoTicketDaoImpl, a first call to any
     * other DAO getter waits on the same lock.
     */
    @Override
    public AutoTicketDao autoTicketDao() {
        if (_autoTicketDao != null) {
            return _autoTicketDao;
        } else {
            synchronized(this) {
                if(_autoTicketDao == null) {
                    _autoTicketDao = new AutoTicketDaoImpl(this);
                }
                return _autoTicketDao;
            }
        }
    }

    /**
     * Returns the EvteNorDao held in _evteNorDao, built as EvteNorDaoImpl on
     * first call.
     */
    @Override
    public EvteNorDao evteNorDao() {
        // The unlocked null check is the fast path; once set, _evteNorDao is returned without
        // touching the lock.
        if (_evteNorDao != null) {
            return _evteNorDao;
        } else {
            synchronized(this) {
                if(_evteNorDao == null) {
                    _evteNorDao = new EvteNorDaoImpl(this);
                }
                return _evteNorDao;
            }
        }
    }

    /**
     * Returns _centerDao, built as CenterDaoImpl with this database on the first call. The check
     * is repeated inside the lock so that racing first calls store one instance.
     */
    @Override
    public CenterDao centerDao() {
        if (_centerDao != null) {
            return _centerDao;
        } else {
            synchronized(this) {
                if(_centerDao == null) {
                    _centerDao = new CenterDaoImpl(this);
                }
                return _centerDao;
            }
        }
    }

    /**
     * Returns _centerItemDao, declared as CenterItemDao and built as CenterItemRoomDao on the
     * first call.
     */
    @Override
    public CenterItemDao centerItemDao() {
        if (_centerItemDao != null) {
            return _centerItemDao;
        } else {
            synchronized(this) {
                if(_centerItemDao == null) {
                    _centerItemDao = new CenterItemRoomDao(this);
                }
                return _centerItemDao;
            }
        }
    }

    /**
     * Returns the CenterItemCategoryDaoImpl held in _centerItemCategoryDao, built as
     * CenterItemCategoryDao on first call.
     */
    @Override
    public CenterItemCategoryDao centerItemCategoryDao() {
        // _centerItemCategoryDao is a CenterItemCategoryDao field that this method fills with a
        // new CenterItemCategoryDaoImpl on the first call.
        if (_centerItemCategoryDao != null) {
            return _centerItemCategoryDao;
        } else {
            synchronized(this) {
                if(_centerItemCategoryDao == null) {
                    _centerItemCategoryDao = new CenterItemCategoryDaoImpl(this);
                }
                return _centerItemCategoryDao;
            }
        }
    }

    /**
     * Returns the MitaLixDao held in _mitaLixDao, built as MitaLixDaoImpl on first
     * call.
     */
    @Override
    public MitaLixDao mitaLixDao() {
        // Checked again inside the lock, so this getter builds at most one MitaLixDaoImpl even
        // when the first calls race.
        if (_mitaLixDao != null) {
            return _mitaLixDao;
        } else {
            synchronized(this) {
                if(_mitaLixDao == null) {
                    _mitaLixDao = new MitaLixDaoImpl(this);
                }
                return _mitaLixDao;
            }
        }
    }

    /**
     * Returns _creditCardDao, built as CreditCardDaoImpl with this database when the field is null
     * under the lock.
     */
    @Override
    public CreditCardDao creditCardDao() {
        if (_creditCardDao != null) {
            return _creditCardDao;
        } else {
            synchronized(this) {
                if(_creditCardDao == null) {
                    _creditCardDao = new CreditCardDaoImpl(this);
                }
                return _creditCardDao;
            }
        }
    }

    /**
     * Returns _inboxMessageDao, built as InboxMessageDao_Impl on the first call and served from
     * the field afterwards.
     */
    @Override
    public InboxMessageDao inboxMessageDao() {
        if (_inboxMessageDao != null) {
            return _inboxMessageDao;
        } else {
            synchronized(this) {
                if(_inboxMessageDao == null) {
                    _inboxMessageDao = new InboxMessageDao_Impl(this);
                }
                return _inboxMessageDao;
            }
        }
    }

    /**
     * Returns _leaderboardDao, built as LeaderboardDaoImpl the first time. Later calls return it
     * without locking.
     */
    @Override
    public LeaderboardDao leaderboardDao() {
        if (_leaderboardDao != null) {
            return _leaderboardDao;
        } else {
            synchronized(this) {
                if(_leaderboardDao == null) {
                    _leaderboardDao = new LeaderboardDaoImpl(this);
                }
                return _leaderboardDao;
            }
        }
    }

    /**
     * Returns _leaderboardRowDao, built as LeaderboardRowDaoImpl with this database on the first
     * call.
     */
    @Override
    public LeaderboardRowDao leaderboardRowDao() {
        if (_leaderboardRowDao != null) {
            return _leaderboardRowDao;
        } else {
            synchronized(this) {
                if(_leaderboardRowDao == null) {
                    _leaderboardRowDao = new LeaderboardRowDaoImpl(this);
                }
                return _leaderboardRowDao;
            }
        }
    }

    /**
     * Returns _notificationDao, building a NotificationDaoImpl under the lock on this instance
     * only while the field is null.
     */
    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized(this) {
                if(_notificationDao == null) {
                    _notificationDao = new NotificationDaoImpl(this);
                }
                return _notificationDao;
            }
        }
    }

    /**
     * Returns the NotificationSettingsDao held in _notificationSettingsDao, built as
     * NotificationSettingsDaoImpl on first call.
     */
    @Override
    public NotificationSettingsDao notificationSettingsDao() {
        // The fast path reads the volatile field once; only the first call, or racing first calls,
        // reaches the lock.
        if (_notificationSettingsDao != null) {
            return _notificationSettingsDao;
        } else {
            synchronized(this) {
                if(_notificationSettingsDao == null) {
                    _notificationSettingsDao = new NotificationSettingsDaoImpl(this);
                }
                return _notificationSettingsDao;
            }
        }
    }

    /**
     * Returns _paginationIndexDao as a CounterDao, building a PaginationIndexDaoImpl with this
     * database on the first call.
     */
    @Override
    public CounterDao paginationIndexDao() {
        if (_paginationIndexDao != null) {
            return _paginationIndexDao;
        } else {
            synchronized(this) {
                if(_paginationIndexDao == null) {
                    _paginationIndexDao = new PaginationIndexDaoImpl(this);
                }
                return _paginationIndexDao;
            }
        }
    }

    /**
     * Returns the ProfessionalDaoImpl held in _professionalDao, built as ProfessionalDao on first
     * call.
     */
    @Override
    public ProfessionalDao professionalDao() {
        // The field _professionalDao is a ProfessionalDao, and the object built for it on the
        // first call is a ProfessionalDaoImpl given this database.
        if (_professionalDao != null) {
            return _professionalDao;
        } else {
            synchronized(this) {
                if(_professionalDao == null) {
                    _professionalDao = new ProfessionalDaoImpl(this);
                }
                return _professionalDao;
            }
        }
    }

    /**
     * Returns the ProfessionalBioDao held in _professionalBioDao, built as ProfessionalBioDaoImpl on
     * first call.
     */
    @Override
    public ProfessionalBioDao professionalBioDao() {
        // Returns the cached _professionalBioDao when set. Otherwise the lock decides which thread
        // builds the one ProfessionalBioDaoImpl.
        if (_professionalBioDao != null) {
            return _professionalBioDao;
        } else {
            synchronized(this) {
                if(_professionalBioDao == null) {
                    _professionalBioDao = new ProfessionalBioDaoImpl(this);
                }
                return _professionalBioDao;
            }
        }
    }

    /**
     * Returns _purchaseDao, built as PurchaseDaoImpl on the first call. A constructor failure
     * leaves the field null for a later retry.
     */
    @Override
    public PurchaseDao purchaseDao() {
        if (_purchaseDao != null) {
            return _purchaseDao;
        } else {
            synchronized(this) {
                if(_purchaseDao == null) {
                    _purchaseDao = new PurchaseDaoImpl(this);
                }
                return _purchaseDao;
            }
        }
    }

    /**
     * Returns _suscriptionDao, built as SuscriptionDaoImpl with this database under the shared
     * lock when first needed.
     */
    @Override
    public SuscriptionDao suscriptionDao() {
        if (_suscriptionDao != null) {
            return _suscriptionDao;
        } else {
            synchronized(this) {
                if(_suscriptionDao == null) {
                    _suscriptionDao = new SuscriptionDaoImpl(this);
                }
                return _suscriptionDao;
            }
        }
    }

    /**
     * Returns _suscriptionPaymentDao, built as SuscriptionPaymentDao_Impl on the first call and
     * cached in that field.
     */
    @Override
    public SuscriptionPaymentDao suscriptionPaymentDao() {
        if (_suscriptionPaymentDao != null) {
            return _suscriptionPaymentDao;
        } else {
            synchronized(this) {
                if(_suscriptionPaymentDao == null) {
                    _suscriptionPaymentDao = new SuscriptionPaymentDao_Impl(this);
                }
                return _suscriptionPaymentDao;
            }
        }
    }

    /**
     * Returns _ticketDao, built as TicketDaoImpl the first time. The double null check keeps
     * racing first calls to one instance.
     */
    @Override
    public TicketDao ticketDao() {
        if (_ticketDao != null) {
            return _ticketDao;
        } else {
            synchronized(this) {
                if(_ticketDao == null) {
                    _ticketDao = new TicketDaoImpl(this);
                }
                return _ticketDao;
            }
        }
    }

    /**
     * Returns _userDao, built as UserDaoImpl with this database on the first call. Later calls
     * only read the volatile field.
     */
    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    /**
     * Returns _userFavoriteDao as a StatusDao, building a UserFavoriteDaoImpl with this database
     * on the first call.
     */
    @Override
    public StatusDao userFavoriteDao() {
        if (_userFavoriteDao != null) {
            return _userFavoriteDao;
        } else {
            synchronized(this) {
                if(_userFavoriteDao == null) {
                    _userFavoriteDao = new UserFavoriteDaoImpl(this);
                }
                return _userFavoriteDao;
            }
        }
    }

    /**
     * Puts the table's last column into its column map and returns the (empty) foreign-key set of
     * that table, sized foreignKeyCount.
     */
    private static HashSet<TableInfo.ForeignKey> putAndGetSet(HashMap<String, TableInfo.Column> columns, String name, TableInfo.Column column, int foreignKeyCount) {
        // Changes the caller's map. The new column joins the ones already put, and an existing
        // column of the same name would be replaced.
        columns.put(name, column);
        // The argument is only the set's starting capacity. Whatever number is passed, the
        // returned set is empty, so the expected table never lists a foreign key.
        return new HashSet<TableInfo.ForeignKey>(foreignKeyCount);
    }

    /**
     * The schema-mismatch message: label, expected table description, separator, found table
     * description.
     */
    private static String describeMismatch(String label, TableInfo expected, String separator, TableInfo found) {
        // Plain concatenation in which each TableInfo appears through its toString. For Admin, the
        // message is the Admin label, then the expected Admin definition, then the separator, then
        // whatever TableInfo.read returned for Admin.
        return label + expected + separator + found;
    }
}
