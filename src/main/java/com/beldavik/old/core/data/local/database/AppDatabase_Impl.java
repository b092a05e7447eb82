package com.beldavik.old.core.data.local.database;

import android.content.Context;

import app.data.local.dao.AccessTokenDao;
import app.data.local.dao.AccessTokenDao2;
import app.data.local.dao.ActivityDao;
import app.data.local.dao.ActivityDao2;
import app.data.local.dao.ActivityGroupDao;
import app.data.local.dao.ActivityGroupDaoImpl;
import app.data.local.dao.AdminDao;
import app.data.local.dao.AdminDao_Impl;
import app.data.local.dao.AdmissionDao;
import app.data.local.dao.AdmissionDaoImpl;
import app.data.local.dao.AgreementDao;
import app.data.local.dao.AgreementDao2;
import app.data.local.dao.AppConfigDao;
import app.data.local.dao.AppConfigDaoImpl;
import app.data.local.dao.AutoTicketDao;
import app.data.local.dao.AutoTicketDaoImpl;
import app.data.local.dao.EvteNorDao;
import app.data.local.dao.EvteNorDaoImpl;
import app.data.local.dao.CenterDao;
import app.data.local.dao.CenterDaoImpl;
import app.data.local.dao.CenterItemCategoryDao;
import app.data.local.dao.CenterItemCategoryDao2;
import app.data.local.dao.CenterItemDao;
import app.data.local.dao.CenterItemDaoImpl;
import app.data.local.dao.MitaLixDao;
import app.data.local.dao.MitaLixDaoImpl;
import app.data.local.dao.CounterDao;
import app.data.local.dao.CreditCardDao;
import app.data.local.dao.CreditCardDaoImpl;
import app.data.local.dao.InboxMessageDao;
import app.data.local.dao.InboxMessageDao2;
import app.data.local.dao.LeaderboardDao;
import app.data.local.dao.LeaderboardDaoImpl;
import app.data.local.dao.LeaderboardRowDao;
import app.data.local.dao.LeaderboardRowDaoImpl;
import app.data.local.dao.NotificationDao;
import app.data.local.dao.NotificationDaoImpl;
import app.data.local.dao.NotificationSettingsDao;
import app.data.local.dao.NotificationSettingsDao2;
import app.data.local.dao.PaginationIndexDaoImpl;
import app.data.local.dao.ProfessionalBioDao;
import app.data.local.dao.ProfessionalBioDao2;
import app.data.local.dao.ProfessionalDao;
import app.data.local.dao.ProfessionalDao2;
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

import h0.z.l;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database class that owns one DAO per table. It creates the 28 tables, checks that an existing
 * file has the same columns, keys and indices, and builds each DAO on first request. Every DAO
 * getter locks on this instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE;

    /**
     * Each DAO field is volatile because the getters use double-checked locking. Without volatile,
     * a thread that skips the lock could see a non-null reference before the DAO's constructor
     * writes are visible to it. The same applies to every field below.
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
     * This field is typed CounterDao but holds the PaginationIndexDaoImpl built in
     * getNotificationDao. Callers receive it through the CounterDao type.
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
     * This field is typed StatusDao but holds the UserFavoriteDaoImpl built in getReviewDao.
     * Callers receive it through the StatusDao type.
     */
    public volatile StatusDao _userFavoriteDao;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Builds the open helper for this database from roomConfiguration. Nothing is opened here. The
     * callback only holds the create and validate steps, which run against a db handed to them
     * later. A null context in roomConfiguration fails with IllegalArgumentException before any
     * helper is returned.
     */
    @Override
    public h0.b0.a.c d(h0.z.e_2 roomConfiguration) {
        // The two string literals after the callback are passed as they stand. The first one must
        // stay equal to the value inserted into room_master_table in a. If they differ, the stored
        // row and the value given here disagree about which schema the file holds.
        final h0.z.n roomOpenHelperCallback = new h0.z.n(roomConfiguration, new h0.z.n.a(30) {
            // Creates every table, the one extra index and room_master_table on an empty db. Every
            // statement uses IF NOT EXISTS, so running it against a file that already has some of
            // these tables does not fail on them. It also leaves those existing tables as they
            // are, columns included.
            @Override
            public void a(h0.b0.a.b db) {
                // Tables are created in the same order b later checks them: AccessToken, Activity,
                // ActivityGroup, Agreement, then AppConfig and onward. Keeping both lists in one
                // order makes a missing table easy to spot. Each column list here must match the
                // expected columns in b name for name, type for type and NOT NULL for NOT NULL, or
                // b reports the table as a mismatch on the next open.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `AccessToken` (`id` TEXT NOT NULL, `serial` TEXT, `resourceId` TEXT NOT NULL, `resourceType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `apiAccessKeyId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Activity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `removed` INTEGER, `cancelMaxHours` INTEGER, `showAvailability` INTEGER, `showCenterRooms` INTEGER, `evteNorId` TEXT, `showProfessionals` INTEGER, `activitiesGroupId` TEXT, `showTicketsCount` INTEGER, `allowCustomersToManageAutopurchaseSettings` INTEGER, `preorderHours` INTEGER, `requireMessage` INTEGER, `warningText` TEXT, `preorderHoursLimit` INTEGER, `datesAvailableCache` TEXT, `admissionDurationMinutes` INTEGER, `wdays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ActivityGroup` (`id` TEXT NOT NULL, `name` TEXT, `evteNorId` TEXT, `removed` INTEGER, `description` TEXT, `orderIndex` INTEGER, `parentActivitiesGroupId` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Agreement` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `name` TEXT, `fulfilledAt` TEXT, `removed` INTEGER, `viewUrl` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // Admission is keyed on idForPhantom, not on id. id is nullable here, so two
                // Admission rows may share an id or both lack one, while idForPhantom must be
                // present and distinct in every row. b mirrors this: id has no key position and
                // idForPhantom has position 1.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `AppConfig` (`id` TEXT NOT NULL, `name` TEXT, `appName` TEXT, `slug` TEXT, `removed` INTEGER, `deprecated` INTEGER, `appleBundle` TEXT, `appleId` TEXT, `androidBundle` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `appLogoSplash` TEXT, `minVersionRequired` TEXT, `googleClientId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Admin` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Admission` (`id` TEXT, `idForPhantom` TEXT NOT NULL, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `professionalId` TEXT, `removed` INTEGER, `linkedAdmissionId` TEXT, `capacityTotalCache` INTEGER, `validLinkedTicketsCache` INTEGER, `atQueueTicketsCache` INTEGER, `details` TEXT, `evteNorId` TEXT, `userDetails` TEXT, `fullLinkedAdmissionsIdsCache` TEXT, `centerRooms` TEXT, `liveUrl` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`idForPhantom`))", "CREATE TABLE IF NOT EXISTS `AutoTicket` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `startingAt` TEXT, `startingTimeString` TEXT, `endingTimeString` TEXT, `activityId` TEXT, `professionalId` TEXT, `endingAt` TEXT, `wdays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // paymentMethodService is the only NOT NULL column in EvteNor apart from
                // the key. Inserting a EvteNor without it fails at the database level, so
                // any code writing these rows must always supply it.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `EvteNor` (`id` TEXT NOT NULL, `name` TEXT, `centerId` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `main` INTEGER, `removed` INTEGER, `stripePublishableKey` TEXT, `avatar` TEXT, `avatarLight` TEXT, `phone` TEXT, `website` TEXT, `email` TEXT, `description` TEXT, `allowAppSignup` INTEGER, `timeZone` TEXT, `invoiceName` TEXT, `invoiceVatNumber` TEXT, `customColor` TEXT, `customColorAccent` TEXT, `moduleCustom` INTEGER, `image` TEXT, `paymentMethodService` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Center` (`id` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, `moduleSignup` INTEGER, `appsShowBookButton` INTEGER, `appsShowMyTokensButton` INTEGER, `vatName` TEXT, `appsShowNextSessions` INTEGER, `moduleInboxMessages` INTEGER, `image` TEXT, `visibleAtAppBranchBuildingsCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `CenterItem` (`id` TEXT NOT NULL, `name` TEXT, `removed` INTEGER, `highlighted` INTEGER, `prepayPrice` REAL, `vat` TEXT, `captionForCustomers` TEXT, `description` TEXT, `currencyCode` TEXT, `stock` INTEGER, `evteNorId` TEXT, `centerCategoryId` TEXT, `image` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `CenterItemCategory` (`id` TEXT NOT NULL, `evteNorId` TEXT, `name` TEXT, `removed` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // The column named `values` in Leaderboard, and again in LeaderboardRow, is an SQL
                // keyword. It only works because it is backtick-quoted. Any hand-written query
                // touching it needs the same quoting.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `MitaLix` (`id` TEXT NOT NULL, `centerId` TEXT, `evteNorId` TEXT, `title` TEXT, `content` TEXT, `youtubeId` TEXT, `publishAt` TEXT, `shareUrl` TEXT, `image` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `CreditCard` (`id` TEXT NOT NULL, `last4` TEXT, `expireYear` TEXT, `expireMonth` TEXT, `brand` TEXT, `holder` TEXT, `suscriptionId` TEXT, `removed` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `InboxMessage` (`id` TEXT NOT NULL, `fromResourceId` TEXT, `fromResourceType` TEXT, `toResourceId` TEXT, `toResourceType` TEXT, `centerId` TEXT, `untilDate` TEXT, `title` TEXT, `message` TEXT, `removed` INTEGER, `readAt` TEXT, `pinUp` INTEGER, `modifier` INTEGER, `attachments` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Leaderboard` (`id` TEXT NOT NULL, `evteNorId` TEXT, `name` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `removed` INTEGER, `suscriptionsCanAddRow` INTEGER, `values` TEXT, `sortBy` TEXT, `leaderboardRowsCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // LeaderboardRow stores its user's fields as user_-prefixed columns in the same
                // row, from user_id to user_cachedAt. No separate table is joined for them, so a
                // change to the User table's columns does not reach these. PaginationIndex has a
                // two-column primary key, (paginationKey, paginationIndex), and both parts are NOT
                // NULL. One key can therefore hold many indices, but each index only once. For
                // example, ("k", 0) and ("k", 1) can coexist, while a second ("k", 0) collides
                // with the first.
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `LeaderboardRow` (`id` TEXT NOT NULL, `leaderboardId` TEXT, `suscriptionId` TEXT, `values` TEXT, `removed` INTEGER, `positionAtLeaderboard` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, `user_id` TEXT, `user_name` TEXT, `user_surname` TEXT, `user_email` TEXT, `user_phone` TEXT, `user_avatar` TEXT, `user_tosSigned` INTEGER, `user_tosSignedAt` TEXT, `user_gender` TEXT, `user_birthday` TEXT, `user_emailVerified` INTEGER, `user_createdAt` TEXT, `user_updatedAt` TEXT, `user_cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Notification` (`id` TEXT NOT NULL, `resourceId` TEXT, `resourceType` TEXT, `resource` TEXT, `action` TEXT, `sentAt` TEXT, `seenAt` TEXT, `expiresAt` TEXT, `text` TEXT, `sendPush` INTEGER, `centerId` TEXT, `asleep` INTEGER, `notificationMessageId` INTEGER, `recipientId` INTEGER, `recipientType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `NotificationSettings` (`id` TEXT NOT NULL, `userId` TEXT, `purchaseConfirmPush` INTEGER, `purchaseConfirmEmail` INTEGER, `queueAlertPush` INTEGER, `queueAlertEmail` INTEGER, `cancelationAlertPush` INTEGER, `cancelationAlertEmail` INTEGER, `promoPush` INTEGER, `promoEmail` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `PaginationIndex` (`paginationKey` TEXT NOT NULL, `paginationIndex` INTEGER NOT NULL, `id` TEXT, PRIMARY KEY(`paginationKey`, `paginationIndex`))");
                // This index needs PaginationIndex to exist, which is why it comes after that
                // table's CREATE TABLE in 147. It also makes (paginationKey, id) unique, so the
                // same id can appear only once under a given key. For example, ("k", 0, "a")
                // followed by ("k", 1, "a") fails. In SQLite a unique index treats NULLs as
                // distinct, so several rows under one key may all have a NULL id. The name, the
                // unique flag and the column order must match the index entry b expects for
                // PaginationIndex.
                LiveDataExtensions.executeAll(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_PaginationIndex_paginationKey_id` ON `PaginationIndex` (`paginationKey`, `id`)", "CREATE TABLE IF NOT EXISTS `Professional` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `avatar` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ProfessionalBio` (`professionalId` TEXT NOT NULL, `bio` TEXT, `twitter` TEXT, `linkedin` TEXT, `instagram` TEXT, `facebook` TEXT, `youtube` TEXT, `position` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`professionalId`))", "CREATE TABLE IF NOT EXISTS `Purchase` (`id` TEXT NOT NULL, `paymentMethod` TEXT, `finalPrice` TEXT, `tokensTypeCaption` TEXT, `tokensTypeId` TEXT, `validFrom` TEXT, `endOfTermAt` TEXT, `quantity` INTEGER, `paidAt` TEXT, `customCaption` TEXT, `voucherUsedRate` INTEGER, `tokensCount` INTEGER, `extraDays` INTEGER, `captionCache` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `priceForAutopurchase` REAL, `discountForAutopurchase` REAL, `evteNorId` TEXT, `resourceId` TEXT, `resourceType` TEXT, `perTokenTypeAvailabilityDates` TEXT, `tokensTypes` TEXT, `suscriptionId` TEXT, `autopurchaseAtEndOfTerm` INTEGER, `vat` TEXT, `refunded` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                LiveDataExtensions.executeAll(db, "CREATE TABLE IF NOT EXISTS `Suscription` (`id` TEXT NOT NULL, `centerId` TEXT, `userId` TEXT, `removed` INTEGER, `evteNorId` TEXT, `avatar` TEXT, `name` TEXT, `surname` TEXT, `phone` TEXT, `birthday` TEXT, `email` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `SuscriptionPayment` (`id` TEXT NOT NULL, `suscriptionId` TEXT, `price` TEXT, `currencySymbol` TEXT, `currencyCode` TEXT, `paid` INTEGER, `vat` TEXT, `paidAt` TEXT, `refundedAt` TEXT, `caption` TEXT, `resourceId` TEXT, `resourceType` TEXT, `stripeId` TEXT, `stripeSecret` TEXT, `statusMessage` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Ticket` (`id` TEXT NOT NULL, `admissionId` TEXT, `atQueue` INTEGER, `canceled` INTEGER, `suscriptionId` TEXT, `paid` INTEGER, `confirmed` INTEGER, `userDetails` TEXT, `centerId` TEXT, `activityId` TEXT, `startingAt` TEXT, `endingAt` TEXT, `cancelMaxTime` TEXT, `evteNorId` TEXT, `liveUrl` TEXT, `timpStreamingReady` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `name` TEXT, `surname` TEXT, `email` TEXT, `phone` TEXT, `avatar` TEXT, `tosSigned` INTEGER, `tosSignedAt` TEXT, `gender` TEXT, `birthday` TEXT, `emailVerified` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`id`))");
                // UserFavorite is keyed on the pair (resourceId, resourceType), both NOT NULL. The
                // same resourceId may appear once per resourceType: ("x", "Activity") and ("x",
                // "Center") are two rows, but a second ("x", "Activity") collides. UserFavorite
                // has no id column.
                db.j("CREATE TABLE IF NOT EXISTS `UserFavorite` (`resourceId` TEXT NOT NULL, `resourceType` TEXT NOT NULL, `evteNorId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` TEXT, PRIMARY KEY(`resourceId`, `resourceType`))");
                // room_master_table is created before the insert on the next line, which would
                // fail without it.
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row in room_master_table.
                // Running a again overwrites that row instead of failing on the primary key. The
                // inserted string must equal the first string literal passed with the callback.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7050e311ac661aca4d93a17fe60faa0c')");
            }

            // Checks an existing db table by table against the expected schema. It returns as soon
            // as one table differs, so the message names only the first mismatch, and tables after
            // it are not checked on that pass. Only a full pass over all 28 tables reaches the
            // success result at the end.
            @Override
            public h0.z.n.b b(h0.b0.a.b db) {
                // Each map is sized to the table's column count. Here that is 7: six puts plus
                // apiAccessKeyId added through putAndGetSet. In each entry, the name and the type
                // match the CREATE TABLE text in a. The boolean matches NOT NULL. The number
                // matches the column's place in the PRIMARY KEY clause, 1 for the first key
                // column, 2 for the second and 0 for a column outside the key. id here is true and
                // 1. resourceId is true and 0 because it is NOT NULL but not part of the key.
                final HashMap<String, h0.z.w.c.a> _columnsAccessToken = new HashMap<String, h0.z.w.c.a>(7);
                _columnsAccessToken.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsAccessToken.put("serial", new h0.z.w.c.a("serial", "TEXT", false, 0, null, 1));
                _columnsAccessToken.put("resourceId", new h0.z.w.c.a("resourceId", "TEXT", true, 0, null, 1));
                _columnsAccessToken.put("resourceType", new h0.z.w.c.a("resourceType", "TEXT", false, 0, null, 1));
                _columnsAccessToken.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsAccessToken.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                // The table's last column goes into the map through putAndGetSet rather than put.
                // The set it returns is handed on as the third argument of the expected table
                // description below. When adding a column, put it before this call so it still
                // lands in the same map. Every other table repeats this pattern, using the last
                // column of its CREATE TABLE.
                final HashSet _foreignKeysAccessToken = LiveDataExtensions.putAndGetSet(_columnsAccessToken, "apiAccessKeyId", new h0.z.w.c.a("apiAccessKeyId", "INTEGER", false, 0, null, 1), 0);
                // There is no index on AccessToken, so the expected index set is empty. A file
                // holding an extra index on this table would not equal the expected description.
                final HashSet<h0.z.w.c.d> _indicesAccessToken = new HashSet<h0.z.w.c.d>(0);
                // The table name string is used both for the expected description and for the
                // lookup on the next line. It must match the name in the CREATE TABLE in a
                // exactly, including case.
                final h0.z.w.c _infoAccessToken = new h0.z.w.c("AccessToken", _columnsAccessToken, _foreignKeysAccessToken, _indicesAccessToken);
                final h0.z.w.c _existingAccessToken = h0.z.w.c.a(db, "AccessToken");
                // Any difference in columns, types, nullability, key positions, the set from
                // putAndGetSet or indices makes the two descriptions unequal.
                if (!_infoAccessToken.equals(_existingAccessToken)) {
                    // The text in parentheses is only a label in the mismatch message; the
                    // comparison itself uses "AccessToken". The message puts the expected
                    // description after "Expected:" and the one read from db after "Found:".
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("AccessToken(com.beldavik.cleanarch.login.login.data.AccessToken).\n Expected:\n", _infoAccessToken, "\n Found:\n", _existingAccessToken));
                }
                // Activity has 22 columns: 21 puts plus cachedAt added through putAndGetSet. The
                // same count appears as the map capacity and in the CREATE TABLE in a.
                final HashMap<String, h0.z.w.c.a> _columnsActivity = new HashMap<String, h0.z.w.c.a>(22);
                _columnsActivity.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsActivity.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsActivity.put("description", new h0.z.w.c.a("description", "TEXT", false, 0, null, 1));
                _columnsActivity.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("cancelMaxHours", new h0.z.w.c.a("cancelMaxHours", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("showAvailability", new h0.z.w.c.a("showAvailability", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("showCenterRooms", new h0.z.w.c.a("showCenterRooms", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsActivity.put("showProfessionals", new h0.z.w.c.a("showProfessionals", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("activitiesGroupId", new h0.z.w.c.a("activitiesGroupId", "TEXT", false, 0, null, 1));
                _columnsActivity.put("showTicketsCount", new h0.z.w.c.a("showTicketsCount", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("allowCustomersToManageAutopurchaseSettings", new h0.z.w.c.a("allowCustomersToManageAutopurchaseSettings", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("preorderHours", new h0.z.w.c.a("preorderHours", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("requireMessage", new h0.z.w.c.a("requireMessage", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("warningText", new h0.z.w.c.a("warningText", "TEXT", false, 0, null, 1));
                _columnsActivity.put("preorderHoursLimit", new h0.z.w.c.a("preorderHoursLimit", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("datesAvailableCache", new h0.z.w.c.a("datesAvailableCache", "TEXT", false, 0, null, 1));
                _columnsActivity.put("admissionDurationMinutes", new h0.z.w.c.a("admissionDurationMinutes", "INTEGER", false, 0, null, 1));
                _columnsActivity.put("wdays", new h0.z.w.c.a("wdays", "TEXT", false, 0, null, 1));
                _columnsActivity.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsActivity.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysActivity = LiveDataExtensions.putAndGetSet(_columnsActivity, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesActivity = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoActivity = new h0.z.w.c("Activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
                final h0.z.w.c _existingActivity = h0.z.w.c.a(db, "Activity");
                if (!_infoActivity.equals(_existingActivity)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Activity(com.beldavik.old.core.data.local.model.Activity).\n Expected:\n", _infoActivity, "\n Found:\n", _existingActivity));
                }
                // ActivityGroup has 11 columns: 10 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsActivityGroup = new HashMap<String, h0.z.w.c.a>(11);
                _columnsActivityGroup.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsActivityGroup.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsActivityGroup.put("description", new h0.z.w.c.a("description", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("orderIndex", new h0.z.w.c.a("orderIndex", "INTEGER", false, 0, null, 1));
                _columnsActivityGroup.put("parentActivitiesGroupId", new h0.z.w.c.a("parentActivitiesGroupId", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("avatar", new h0.z.w.c.a("avatar", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsActivityGroup.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysActivityGroup = LiveDataExtensions.putAndGetSet(_columnsActivityGroup, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesActivityGroup = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoActivityGroup = new h0.z.w.c("ActivityGroup", _columnsActivityGroup, _foreignKeysActivityGroup, _indicesActivityGroup);
                final h0.z.w.c _existingActivityGroup = h0.z.w.c.a(db, "ActivityGroup");
                if (!_infoActivityGroup.equals(_existingActivityGroup)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("ActivityGroup(com.beldavik.old.core.data.local.model.ActivityGroup).\n Expected:\n", _infoActivityGroup, "\n Found:\n", _existingActivityGroup));
                }
                // Agreement has 9 columns: 8 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsAgreement = new HashMap<String, h0.z.w.c.a>(9);
                _columnsAgreement.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsAgreement.put("suscriptionId", new h0.z.w.c.a("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("fulfilledAt", new h0.z.w.c.a("fulfilledAt", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsAgreement.put("viewUrl", new h0.z.w.c.a("viewUrl", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsAgreement.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAgreement = LiveDataExtensions.putAndGetSet(_columnsAgreement, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesAgreement = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoAgreement = new h0.z.w.c("Agreement", _columnsAgreement, _foreignKeysAgreement, _indicesAgreement);
                final h0.z.w.c _existingAgreement = h0.z.w.c.a(db, "Agreement");
                if (!_infoAgreement.equals(_existingAgreement)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Agreement(com.beldavik.old.core.data.local.model.Agreement).\n Expected:\n", _infoAgreement, "\n Found:\n", _existingAgreement));
                }
                // AppConfig has 17 columns: 16 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsAppConfig = new HashMap<String, h0.z.w.c.a>(17);
                _columnsAppConfig.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsAppConfig.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("appName", new h0.z.w.c.a("appName", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("slug", new h0.z.w.c.a("slug", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsAppConfig.put("deprecated", new h0.z.w.c.a("deprecated", "INTEGER", false, 0, null, 1));
                _columnsAppConfig.put("appleBundle", new h0.z.w.c.a("appleBundle", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("appleId", new h0.z.w.c.a("appleId", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("androidBundle", new h0.z.w.c.a("androidBundle", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("customColor", new h0.z.w.c.a("customColor", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("customColorAccent", new h0.z.w.c.a("customColorAccent", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("appLogoSplash", new h0.z.w.c.a("appLogoSplash", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("minVersionRequired", new h0.z.w.c.a("minVersionRequired", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("googleClientId", new h0.z.w.c.a("googleClientId", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAppConfig = LiveDataExtensions.putAndGetSet(_columnsAppConfig, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesAppConfig = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoAppConfig = new h0.z.w.c("AppConfig", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
                final h0.z.w.c _existingAppConfig = h0.z.w.c.a(db, "AppConfig");
                if (!_infoAppConfig.equals(_existingAppConfig)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("AppConfig(com.beldavik.old.core.data.local.model.AppConfig).\n Expected:\n", _infoAppConfig, "\n Found:\n", _existingAppConfig));
                }
                // Admin has 7 columns: 6 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsAdmin = new HashMap<String, h0.z.w.c.a>(7);
                _columnsAdmin.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsAdmin.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsAdmin.put("surname", new h0.z.w.c.a("surname", "TEXT", false, 0, null, 1));
                _columnsAdmin.put("avatar", new h0.z.w.c.a("avatar", "TEXT", false, 0, null, 1));
                _columnsAdmin.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsAdmin.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAdmin = LiveDataExtensions.putAndGetSet(_columnsAdmin, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesAdmin = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoAdmin = new h0.z.w.c("Admin", _columnsAdmin, _foreignKeysAdmin, _indicesAdmin);
                final h0.z.w.c _existingAdmin = h0.z.w.c.a(db, "Admin");
                if (!_infoAdmin.equals(_existingAdmin)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Admin(com.beldavik.old.core.data.local.model.Admin).\n Expected:\n", _infoAdmin, "\n Found:\n", _existingAdmin));
                }
                // Admission has 20 columns: 19 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsAdmission = new HashMap<String, h0.z.w.c.a>(20);
                // id here is nullable and outside the key, with values false and 0. idForPhantom
                // on the next line is the key column, with values true and 1, matching the PRIMARY
                // KEY clause in a.
                _columnsAdmission.put("id", new h0.z.w.c.a("id", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("idForPhantom", new h0.z.w.c.a("idForPhantom", "TEXT", true, 1, null, 1));
                _columnsAdmission.put("activityId", new h0.z.w.c.a("activityId", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("startingAt", new h0.z.w.c.a("startingAt", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("endingAt", new h0.z.w.c.a("endingAt", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("professionalId", new h0.z.w.c.a("professionalId", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsAdmission.put("linkedAdmissionId", new h0.z.w.c.a("linkedAdmissionId", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("capacityTotalCache", new h0.z.w.c.a("capacityTotalCache", "INTEGER", false, 0, null, 1));
                _columnsAdmission.put("validLinkedTicketsCache", new h0.z.w.c.a("validLinkedTicketsCache", "INTEGER", false, 0, null, 1));
                _columnsAdmission.put("atQueueTicketsCache", new h0.z.w.c.a("atQueueTicketsCache", "INTEGER", false, 0, null, 1));
                _columnsAdmission.put("details", new h0.z.w.c.a("details", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("userDetails", new h0.z.w.c.a("userDetails", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("fullLinkedAdmissionsIdsCache", new h0.z.w.c.a("fullLinkedAdmissionsIdsCache", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("centerRooms", new h0.z.w.c.a("centerRooms", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("liveUrl", new h0.z.w.c.a("liveUrl", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsAdmission.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAdmission = LiveDataExtensions.putAndGetSet(_columnsAdmission, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesAdmission = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoAdmission = new h0.z.w.c("Admission", _columnsAdmission, _foreignKeysAdmission, _indicesAdmission);
                final h0.z.w.c _existingAdmission = h0.z.w.c.a(db, "Admission");
                if (!_infoAdmission.equals(_existingAdmission)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Admission(com.beldavik.old.core.data.local.model.Admission).\n Expected:\n", _infoAdmission, "\n Found:\n", _existingAdmission));
                }
                // AutoTicket has 12 columns: 11 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsAutoTicket = new HashMap<String, h0.z.w.c.a>(12);
                _columnsAutoTicket.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsAutoTicket.put("suscriptionId", new h0.z.w.c.a("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("startingAt", new h0.z.w.c.a("startingAt", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("startingTimeString", new h0.z.w.c.a("startingTimeString", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("endingTimeString", new h0.z.w.c.a("endingTimeString", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("activityId", new h0.z.w.c.a("activityId", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("professionalId", new h0.z.w.c.a("professionalId", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("endingAt", new h0.z.w.c.a("endingAt", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("wdays", new h0.z.w.c.a("wdays", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsAutoTicket.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAutoTicket = LiveDataExtensions.putAndGetSet(_columnsAutoTicket, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesAutoTicket = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoAutoTicket = new h0.z.w.c("AutoTicket", _columnsAutoTicket, _foreignKeysAutoTicket, _indicesAutoTicket);
                final h0.z.w.c _existingAutoTicket = h0.z.w.c.a(db, "AutoTicket");
                if (!_infoAutoTicket.equals(_existingAutoTicket)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("AutoTicket(com.beldavik.old.core.data.local.model.AutoTicket).\n Expected:\n", _infoAutoTicket, "\n Found:\n", _existingAutoTicket));
                }
                // EvteNor has 27 columns: 26 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsEvteNor = new HashMap<String, h0.z.w.c.a>(27);
                _columnsEvteNor.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsEvteNor.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("centerId", new h0.z.w.c.a("centerId", "TEXT", false, 0, null, 1));
                // latitude and longitude are the only REAL columns in EvteNor. Changing
                // either to another type here without changing a, or the reverse, fails the check.
                _columnsEvteNor.put("latitude", new h0.z.w.c.a("latitude", "REAL", false, 0, null, 1));
                _columnsEvteNor.put("longitude", new h0.z.w.c.a("longitude", "REAL", false, 0, null, 1));
                _columnsEvteNor.put("address", new h0.z.w.c.a("address", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("main", new h0.z.w.c.a("main", "INTEGER", false, 0, null, 1));
                _columnsEvteNor.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsEvteNor.put("stripePublishableKey", new h0.z.w.c.a("stripePublishableKey", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("avatar", new h0.z.w.c.a("avatar", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("avatarLight", new h0.z.w.c.a("avatarLight", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("phone", new h0.z.w.c.a("phone", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("website", new h0.z.w.c.a("website", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("email", new h0.z.w.c.a("email", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("description", new h0.z.w.c.a("description", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("allowAppSignup", new h0.z.w.c.a("allowAppSignup", "INTEGER", false, 0, null, 1));
                _columnsEvteNor.put("timeZone", new h0.z.w.c.a("timeZone", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("invoiceName", new h0.z.w.c.a("invoiceName", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("invoiceVatNumber", new h0.z.w.c.a("invoiceVatNumber", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("customColor", new h0.z.w.c.a("customColor", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("customColorAccent", new h0.z.w.c.a("customColorAccent", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("moduleCustom", new h0.z.w.c.a("moduleCustom", "INTEGER", false, 0, null, 1));
                _columnsEvteNor.put("image", new h0.z.w.c.a("image", "TEXT", false, 0, null, 1));
                // paymentMethodService is NOT NULL but not a key column, so it is marked true and
                // 0. It must stay NOT NULL in a as well.
                _columnsEvteNor.put("paymentMethodService", new h0.z.w.c.a("paymentMethodService", "TEXT", true, 0, null, 1));
                _columnsEvteNor.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsEvteNor.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysEvteNor = LiveDataExtensions.putAndGetSet(_columnsEvteNor, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesEvteNor = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoEvteNor = new h0.z.w.c("EvteNor", _columnsEvteNor, _foreignKeysEvteNor, _indicesEvteNor);
                final h0.z.w.c _existingEvteNor = h0.z.w.c.a(db, "EvteNor");
                if (!_infoEvteNor.equals(_existingEvteNor)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("EvteNor(com.beldavik.old.core.data.local.model.EvteNor).\n Expected:\n", _infoEvteNor, "\n Found:\n", _existingEvteNor));
                }
                // Center has 14 columns: 13 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsCenter = new HashMap<String, h0.z.w.c.a>(14);
                _columnsCenter.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsCenter.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsCenter.put("avatar", new h0.z.w.c.a("avatar", "TEXT", false, 0, null, 1));
                _columnsCenter.put("moduleSignup", new h0.z.w.c.a("moduleSignup", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("appsShowBookButton", new h0.z.w.c.a("appsShowBookButton", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("appsShowMyTokensButton", new h0.z.w.c.a("appsShowMyTokensButton", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("vatName", new h0.z.w.c.a("vatName", "TEXT", false, 0, null, 1));
                _columnsCenter.put("appsShowNextSessions", new h0.z.w.c.a("appsShowNextSessions", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("moduleInboxMessages", new h0.z.w.c.a("moduleInboxMessages", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("image", new h0.z.w.c.a("image", "TEXT", false, 0, null, 1));
                _columnsCenter.put("visibleAtAppBranchBuildingsCount", new h0.z.w.c.a("visibleAtAppBranchBuildingsCount", "INTEGER", false, 0, null, 1));
                _columnsCenter.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsCenter.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCenter = LiveDataExtensions.putAndGetSet(_columnsCenter, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesCenter = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoCenter = new h0.z.w.c("Center", _columnsCenter, _foreignKeysCenter, _indicesCenter);
                final h0.z.w.c _existingCenter = h0.z.w.c.a(db, "Center");
                if (!_infoCenter.equals(_existingCenter)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Center(com.beldavik.old.core.data.local.model.Center).\n Expected:\n", _infoCenter, "\n Found:\n", _existingCenter));
                }
                // CenterItem has 16 columns: 15 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsCenterItem = new HashMap<String, h0.z.w.c.a>(16);
                _columnsCenterItem.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsCenterItem.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsCenterItem.put("highlighted", new h0.z.w.c.a("highlighted", "INTEGER", false, 0, null, 1));
                _columnsCenterItem.put("prepayPrice", new h0.z.w.c.a("prepayPrice", "REAL", false, 0, null, 1));
                _columnsCenterItem.put("vat", new h0.z.w.c.a("vat", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("captionForCustomers", new h0.z.w.c.a("captionForCustomers", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("description", new h0.z.w.c.a("description", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("currencyCode", new h0.z.w.c.a("currencyCode", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("stock", new h0.z.w.c.a("stock", "INTEGER", false, 0, null, 1));
                _columnsCenterItem.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("centerCategoryId", new h0.z.w.c.a("centerCategoryId", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("image", new h0.z.w.c.a("image", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsCenterItem.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCenterItem = LiveDataExtensions.putAndGetSet(_columnsCenterItem, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesCenterItem = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoCenterItem = new h0.z.w.c("CenterItem", _columnsCenterItem, _foreignKeysCenterItem, _indicesCenterItem);
                final h0.z.w.c _existingCenterItem = h0.z.w.c.a(db, "CenterItem");
                if (!_infoCenterItem.equals(_existingCenterItem)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("CenterItem(com.beldavik.old.core.data.local.model.CenterItem).\n Expected:\n", _infoCenterItem, "\n Found:\n", _existingCenterItem));
                }
                // CenterItemCategory has 7 columns: 6 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsCenterItemCategory = new HashMap<String, h0.z.w.c.a>(7);
                _columnsCenterItemCategory.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsCenterItemCategory.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsCenterItemCategory.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsCenterItemCategory.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsCenterItemCategory.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsCenterItemCategory.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCenterItemCategory = LiveDataExtensions.putAndGetSet(_columnsCenterItemCategory, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesCenterItemCategory = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoCenterItemCategory = new h0.z.w.c("CenterItemCategory", _columnsCenterItemCategory, _foreignKeysCenterItemCategory, _indicesCenterItemCategory);
                final h0.z.w.c _existingCenterItemCategory = h0.z.w.c.a(db, "CenterItemCategory");
                if (!_infoCenterItemCategory.equals(_existingCenterItemCategory)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("CenterItemCategory(com.beldavik.old.core.data.local.model.CenterItemCategory).\n Expected:\n", _infoCenterItemCategory, "\n Found:\n", _existingCenterItemCategory));
                }
                // MitaLix has 12 columns: 11 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsMitaLix = new HashMap<String, h0.z.w.c.a>(12);
                _columnsMitaLix.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsMitaLix.put("centerId", new h0.z.w.c.a("centerId", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("title", new h0.z.w.c.a("title", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("content", new h0.z.w.c.a("content", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("youtubeId", new h0.z.w.c.a("youtubeId", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("publishAt", new h0.z.w.c.a("publishAt", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("shareUrl", new h0.z.w.c.a("shareUrl", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("image", new h0.z.w.c.a("image", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsMitaLix.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMitaLix = LiveDataExtensions.putAndGetSet(_columnsMitaLix, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesMitaLix = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoMitaLix = new h0.z.w.c("MitaLix", _columnsMitaLix, _foreignKeysMitaLix, _indicesMitaLix);
                final h0.z.w.c _existingMitaLix = h0.z.w.c.a(db, "MitaLix");
                if (!_infoMitaLix.equals(_existingMitaLix)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("MitaLix(com.beldavik.old.core.data.local.model.MitaLix).\n Expected:\n", _infoMitaLix, "\n Found:\n", _existingMitaLix));
                }
                // CreditCard has 11 columns: 10 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsCreditCard = new HashMap<String, h0.z.w.c.a>(11);
                _columnsCreditCard.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsCreditCard.put("last4", new h0.z.w.c.a("last4", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("expireYear", new h0.z.w.c.a("expireYear", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("expireMonth", new h0.z.w.c.a("expireMonth", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("brand", new h0.z.w.c.a("brand", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("holder", new h0.z.w.c.a("holder", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("suscriptionId", new h0.z.w.c.a("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsCreditCard.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsCreditCard.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCreditCard = LiveDataExtensions.putAndGetSet(_columnsCreditCard, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesCreditCard = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoCreditCard = new h0.z.w.c("CreditCard", _columnsCreditCard, _foreignKeysCreditCard, _indicesCreditCard);
                final h0.z.w.c _existingCreditCard = h0.z.w.c.a(db, "CreditCard");
                if (!_infoCreditCard.equals(_existingCreditCard)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("CreditCard(com.beldavik.old.core.data.local.model.CreditCard).\n Expected:\n", _infoCreditCard, "\n Found:\n", _existingCreditCard));
                }
                // InboxMessage has 17 columns: 16 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsInboxMessage = new HashMap<String, h0.z.w.c.a>(17);
                _columnsInboxMessage.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsInboxMessage.put("fromResourceId", new h0.z.w.c.a("fromResourceId", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("fromResourceType", new h0.z.w.c.a("fromResourceType", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("toResourceId", new h0.z.w.c.a("toResourceId", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("toResourceType", new h0.z.w.c.a("toResourceType", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("centerId", new h0.z.w.c.a("centerId", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("untilDate", new h0.z.w.c.a("untilDate", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("title", new h0.z.w.c.a("title", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("message", new h0.z.w.c.a("message", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsInboxMessage.put("readAt", new h0.z.w.c.a("readAt", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("pinUp", new h0.z.w.c.a("pinUp", "INTEGER", false, 0, null, 1));
                _columnsInboxMessage.put("modifier", new h0.z.w.c.a("modifier", "INTEGER", false, 0, null, 1));
                _columnsInboxMessage.put("attachments", new h0.z.w.c.a("attachments", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsInboxMessage.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysInboxMessage = LiveDataExtensions.putAndGetSet(_columnsInboxMessage, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesInboxMessage = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoInboxMessage = new h0.z.w.c("InboxMessage", _columnsInboxMessage, _foreignKeysInboxMessage, _indicesInboxMessage);
                final h0.z.w.c _existingInboxMessage = h0.z.w.c.a(db, "InboxMessage");
                if (!_infoInboxMessage.equals(_existingInboxMessage)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("InboxMessage(com.beldavik.old.core.data.local.model.InboxMessage).\n Expected:\n", _infoInboxMessage, "\n Found:\n", _existingInboxMessage));
                }
                // Leaderboard has 13 columns: 12 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsLeaderboard = new HashMap<String, h0.z.w.c.a>(13);
                _columnsLeaderboard.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsLeaderboard.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("dateFrom", new h0.z.w.c.a("dateFrom", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("dateTo", new h0.z.w.c.a("dateTo", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsLeaderboard.put("suscriptionsCanAddRow", new h0.z.w.c.a("suscriptionsCanAddRow", "INTEGER", false, 0, null, 1));
                // The column name is `values` without the backticks. The quoting is only needed in
                // SQL text.
                _columnsLeaderboard.put("values", new h0.z.w.c.a("values", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("sortBy", new h0.z.w.c.a("sortBy", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("leaderboardRowsCount", new h0.z.w.c.a("leaderboardRowsCount", "INTEGER", false, 0, null, 1));
                _columnsLeaderboard.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboard.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLeaderboard = LiveDataExtensions.putAndGetSet(_columnsLeaderboard, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesLeaderboard = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoLeaderboard = new h0.z.w.c("Leaderboard", _columnsLeaderboard, _foreignKeysLeaderboard, _indicesLeaderboard);
                final h0.z.w.c _existingLeaderboard = h0.z.w.c.a(db, "Leaderboard");
                if (!_infoLeaderboard.equals(_existingLeaderboard)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Leaderboard(com.beldavik.old.core.data.local.model.Leaderboard).\n Expected:\n", _infoLeaderboard, "\n Found:\n", _existingLeaderboard));
                }
                // LeaderboardRow has 23 columns: 22 puts plus user_cachedAt. Unlike the other
                // tables, its own cachedAt goes in through a plain put, and the user_-prefixed
                // block comes last.
                final HashMap<String, h0.z.w.c.a> _columnsLeaderboardRow = new HashMap<String, h0.z.w.c.a>(23);
                _columnsLeaderboardRow.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsLeaderboardRow.put("leaderboardId", new h0.z.w.c.a("leaderboardId", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("suscriptionId", new h0.z.w.c.a("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("values", new h0.z.w.c.a("values", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsLeaderboardRow.put("positionAtLeaderboard", new h0.z.w.c.a("positionAtLeaderboard", "INTEGER", false, 0, null, 1));
                _columnsLeaderboardRow.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_id", new h0.z.w.c.a("user_id", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_name", new h0.z.w.c.a("user_name", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_surname", new h0.z.w.c.a("user_surname", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_email", new h0.z.w.c.a("user_email", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_phone", new h0.z.w.c.a("user_phone", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_avatar", new h0.z.w.c.a("user_avatar", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_tosSigned", new h0.z.w.c.a("user_tosSigned", "INTEGER", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_tosSignedAt", new h0.z.w.c.a("user_tosSignedAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_gender", new h0.z.w.c.a("user_gender", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_birthday", new h0.z.w.c.a("user_birthday", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_emailVerified", new h0.z.w.c.a("user_emailVerified", "INTEGER", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_createdAt", new h0.z.w.c.a("user_createdAt", "TEXT", false, 0, null, 1));
                _columnsLeaderboardRow.put("user_updatedAt", new h0.z.w.c.a("user_updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLeaderboardRow = LiveDataExtensions.putAndGetSet(_columnsLeaderboardRow, "user_cachedAt", new h0.z.w.c.a("user_cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesLeaderboardRow = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoLeaderboardRow = new h0.z.w.c("LeaderboardRow", _columnsLeaderboardRow, _foreignKeysLeaderboardRow, _indicesLeaderboardRow);
                final h0.z.w.c _existingLeaderboardRow = h0.z.w.c.a(db, "LeaderboardRow");
                if (!_infoLeaderboardRow.equals(_existingLeaderboardRow)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("LeaderboardRow(com.beldavik.old.core.data.local.model.LeaderboardRow).\n Expected:\n", _infoLeaderboardRow, "\n Found:\n", _existingLeaderboardRow));
                }
                // Notification has 18 columns: 17 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsNotification = new HashMap<String, h0.z.w.c.a>(18);
                _columnsNotification.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsNotification.put("resourceId", new h0.z.w.c.a("resourceId", "TEXT", false, 0, null, 1));
                _columnsNotification.put("resourceType", new h0.z.w.c.a("resourceType", "TEXT", false, 0, null, 1));
                _columnsNotification.put("resource", new h0.z.w.c.a("resource", "TEXT", false, 0, null, 1));
                _columnsNotification.put("action", new h0.z.w.c.a("action", "TEXT", false, 0, null, 1));
                _columnsNotification.put("sentAt", new h0.z.w.c.a("sentAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("seenAt", new h0.z.w.c.a("seenAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("expiresAt", new h0.z.w.c.a("expiresAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("text", new h0.z.w.c.a("text", "TEXT", false, 0, null, 1));
                _columnsNotification.put("sendPush", new h0.z.w.c.a("sendPush", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("centerId", new h0.z.w.c.a("centerId", "TEXT", false, 0, null, 1));
                _columnsNotification.put("asleep", new h0.z.w.c.a("asleep", "INTEGER", false, 0, null, 1));
                // notificationMessageId and recipientId are INTEGER here and in a, while the other
                // id columns of this table are TEXT.
                _columnsNotification.put("notificationMessageId", new h0.z.w.c.a("notificationMessageId", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("recipientId", new h0.z.w.c.a("recipientId", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("recipientType", new h0.z.w.c.a("recipientType", "TEXT", false, 0, null, 1));
                _columnsNotification.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsNotification.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysNotification = LiveDataExtensions.putAndGetSet(_columnsNotification, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesNotification = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoNotification = new h0.z.w.c("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final h0.z.w.c _existingNotification = h0.z.w.c.a(db, "Notification");
                if (!_infoNotification.equals(_existingNotification)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Notification(com.beldavik.old.core.data.local.model.Notification).\n Expected:\n", _infoNotification, "\n Found:\n", _existingNotification));
                }
                // NotificationSettings has 13 columns: 12 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsNotificationSettings = new HashMap<String, h0.z.w.c.a>(13);
                _columnsNotificationSettings.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsNotificationSettings.put("userId", new h0.z.w.c.a("userId", "TEXT", false, 0, null, 1));
                _columnsNotificationSettings.put("purchaseConfirmPush", new h0.z.w.c.a("purchaseConfirmPush", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("purchaseConfirmEmail", new h0.z.w.c.a("purchaseConfirmEmail", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("queueAlertPush", new h0.z.w.c.a("queueAlertPush", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("queueAlertEmail", new h0.z.w.c.a("queueAlertEmail", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("cancelationAlertPush", new h0.z.w.c.a("cancelationAlertPush", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("cancelationAlertEmail", new h0.z.w.c.a("cancelationAlertEmail", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("promoPush", new h0.z.w.c.a("promoPush", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("promoEmail", new h0.z.w.c.a("promoEmail", "INTEGER", false, 0, null, 1));
                _columnsNotificationSettings.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsNotificationSettings.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysNotificationSettings = LiveDataExtensions.putAndGetSet(_columnsNotificationSettings, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesNotificationSettings = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoNotificationSettings = new h0.z.w.c("NotificationSettings", _columnsNotificationSettings, _foreignKeysNotificationSettings, _indicesNotificationSettings);
                final h0.z.w.c _existingNotificationSettings = h0.z.w.c.a(db, "NotificationSettings");
                if (!_infoNotificationSettings.equals(_existingNotificationSettings)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("NotificationSettings(com.beldavik.old.core.data.local.model.NotificationSettings).\n Expected:\n", _infoNotificationSettings, "\n Found:\n", _existingNotificationSettings));
                }
                // PaginationIndex has 3 columns: 2 puts plus id through putAndGetSet.
                final HashMap<String, h0.z.w.c.a> _columnsPaginationIndex = new HashMap<String, h0.z.w.c.a>(3);
                // The key positions 1 and 2 follow the order of PRIMARY KEY(`paginationKey`,
                // `paginationIndex`) in a. Swapping that order on either side fails the check.
                _columnsPaginationIndex.put("paginationKey", new h0.z.w.c.a("paginationKey", "TEXT", true, 1, null, 1));
                _columnsPaginationIndex.put("paginationIndex", new h0.z.w.c.a("paginationIndex", "INTEGER", true, 2, null, 1));
                final HashSet _foreignKeysPaginationIndex = LiveDataExtensions.putAndGetSet(_columnsPaginationIndex, "id", new h0.z.w.c.a("id", "TEXT", false, 0, null, 1), 0);
                // This is the only table whose expected index set is not empty. It holds one
                // entry.
                final HashSet<h0.z.w.c.d> _indicesPaginationIndex = new HashSet<h0.z.w.c.d>(1);
                // The name, the unique flag and the column order (paginationKey, id) must match
                // the CREATE UNIQUE INDEX statement in a.
                _indicesPaginationIndex.add(new h0.z.w.c.d("index_PaginationIndex_paginationKey_id", true, Arrays.asList("paginationKey", "id")));
                final h0.z.w.c _infoPaginationIndex = new h0.z.w.c("PaginationIndex", _columnsPaginationIndex, _foreignKeysPaginationIndex, _indicesPaginationIndex);
                final h0.z.w.c _existingPaginationIndex = h0.z.w.c.a(db, "PaginationIndex");
                if (!_infoPaginationIndex.equals(_existingPaginationIndex)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("PaginationIndex(com.beldavik.old.core.data.local.model.PaginationIndex).\n Expected:\n", _infoPaginationIndex, "\n Found:\n", _existingPaginationIndex));
                }
                // Professional has 7 columns: 6 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsProfessional = new HashMap<String, h0.z.w.c.a>(7);
                _columnsProfessional.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsProfessional.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsProfessional.put("surname", new h0.z.w.c.a("surname", "TEXT", false, 0, null, 1));
                _columnsProfessional.put("avatar", new h0.z.w.c.a("avatar", "TEXT", false, 0, null, 1));
                _columnsProfessional.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsProfessional.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysProfessional = LiveDataExtensions.putAndGetSet(_columnsProfessional, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesProfessional = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoProfessional = new h0.z.w.c("Professional", _columnsProfessional, _foreignKeysProfessional, _indicesProfessional);
                final h0.z.w.c _existingProfessional = h0.z.w.c.a(db, "Professional");
                if (!_infoProfessional.equals(_existingProfessional)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Professional(com.beldavik.old.core.data.local.model.Professional).\n Expected:\n", _infoProfessional, "\n Found:\n", _existingProfessional));
                }
                // ProfessionalBio has 11 columns: 10 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsProfessionalBio = new HashMap<String, h0.z.w.c.a>(11);
                // ProfessionalBio is keyed on professionalId and has no id column.
                _columnsProfessionalBio.put("professionalId", new h0.z.w.c.a("professionalId", "TEXT", true, 1, null, 1));
                _columnsProfessionalBio.put("bio", new h0.z.w.c.a("bio", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("twitter", new h0.z.w.c.a("twitter", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("linkedin", new h0.z.w.c.a("linkedin", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("instagram", new h0.z.w.c.a("instagram", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("facebook", new h0.z.w.c.a("facebook", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("youtube", new h0.z.w.c.a("youtube", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("position", new h0.z.w.c.a("position", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsProfessionalBio.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysProfessionalBio = LiveDataExtensions.putAndGetSet(_columnsProfessionalBio, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesProfessionalBio = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoProfessionalBio = new h0.z.w.c("ProfessionalBio", _columnsProfessionalBio, _foreignKeysProfessionalBio, _indicesProfessionalBio);
                final h0.z.w.c _existingProfessionalBio = h0.z.w.c.a(db, "ProfessionalBio");
                if (!_infoProfessionalBio.equals(_existingProfessionalBio)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("ProfessionalBio(com.beldavik.old.core.data.local.model.ProfessionalBio).\n Expected:\n", _infoProfessionalBio, "\n Found:\n", _existingProfessionalBio));
                }
                // Purchase has 30 columns, the most of any table: 29 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsPurchase = new HashMap<String, h0.z.w.c.a>(30);
                _columnsPurchase.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsPurchase.put("paymentMethod", new h0.z.w.c.a("paymentMethod", "TEXT", false, 0, null, 1));
                // finalPrice is TEXT, while priceForAutopurchase and discountForAutopurchase below
                // are REAL. Each must keep the same type as its column in a.
                _columnsPurchase.put("finalPrice", new h0.z.w.c.a("finalPrice", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("tokensTypeCaption", new h0.z.w.c.a("tokensTypeCaption", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("tokensTypeId", new h0.z.w.c.a("tokensTypeId", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("validFrom", new h0.z.w.c.a("validFrom", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("endOfTermAt", new h0.z.w.c.a("endOfTermAt", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("quantity", new h0.z.w.c.a("quantity", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("paidAt", new h0.z.w.c.a("paidAt", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("customCaption", new h0.z.w.c.a("customCaption", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("voucherUsedRate", new h0.z.w.c.a("voucherUsedRate", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("tokensCount", new h0.z.w.c.a("tokensCount", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("extraDays", new h0.z.w.c.a("extraDays", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("captionCache", new h0.z.w.c.a("captionCache", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("currencySymbol", new h0.z.w.c.a("currencySymbol", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("currencyCode", new h0.z.w.c.a("currencyCode", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("priceForAutopurchase", new h0.z.w.c.a("priceForAutopurchase", "REAL", false, 0, null, 1));
                _columnsPurchase.put("discountForAutopurchase", new h0.z.w.c.a("discountForAutopurchase", "REAL", false, 0, null, 1));
                _columnsPurchase.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("resourceId", new h0.z.w.c.a("resourceId", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("resourceType", new h0.z.w.c.a("resourceType", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("perTokenTypeAvailabilityDates", new h0.z.w.c.a("perTokenTypeAvailabilityDates", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("tokensTypes", new h0.z.w.c.a("tokensTypes", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("suscriptionId", new h0.z.w.c.a("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("autopurchaseAtEndOfTerm", new h0.z.w.c.a("autopurchaseAtEndOfTerm", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("vat", new h0.z.w.c.a("vat", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("refunded", new h0.z.w.c.a("refunded", "INTEGER", false, 0, null, 1));
                _columnsPurchase.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsPurchase.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysPurchase = LiveDataExtensions.putAndGetSet(_columnsPurchase, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesPurchase = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoPurchase = new h0.z.w.c("Purchase", _columnsPurchase, _foreignKeysPurchase, _indicesPurchase);
                final h0.z.w.c _existingPurchase = h0.z.w.c.a(db, "Purchase");
                if (!_infoPurchase.equals(_existingPurchase)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Purchase(com.beldavik.old.core.data.local.model.Purchase).\n Expected:\n", _infoPurchase, "\n Found:\n", _existingPurchase));
                }
                // Suscription has 14 columns: 13 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsSuscription = new HashMap<String, h0.z.w.c.a>(14);
                _columnsSuscription.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsSuscription.put("centerId", new h0.z.w.c.a("centerId", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("userId", new h0.z.w.c.a("userId", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("removed", new h0.z.w.c.a("removed", "INTEGER", false, 0, null, 1));
                _columnsSuscription.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("avatar", new h0.z.w.c.a("avatar", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("surname", new h0.z.w.c.a("surname", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("phone", new h0.z.w.c.a("phone", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("birthday", new h0.z.w.c.a("birthday", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("email", new h0.z.w.c.a("email", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsSuscription.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSuscription = LiveDataExtensions.putAndGetSet(_columnsSuscription, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesSuscription = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoSuscription = new h0.z.w.c("Suscription", _columnsSuscription, _foreignKeysSuscription, _indicesSuscription);
                final h0.z.w.c _existingSuscription = h0.z.w.c.a(db, "Suscription");
                if (!_infoSuscription.equals(_existingSuscription)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Suscription(com.beldavik.old.core.data.local.model.Suscription).\n Expected:\n", _infoSuscription, "\n Found:\n", _existingSuscription));
                }
                // SuscriptionPayment has 18 columns: 17 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsSuscriptionPayment = new HashMap<String, h0.z.w.c.a>(18);
                _columnsSuscriptionPayment.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsSuscriptionPayment.put("suscriptionId", new h0.z.w.c.a("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("price", new h0.z.w.c.a("price", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("currencySymbol", new h0.z.w.c.a("currencySymbol", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("currencyCode", new h0.z.w.c.a("currencyCode", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("paid", new h0.z.w.c.a("paid", "INTEGER", false, 0, null, 1));
                _columnsSuscriptionPayment.put("vat", new h0.z.w.c.a("vat", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("paidAt", new h0.z.w.c.a("paidAt", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("refundedAt", new h0.z.w.c.a("refundedAt", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("caption", new h0.z.w.c.a("caption", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("resourceId", new h0.z.w.c.a("resourceId", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("resourceType", new h0.z.w.c.a("resourceType", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("stripeId", new h0.z.w.c.a("stripeId", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("stripeSecret", new h0.z.w.c.a("stripeSecret", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("statusMessage", new h0.z.w.c.a("statusMessage", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsSuscriptionPayment.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSuscriptionPayment = LiveDataExtensions.putAndGetSet(_columnsSuscriptionPayment, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesSuscriptionPayment = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoSuscriptionPayment = new h0.z.w.c("SuscriptionPayment", _columnsSuscriptionPayment, _foreignKeysSuscriptionPayment, _indicesSuscriptionPayment);
                final h0.z.w.c _existingSuscriptionPayment = h0.z.w.c.a(db, "SuscriptionPayment");
                if (!_infoSuscriptionPayment.equals(_existingSuscriptionPayment)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("SuscriptionPayment(com.beldavik.old.core.data.local.model.SuscriptionPayment).\n Expected:\n", _infoSuscriptionPayment, "\n Found:\n", _existingSuscriptionPayment));
                }
                // Ticket has 19 columns: 18 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsTicket = new HashMap<String, h0.z.w.c.a>(19);
                _columnsTicket.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsTicket.put("admissionId", new h0.z.w.c.a("admissionId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("atQueue", new h0.z.w.c.a("atQueue", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("canceled", new h0.z.w.c.a("canceled", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("suscriptionId", new h0.z.w.c.a("suscriptionId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("paid", new h0.z.w.c.a("paid", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("confirmed", new h0.z.w.c.a("confirmed", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("userDetails", new h0.z.w.c.a("userDetails", "TEXT", false, 0, null, 1));
                _columnsTicket.put("centerId", new h0.z.w.c.a("centerId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("activityId", new h0.z.w.c.a("activityId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("startingAt", new h0.z.w.c.a("startingAt", "TEXT", false, 0, null, 1));
                _columnsTicket.put("endingAt", new h0.z.w.c.a("endingAt", "TEXT", false, 0, null, 1));
                _columnsTicket.put("cancelMaxTime", new h0.z.w.c.a("cancelMaxTime", "TEXT", false, 0, null, 1));
                _columnsTicket.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsTicket.put("liveUrl", new h0.z.w.c.a("liveUrl", "TEXT", false, 0, null, 1));
                _columnsTicket.put("timpStreamingReady", new h0.z.w.c.a("timpStreamingReady", "INTEGER", false, 0, null, 1));
                _columnsTicket.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsTicket.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysTicket = LiveDataExtensions.putAndGetSet(_columnsTicket, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesTicket = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoTicket = new h0.z.w.c("Ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
                final h0.z.w.c _existingTicket = h0.z.w.c.a(db, "Ticket");
                if (!_infoTicket.equals(_existingTicket)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("Ticket(com.beldavik.old.core.data.local.model.Ticket).\n Expected:\n", _infoTicket, "\n Found:\n", _existingTicket));
                }
                // User has 14 columns: 13 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsUser = new HashMap<String, h0.z.w.c.a>(14);
                _columnsUser.put("id", new h0.z.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsUser.put("name", new h0.z.w.c.a("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("surname", new h0.z.w.c.a("surname", "TEXT", false, 0, null, 1));
                _columnsUser.put("email", new h0.z.w.c.a("email", "TEXT", false, 0, null, 1));
                _columnsUser.put("phone", new h0.z.w.c.a("phone", "TEXT", false, 0, null, 1));
                _columnsUser.put("avatar", new h0.z.w.c.a("avatar", "TEXT", false, 0, null, 1));
                _columnsUser.put("tosSigned", new h0.z.w.c.a("tosSigned", "INTEGER", false, 0, null, 1));
                _columnsUser.put("tosSignedAt", new h0.z.w.c.a("tosSignedAt", "TEXT", false, 0, null, 1));
                _columnsUser.put("gender", new h0.z.w.c.a("gender", "TEXT", false, 0, null, 1));
                _columnsUser.put("birthday", new h0.z.w.c.a("birthday", "TEXT", false, 0, null, 1));
                _columnsUser.put("emailVerified", new h0.z.w.c.a("emailVerified", "INTEGER", false, 0, null, 1));
                _columnsUser.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsUser.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUser = LiveDataExtensions.putAndGetSet(_columnsUser, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesUser = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoUser = new h0.z.w.c("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final h0.z.w.c _existingUser = h0.z.w.c.a(db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("User(com.beldavik.old.core.data.local.model.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser));
                }
                // UserFavorite has 6 columns: 5 puts plus cachedAt.
                final HashMap<String, h0.z.w.c.a> _columnsUserFavorite = new HashMap<String, h0.z.w.c.a>(6);
                // resourceId and resourceType are both NOT NULL. They hold key positions 1 and 2,
                // in the order of PRIMARY KEY(`resourceId`, `resourceType`) in a.
                _columnsUserFavorite.put("resourceId", new h0.z.w.c.a("resourceId", "TEXT", true, 1, null, 1));
                _columnsUserFavorite.put("resourceType", new h0.z.w.c.a("resourceType", "TEXT", true, 2, null, 1));
                _columnsUserFavorite.put("evteNorId", new h0.z.w.c.a("evteNorId", "TEXT", false, 0, null, 1));
                _columnsUserFavorite.put("createdAt", new h0.z.w.c.a("createdAt", "TEXT", false, 0, null, 1));
                _columnsUserFavorite.put("updatedAt", new h0.z.w.c.a("updatedAt", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUserFavorite = LiveDataExtensions.putAndGetSet(_columnsUserFavorite, "cachedAt", new h0.z.w.c.a("cachedAt", "TEXT", false, 0, null, 1), 0);
                final HashSet<h0.z.w.c.d> _indicesUserFavorite = new HashSet<h0.z.w.c.d>(0);
                final h0.z.w.c _infoUserFavorite = new h0.z.w.c("UserFavorite", _columnsUserFavorite, _foreignKeysUserFavorite, _indicesUserFavorite);
                final h0.z.w.c _existingUserFavorite = h0.z.w.c.a(db, "UserFavorite");
                if (!_infoUserFavorite.equals(_existingUserFavorite)) {
                    return new h0.z.n.b(false, LiveDataExtensions.describeMismatch("UserFavorite(com.beldavik.old.core.data.local.model.UserFavorite).\n Expected:\n", _infoUserFavorite, "\n Found:\n", _existingUserFavorite));
                }
                // This is reached only when all 28 tables matched, so the result carries true and
                // no message.
                return new h0.z.n.b(true, null);
            }
        }, "7050e311ac661aca4d93a17fe60faa0c", "c82ad3c124b2930dcff45ea9f2b61703");
        // Both values are read before the null check. Only context is required here; databaseName
        // is passed on unchecked.
        final Context context = roomConfiguration.b;
        final String databaseName = roomConfiguration.c;
        // A missing context fails here with IllegalArgumentException, when d is called, rather
        // than later when the database is opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory is expected to be the framework open helper factory.
        final h0.b0.a.g.c openHelperFactory = (h0.b0.a.g.c) roomConfiguration.a;
        // The helper receives the callback built above, so a and b run through it against the file
        // named by databaseName.
        return new h0.b0.a.g.b(context, databaseName, roomOpenHelperCallback, false);
    }

    /**
     * Lists all 28 tables, in the same order they are created in a and checked in b. Keep this
     * list in step with those two: a table created there but left out here is not passed to l.
     */
    @Override
    public l c() {
        // Both maps are empty, so no entries of either kind are passed to l for any of the tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new l(this, _shadowTablesMap, _viewTables, "AccessToken","Activity","ActivityGroup","Agreement","AppConfig","Admin","Admission","AutoTicket","EvteNor","Center","CenterItem","CenterItemCategory","MitaLix","CreditCard","InboxMessage","Leaderboard","LeaderboardRow","Notification","NotificationSettings","PaginationIndex","Professional","ProfessionalBio","Purchase","Suscription","SuscriptionPayment","Ticket","User","UserFavorite");
    }

    /**
     * Maps each DAO type to an empty list of classes. There is one entry per DAO getter, 28 in
     * all. Keys must be distinct, because a second put with the same class replaces the first
     * entry.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> e() {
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
        // The pagination DAO is listed under its interface type CounterDao, the type of
        // _paginationIndexDao.
        _typeConvertersMap.put(CounterDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProfessionalBioDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProfessionalDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PurchaseDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SuscriptionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SuscriptionPaymentDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TicketDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
        // The favorites DAO is listed under its interface type StatusDao, the type of
        // _userFavoriteDao.
        _typeConvertersMap.put(StatusDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns the AccessTokenDao, built as AccessTokenDao2 on first call and reused afterwards.
     * The unlocked read serves every call after the first. The second null check inside the lock
     * stops two threads that both saw null from each building an instance. All getters below
     * follow this pattern and share the lock on this instance, so first-time creation of different
     * DAOs runs one at a time.
     */
    @Override
    public AccessTokenDao getAccessTokenDao() {
        if (_accessTokenDao != null) {
            return _accessTokenDao;
        } else {
            synchronized(this) {
                if(_accessTokenDao == null) {
                    _accessTokenDao = new AccessTokenDao2(this);
                }
                // Returning inside the lock hands back whichever instance won, whether it was
                // built now or by a thread that got here first.
                return _accessTokenDao;
            }
        }
    }

    /**
     * Returns the ActivityDao held in _activityDao, built as ActivityDao2 on first call.
     */
    @Override
    public ActivityDao getAccountDao() {
        if (_activityDao != null) {
            return _activityDao;
        } else {
            synchronized(this) {
                if(_activityDao == null) {
                    _activityDao = new ActivityDao2(this);
                }
                return _activityDao;
            }
        }
    }

    /**
     * Returns the ActivityGroupDao held in _activityGroupDao, built as ActivityGroupDaoImpl on
     * first call.
     */
    @Override
    public ActivityGroupDao getContactDao() {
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
     * Returns the AdminDao held in _adminDao, built as AdminDao_Impl on first call.
     */
    @Override
    public AdminDao getPaymentDao() {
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
     * Returns the AdmissionDao held in _admissionDao, built as AdmissionDaoImpl on first call.
     */
    @Override
    public AdmissionDao getRecordDao() {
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
     * Returns the AgreementDao held in _agreementDao, built as AgreementDao2 on first call.
     */
    @Override
    public AgreementDao getTaskDao() {
        if (_agreementDao != null) {
            return _agreementDao;
        } else {
            synchronized(this) {
                if(_agreementDao == null) {
                    _agreementDao = new AgreementDao2(this);
                }
                return _agreementDao;
            }
        }
    }

    /**
     * Returns the AppConfigDao held in _appConfigDao, built as AppConfigDaoImpl on first call.
     */
    @Override
    public AppConfigDao getMediaDao() {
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
     * Returns the AutoTicketDao held in _autoTicketDao, built as AutoTicketDaoImpl on first call.
     */
    @Override
    public AutoTicketDao getAlbumDao() {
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
    public EvteNorDao getTagDao() {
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
     * Returns the CenterDao held in _centerDao, built as CenterDaoImpl on first call.
     */
    @Override
    public CenterDao getSearchDao() {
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
     * Returns the CenterItemDao held in _centerItemDao, built as CenterItemDaoImpl on first call.
     */
    @Override
    public CenterItemDao getHistoryDao() {
        if (_centerItemDao != null) {
            return _centerItemDao;
        } else {
            synchronized(this) {
                if(_centerItemDao == null) {
                    _centerItemDao = new CenterItemDaoImpl(this);
                }
                return _centerItemDao;
            }
        }
    }

    /**
     * Returns the CenterItemCategoryDao held in _centerItemCategoryDao, built as
     * CenterItemCategoryDao2 on first call.
     */
    @Override
    public CenterItemCategoryDao getFavoriteDao() {
        if (_centerItemCategoryDao != null) {
            return _centerItemCategoryDao;
        } else {
            synchronized(this) {
                if(_centerItemCategoryDao == null) {
                    _centerItemCategoryDao = new CenterItemCategoryDao2(this);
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
    public MitaLixDao getRatingDao() {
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
     * Returns the CreditCardDao held in _creditCardDao, built as CreditCardDaoImpl on first call.
     */
    @Override
    public CreditCardDao getFeedDao() {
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
     * Returns the InboxMessageDao held in _inboxMessageDao, built as InboxMessageDao2 on first
     * call.
     */
    @Override
    public InboxMessageDao getSessionDao() {
        if (_inboxMessageDao != null) {
            return _inboxMessageDao;
        } else {
            synchronized(this) {
                if(_inboxMessageDao == null) {
                    _inboxMessageDao = new InboxMessageDao2(this);
                }
                return _inboxMessageDao;
            }
        }
    }

    /**
     * Returns the LeaderboardDao held in _leaderboardDao, built as LeaderboardDaoImpl on first
     * call.
     */
    @Override
    public LeaderboardDao getProfileDao() {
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
     * Returns the LeaderboardRowDao held in _leaderboardRowDao, built as LeaderboardRowDaoImpl on
     * first call.
     */
    @Override
    public LeaderboardRowDao getSettingsDao() {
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
     * Returns the NotificationDao held in _notificationDao, built as NotificationDaoImpl on first
     * call.
     */
    @Override
    public NotificationDao getCacheDao() {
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
     * NotificationSettingsDao2 on first call.
     */
    @Override
    public NotificationSettingsDao getDeviceDao() {
        if (_notificationSettingsDao != null) {
            return _notificationSettingsDao;
        } else {
            synchronized(this) {
                if(_notificationSettingsDao == null) {
                    _notificationSettingsDao = new NotificationSettingsDao2(this);
                }
                return _notificationSettingsDao;
            }
        }
    }

    /**
     * Returns the CounterDao held in _paginationIndexDao, built as PaginationIndexDaoImpl on first
     * call. This getter returns CounterDao, not NotificationDao; that one comes from getCacheDao.
     */
    @Override
    public CounterDao getNotificationDao() {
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
     * Returns the ProfessionalDao held in _professionalDao, built as ProfessionalDao2 on first
     * call.
     */
    @Override
    public ProfessionalDao getFileDao() {
        if (_professionalDao != null) {
            return _professionalDao;
        } else {
            synchronized(this) {
                if(_professionalDao == null) {
                    _professionalDao = new ProfessionalDao2(this);
                }
                return _professionalDao;
            }
        }
    }

    /**
     * Returns the ProfessionalBioDao held in _professionalBioDao, built as ProfessionalBioDao2 on
     * first call.
     */
    @Override
    public ProfessionalBioDao getMessageDao() {
        if (_professionalBioDao != null) {
            return _professionalBioDao;
        } else {
            synchronized(this) {
                if(_professionalBioDao == null) {
                    _professionalBioDao = new ProfessionalBioDao2(this);
                }
                return _professionalBioDao;
            }
        }
    }

    /**
     * Returns the PurchaseDao held in _purchaseDao, built as PurchaseDaoImpl on first call.
     */
    @Override
    public PurchaseDao getOrderDao() {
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
     * Returns the SuscriptionDao held in _suscriptionDao, built as SuscriptionDaoImpl on first
     * call.
     */
    @Override
    public SuscriptionDao getAddressDao() {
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
     * Returns the SuscriptionPaymentDao held in _suscriptionPaymentDao, built as
     * SuscriptionPaymentDao_Impl on first call.
     */
    @Override
    public SuscriptionPaymentDao getCartDao() {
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
     * Returns the TicketDao held in _ticketDao, built as TicketDaoImpl on first call.
     */
    @Override
    public TicketDao getCategoryDao() {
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
     * Returns the UserDao held in _userDao, built as UserDaoImpl on first call.
     */
    @Override
    public UserDao getProductDao() {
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
     * Returns the StatusDao held in _userFavoriteDao, built as UserFavoriteDaoImpl on first call.
     */
    @Override
    public StatusDao getReviewDao() {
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
}
