/*
 * Defines Room schema steps that take a database from version 5 to version 29, one step per
 * consecutive version pair, collected in ALL_MIGRATIONS in ascending order. Most steps drop a
 * table and recreate it from a complete CREATE statement, which discards its rows; the seven ALTER
 * TABLE ADD COLUMN steps (20_21 to 22_23 and 24_25 to 27_28) keep existing rows. Room runs the
 * steps one after another against the same open database, so each step sees the tables exactly as
 * the earlier steps left them. For example, Ticket is rebuilt at 18_19, 19_20 and 28_29 and
 * widened by ALTER between them. After the chain ends, Room checks the resulting tables against
 * its entities and throws on a mismatch, so each CREATE here must match what Room expects at that
 * step's end version.
 */
package app.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Kotlin creates the single instance, and with it every Migration below, on first access; each val
 * is an anonymous subclass of Room's Migration whose two constructor arguments give the version it
 * starts from and the version it reaches.
 */
object DatabaseMigrations {

    /**
     * Rebuilds EvteNor and CenterItem. The rows of both tables are lost.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        // Room calls this only for a file stored at version 5, passing the open database; nothing
        // is read from the old tables first, so none of their data is carried over.
        override fun migrate(database: SupportSQLiteDatabase) {
            // A plain DROP TABLE raises an SQLite error when the table is missing, which stops the
            // upgrade, so a version 5 file must already contain EvteNor.
            database.execSQL("DROP TABLE EvteNor")
            // In the new EvteNor, id is the only NOT NULL column and the primary key; every other
            // column accepts NULL, so rows inserted later may leave any of them empty.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS EvteNor " +
                        "(`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`centerId` TEXT, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`address` TEXT, " +
                        "`main` INTEGER, " +
                        "`removed` INTEGER, " +
                        "`stripePublishableKey` TEXT, " +
                        "`avatar` TEXT, " +
                        "`avatarLight` TEXT, " +
                        "`phone` TEXT, " +
                        "`website` TEXT, " +
                        "`email` TEXT, " +
                        "`description` TEXT, " +
                        "`allowAppSignup` INTEGER, " +
                        "`timeZone` TEXT, " +
                        "`invoiceName` TEXT, " +
                        "`invoiceVatNumber` TEXT, " +
                        "`customColor` TEXT, " +
                        "`customColorAccent` TEXT, " +
                        "`moduleCustom` INTEGER, " +
                        "`image` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )

            // CenterItem links to EvteNor only through the plain evteNorId text column, with no
            // FOREIGN KEY clause, so dropping the two tables one after the other needs no cascade
            // handling.
            database.execSQL("DROP TABLE CenterItem")
            // This shape lasts a single version: 6_7 rebuilds CenterItem again to add vat, so on a
            // chain that starts at 5, CenterItem is emptied twice.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS CenterItem " +
                        "(`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`removed` INTEGER, " +
                        "`highlighted` INTEGER, " +
                        "`prepayPrice` REAL, " +
                        "`captionForCustomers` TEXT, " +
                        "`description` TEXT, " +
                        "`currencyCode` TEXT, " +
                        "`stock` INTEGER, " +
                        "`evteNorId` TEXT, " +
                        "`centerCategoryId` TEXT, " +
                        "`image` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {
        // Only CenterItem changes at this step; EvteNor keeps the shape 5_6 gave it.
        override fun migrate(database: SupportSQLiteDatabase) {
            // The table must exist at version 6; 5_6 creates it, so a chain that starts at 5
            // always meets this.
            database.execSQL("DROP TABLE CenterItem")
            // Same columns as the 5_6 CenterItem plus vat as TEXT after prepayPrice; rows cached
            // at version 6 are not copied across.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS CenterItem " +
                        "(`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`removed` INTEGER, " +
                        "`highlighted` INTEGER, " +
                        "`prepayPrice` REAL, " +
                        "`vat` TEXT, " +
                        "`captionForCustomers` TEXT, " +
                        "`description` TEXT, " +
                        "`currencyCode` TEXT, " +
                        "`stock` INTEGER, " +
                        "`evteNorId` TEXT, " +
                        "`centerCategoryId` TEXT, " +
                        "`image` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_7_8 = object : Migration(7, 8) {
        // Only LeaderboardRow changes here: it is emptied and recreated with its own fields first
        // and a block of user_ columns after them.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE LeaderboardRow")
            // The values column has to stay in backticks because VALUES is an SQL keyword and
            // would not parse as a bare column name. The user_ columns repeat a user record's
            // fields inside each row, with user_birthday as INTEGER.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LeaderboardRow " +
                        "(`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "`id` TEXT NOT NULL, " +
                        "`leaderboardId` TEXT, " +
                        "`suscriptionId` TEXT, " +
                        "`values` TEXT, " +
                        "`removed` INTEGER, " +
                        "`positionAtLeaderboard` INTEGER, " +

                        "`user_createdAt` TEXT, " +
                        "`user_updatedAt` TEXT, " +
                        "`user_cachedAt` TEXT, " +
                        "`user_id` TEXT, " +
                        "`user_name` TEXT, " +
                        "`user_surname` TEXT, " +
                        "`user_email` TEXT, " +
                        "`user_phone` TEXT, " +
                        "`user_avatar` TEXT, " +
                        "`user_tosSigned` INTEGER, " +
                        "`user_tosSignedAt` TEXT, " +
                        "`user_gender` TEXT, " +
                        "`user_birthday` INTEGER, " +
                        "`user_emailVerified` INTEGER, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_8_9 = object : Migration(8, 9) {
        // SuscriptionPayment must exist at version 8; the rebuild clears every payment row cached
        // before it.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE SuscriptionPayment")
            // price is TEXT, unlike the REAL prepayPrice of CenterItem, so SQLite's TEXT affinity
            // stores numbers written to it as text. 22_23 later adds statusMessage to this table
            // by ALTER, keeping its rows.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS SuscriptionPayment " +
                        "(`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "`id` TEXT NOT NULL, " +
                        "`suscriptionId` TEXT, " +
                        "`price` TEXT, " +
                        "`currencySymbol` TEXT, " +
                        "`currencyCode` TEXT, " +
                        "`paid` INTEGER, " +
                        "`vat` TEXT, " +
                        "`paidAt` TEXT, " +
                        "`refundedAt` TEXT, " +
                        "`caption` TEXT, " +
                        "`resourceId` TEXT, " +
                        "`resourceType` TEXT, " +
                        "`stripeId` TEXT, " +
                        "`stripeSecret` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_9_10 = object : Migration(9, 10) {
        // Only ActivityGroup changes here; any rows cached at version 9 are dropped with the
        // table.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE ActivityGroup")
            // parentActivitiesGroupId is INTEGER here although id is TEXT; 18_19 rebuilds
            // ActivityGroup with that column as TEXT, so the INTEGER form exists only at versions
            // 10 to 18.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS ActivityGroup " +
                        "(`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`evteNorId` TEXT, " +
                        "`removed` INTEGER, " +
                        "`description` TEXT, " +
                        "`orderIndex` INTEGER, " +
                        "`parentActivitiesGroupId` INTEGER, " +
                        "`avatar` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_10_11 = object : Migration(10, 11) {
        // AppConfig must exist at version 10 for the DROP to succeed; the rebuild removes any
        // configuration row cached before the upgrade.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE AppConfig")
            // Every column except id is nullable, including minVersionRequired, which is stored as
            // TEXT rather than a number.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS AppConfig " +
                        "(`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`appName` TEXT, " +
                        "`slug` TEXT, " +
                        "`removed` INTEGER, " +
                        "`deprecated` INTEGER, " +
                        "`appleBundle` TEXT, " +
                        "`appleId` TEXT, " +
                        "`androidBundle` TEXT, " +
                        "`customColor` TEXT, " +
                        "`customColorAccent` TEXT, " +
                        "`appLogoSplash` TEXT, " +
                        "`minVersionRequired` TEXT, " +
                        "`googleClientId` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_11_12 = object : Migration(11, 12) {
        // Only Activity changes at this step, and its rows at version 11 are discarded.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE Activity")
            // Activity gets a 22-column shape with the three timestamps first; 13_14 recreates
            // exactly the same columns with the timestamps moved to the end, and 21_22 later adds
            // orderIndex by ALTER.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Activity " +
                        "(`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`description` TEXT, " +
                        "`removed` INTEGER, " +
                        "`cancelMaxHours` INTEGER, " +
                        "`showAvailability` INTEGER, " +
                        "`showCenterRooms` INTEGER, " +
                        "`evteNorId` TEXT, " +
                        "`showProfessionals` INTEGER, " +
                        "`activitiesGroupId` TEXT, " +
                        "`showTicketsCount` INTEGER, " +
                        "`allowCustomersToManageAutopurchaseSettings` INTEGER, " +
                        "`preorderHours` INTEGER, " +
                        "`requireMessage` INTEGER, " +
                        "`warningText` TEXT, " +
                        "`preorderHoursLimit` INTEGER, " +
                        "`datesAvailableCache` TEXT, " +
                        "`admissionDurationMinutes` INTEGER, " +
                        "`wdays` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_12_13 = object : Migration(12, 13) {
        // Agreement must already exist at version 12; its rows are dropped with it.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE Agreement")
            // id comes first and the three timestamp columns come last, the order the later
            // rebuilds also use, except LeaderboardRow in 15_16, which puts its user_ block after
            // them.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Agreement " +
                        "(`id` TEXT NOT NULL, " +
                        "`suscriptionId` TEXT, " +
                        "`name` TEXT, " +
                        "`fulfilledAt` TEXT, " +
                        "`removed` INTEGER, " +
                        "`viewUrl` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_13_14 = object : Migration(13, 14) {
        // Two tables change in one step, CenterItemCategory first, so both must exist at version
        // 13 for their DROP statements to run.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE CenterItemCategory")
            // CenterItem refers to this table through its centerCategoryId text column with no
            // declared foreign key, so rebuilding it leaves CenterItem rows untouched.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS CenterItemCategory " +
                        "(`id` TEXT NOT NULL, " +
                        "`evteNorId` TEXT, " +
                        "`name` TEXT, " +
                        "`removed` INTEGER, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )

            // Activity was rebuilt only two steps earlier at 11_12; a file upgraded from 11
            // empties it twice on the way to 14.
            database.execSQL("DROP TABLE Activity")
            // The column names and types match the 11_12 Activity one for one; only the three
            // timestamp columns move to the end, so this step changes column order and clears
            // rows.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Activity " +
                        "(`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`description` TEXT, " +
                        "`removed` INTEGER, " +
                        "`cancelMaxHours` INTEGER, " +
                        "`showAvailability` INTEGER, " +
                        "`showCenterRooms` INTEGER, " +
                        "`evteNorId` TEXT, " +
                        "`showProfessionals` INTEGER, " +
                        "`activitiesGroupId` TEXT, " +
                        "`showTicketsCount` INTEGER, " +
                        "`allowCustomersToManageAutopurchaseSettings` INTEGER, " +
                        "`preorderHours` INTEGER, " +
                        "`requireMessage` INTEGER, " +
                        "`warningText` TEXT, " +
                        "`preorderHoursLimit` INTEGER, " +
                        "`datesAvailableCache` TEXT, " +
                        "`admissionDurationMinutes` INTEGER, " +
                        "`wdays` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every User row stored at version 14 is lost here; none is copied into the new table.
            database.execSQL("DROP TABLE User")

            // birthday is TEXT here; 15_16 gives LeaderboardRow the same field as user_birthday
            // TEXT.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS User " +
                        "(`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`surname` TEXT, " +
                        "`email` TEXT, " +
                        "`phone` TEXT, " +
                        "`avatar` TEXT, " +
                        "`tosSigned` INTEGER, " +
                        "`tosSignedAt` TEXT, " +
                        "`gender` TEXT, " +
                        "`birthday` TEXT, " +
                        "`emailVerified` INTEGER, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }


    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // LeaderboardRow is rebuilt a second time after 7_8, so rows stored between versions 8
            // and 15 are dropped.
            database.execSQL("DROP TABLE LeaderboardRow")
            // Compared with 7_8, the column names are the same set in a new order, and
            // user_birthday changes from INTEGER to TEXT, matching birthday in the User table from
            // 14_15.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LeaderboardRow " +
                        "(`id` TEXT NOT NULL, " +
                        "`leaderboardId` TEXT, " +
                        "`suscriptionId` TEXT, " +
                        "`values` TEXT, " +
                        "`removed` INTEGER, " +
                        "`positionAtLeaderboard` INTEGER, " +

                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +

                        "`user_id` TEXT, " +
                        "`user_name` TEXT, " +
                        "`user_surname` TEXT, " +
                        "`user_email` TEXT, " +
                        "`user_phone` TEXT, " +
                        "`user_avatar` TEXT, " +
                        "`user_tosSigned` INTEGER, " +
                        "`user_tosSignedAt` TEXT, " +
                        "`user_gender` TEXT, " +
                        "`user_birthday` TEXT, " +
                        "`user_emailVerified` INTEGER, " +
                        "`user_createdAt` TEXT, " +
                        "`user_updatedAt` TEXT, " +
                        "`user_cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }


    val MIGRATION_16_17 = object : Migration(16, 17) {
        // No table in these steps declares a FOREIGN KEY, so dropping Suscription never cascades
        // into the tables that carry a suscriptionId column; their rows stay as they were.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE Suscription")
            // Besides centerId and userId, each row keeps its own nullable name, surname, phone,
            // birthday and email, with birthday as TEXT as in User.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Suscription " +
                        "(`id` TEXT NOT NULL, " +
                        "`centerId` TEXT, " +
                        "`userId` TEXT, " +
                        "`removed` INTEGER, " +
                        "`evteNorId` TEXT, " +
                        "`avatar` TEXT, " +
                        "`name` TEXT, " +
                        "`surname` TEXT, " +
                        "`phone` TEXT, " +
                        "`birthday` TEXT, " +
                        "`email` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    val MIGRATION_17_18 = object : Migration(17, 18) {
        // Purchase must exist at version 17; its rows are cleared, and 18_19 rebuilds it again one
        // step later.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE Purchase")
            // finalPrice is TEXT while priceForAutopurchase and discountForAutopurchase are REAL,
            // so the two kinds of price come back from SQLite with different column types.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Purchase " +
                        "(`id` TEXT NOT NULL, " +
                        "`paymentMethod` TEXT, " +
                        "`finalPrice` TEXT, " +
                        "`tokensTypeCaption` TEXT, " +
                        "`tokensTypeId` INTEGER, " +
                        "`validFrom` TEXT, " +
                        "`endOfTermAt` TEXT, " +
                        "`quantity` INTEGER, " +
                        "`paidAt` TEXT, " +
                        "`customCaption` TEXT, " +
                        "`voucherUsedRate` INTEGER, " +
                        "`tokensCount` INTEGER, " +
                        "`extraDays` INTEGER, " +
                        "`captionCache` TEXT, " +
                        "`currencySymbol` TEXT, " +
                        "`currencyCode` TEXT, " +
                        "`priceForAutopurchase` REAL, " +
                        "`discountForAutopurchase` REAL, " +
                        "`evteNorId` TEXT, " +
                        "`resourceId` TEXT, " +
                        "`resourceType` TEXT, " +
                        "`perTokenTypeAvailabilityDates` TEXT, " +
                        "`tokensTypes` TEXT, " +
                        "`suscriptionId` TEXT, " +
                        "`autopurchaseAtEndOfTerm` INTEGER, " +
                        "`vat` TEXT, " +
                        "`refunded` INTEGER, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }


    /**
     * Rebuilds six tables in one step: ActivityGroup, AutoTicket, MitaLix, InboxMessage,
     * Purchase and Ticket. Each DROP needs its table to exist. The upgrade runs inside the open
     * helper's transaction, so a throw here rolls back every step applied in that upgrade.
     */
    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // ActivityGroup changes only parentActivitiesGroupId, from INTEGER in 9_10 to TEXT,
            // and moves the timestamps to the end; the other names and types are unchanged.
            database.execSQL("DROP TABLE ActivityGroup")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS ActivityGroup " +
                        "(`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`evteNorId` TEXT, " +
                        "`removed` INTEGER, " +
                        "`description` TEXT, " +
                        "`orderIndex` INTEGER, " +
                        "`parentActivitiesGroupId` TEXT, " +
                        "`avatar` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )


            // AutoTicket keeps full startingAt and endingAt values next to separate
            // startingTimeString and endingTimeString columns, and stores wdays as TEXT as
            // Activity does.
            database.execSQL("DROP TABLE AutoTicket")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS AutoTicket " +
                        "(`id` TEXT NOT NULL, " +
                        "`suscriptionId` TEXT, " +
                        "`startingAt` TEXT, " +
                        "`startingTimeString` TEXT, " +
                        "`endingTimeString` TEXT, " +
                        "`activityId` TEXT, " +
                        "`professionalId` TEXT, " +
                        "`endingAt` TEXT, " +
                        "`wdays` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )

            // MitaLix is rebuilt, and every cached story row is lost.
            database.execSQL("DROP TABLE MitaLix")
            // Apart from id, every column is nullable TEXT, including centerId, evteNorId and
            // publishAt, so nothing in the schema rejects a row that lacks any of them.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS MitaLix " +
                        "(`id` TEXT NOT NULL, " +
                        "`centerId` TEXT, " +
                        "`evteNorId` TEXT, " +
                        "`title` TEXT, " +
                        "`content` TEXT, " +
                        "`youtubeId` TEXT, " +
                        "`publishAt` TEXT, " +
                        "`shareUrl` TEXT, " +
                        "`image` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )

            // attachments is a single TEXT column, so all of a message's attachments are stored in
            // one value on its row rather than in a separate table.
            database.execSQL("DROP TABLE InboxMessage")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS InboxMessage " +
                        "(`id` TEXT NOT NULL, " +
                        "`fromResourceId` TEXT, " +
                        "`fromResourceType` TEXT, " +
                        "`toResourceId` TEXT, " +
                        "`toResourceType` TEXT, " +
                        "`centerId` TEXT, " +
                        "`untilDate` TEXT, " +
                        "`title` TEXT, " +
                        "`message` TEXT, " +
                        "`removed` INTEGER, " +
                        "`readAt` TEXT, " +
                        "`pinUp` INTEGER, " +
                        "`modifier` INTEGER, " +
                        "`attachments` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )



            // The only column change from the 17_18 Purchase is tokensTypeId going from INTEGER to
            // TEXT; a file upgraded from 17 still has its Purchase table emptied twice.
            database.execSQL("DROP TABLE Purchase")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Purchase " +
                        "(`id` TEXT NOT NULL, " +
                        "`paymentMethod` TEXT, " +
                        "`finalPrice` TEXT, " +
                        "`tokensTypeCaption` TEXT, " +
                        "`tokensTypeId` TEXT, " +
                        "`validFrom` TEXT, " +
                        "`endOfTermAt` TEXT, " +
                        "`quantity` INTEGER, " +
                        "`paidAt` TEXT, " +
                        "`customCaption` TEXT, " +
                        "`voucherUsedRate` INTEGER, " +
                        "`tokensCount` INTEGER, " +
                        "`extraDays` INTEGER, " +
                        "`captionCache` TEXT, " +
                        "`currencySymbol` TEXT, " +
                        "`currencyCode` TEXT, " +
                        "`priceForAutopurchase` REAL, " +
                        "`discountForAutopurchase` REAL, " +
                        "`evteNorId` TEXT, " +
                        "`resourceId` TEXT, " +
                        "`resourceType` TEXT, " +
                        "`perTokenTypeAvailabilityDates` TEXT, " +
                        "`tokensTypes` TEXT, " +
                        "`suscriptionId` TEXT, " +
                        "`autopurchaseAtEndOfTerm` INTEGER, " +
                        "`vat` TEXT, " +
                        "`refunded` INTEGER, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )

            // 19_20 rebuilds Ticket again to add cancelMaxTime, so rows written at version 19 do
            // not survive to 20.
            database.execSQL("DROP TABLE Ticket")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Ticket " +
                        "(`id` TEXT NOT NULL, " +
                        "`admissionId` TEXT, " +
                        "`atQueue` INTEGER, " +
                        "`canceled` INTEGER, " +
                        "`suscriptionId` TEXT, " +
                        "`paid` INTEGER, " +
                        "`confirmed` INTEGER, " +
                        "`userDetails` TEXT, " +
                        "`centerId` TEXT, " +
                        "`activityId` TEXT, " +
                        "`startingAt` TEXT, " +
                        "`endingAt` TEXT, " +
                        "`evteNorId` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )


        }
    }


    val MIGRATION_19_20 = object : Migration(19, 20) {
        // Only Ticket changes here, and it is emptied rather than altered in place.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE Ticket")
            // This matches the 18_19 Ticket plus cancelMaxTime as TEXT, placed between endingAt
            // and evteNorId.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Ticket " +
                        "(`id` TEXT NOT NULL, " +
                        "`admissionId` TEXT, " +
                        "`atQueue` INTEGER, " +
                        "`canceled` INTEGER, " +
                        "`suscriptionId` TEXT, " +
                        "`paid` INTEGER, " +
                        "`confirmed` INTEGER, " +
                        "`userDetails` TEXT, " +
                        "`centerId` TEXT, " +
                        "`activityId` TEXT, " +
                        "`startingAt` TEXT, " +
                        "`endingAt` TEXT, " +
                        "`cancelMaxTime` TEXT, " +
                        "`evteNorId` TEXT, " +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    /**
     * Uses ALTER TABLE, so existing EvteNor rows are kept.
     */
    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given; every
            // existing EvteNor row takes that default, and so does a later insert that leaves the
            // column out.
            database.execSQL("ALTER TABLE EvteNor ADD COLUMN `paymentMethodService` TEXT NOT NULL DEFAULT '' ")
        }
    }

    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Activity was last rebuilt at 13_14 without orderIndex, so this ALTER is what adds
            // it; every kept row, say three of them, reads 0 here.
            database.execSQL("ALTER TABLE Activity ADD COLUMN `orderIndex` INTEGER NOT NULL DEFAULT 0 ")
        }
    }

    val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No default is given, so each SuscriptionPayment row kept from version 22 reads NULL
            // for statusMessage, and the column stays nullable.
            database.execSQL("ALTER TABLE SuscriptionPayment ADD COLUMN `statusMessage` TEXT")
        }
    }


    val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NotificationSettings must exist at version 23 for this DROP to succeed; its rows are
            // cleared, and the new table has eight nullable INTEGER columns whose names pair Push
            // with Email.
            database.execSQL("DROP TABLE NotificationSettings")
            // createdAt and updatedAt appear without backticks and with uneven spacing; SQLite
            // parses them the same as the quoted names because neither is a keyword.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS NotificationSettings (`id` TEXT NOT NULL, " +
                        "`userId` TEXT, " +
                        "`purchaseConfirmPush` INTEGER ," +
                        "`purchaseConfirmEmail` INTEGER, " +
                        "`queueAlertPush` INTEGER, " +
                        "`queueAlertEmail` INTEGER , " +
                        "`cancelationAlertPush` INTEGER ,  " +
                        "`cancelationAlertEmail` INTEGER , " +
                        "`promoPush` INTEGER , " +
                        "`promoEmail` INTEGER, " +
                        "createdAt TEXT , " +
                        "updatedAt TEXT," +
                        " `cachedAt` TEXT," +
                        " PRIMARY KEY (`id`))"
            )
        }
    }

    val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column is nullable with no default, so every Ticket row kept from version 24
            // reads NULL for liveUrl.
            database.execSQL("ALTER TABLE Ticket ADD COLUMN `liveUrl` TEXT")

        }
    }


    val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No step in this object creates Admission, so the table must already exist at version
            // 25 or the ALTER fails and stops the upgrade.
            database.execSQL("ALTER TABLE Admission ADD COLUMN `liveUrl` TEXT")

        }
    }

    val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite's ALTER TABLE adds one column per statement, so the two columns take two
            // execSQL calls; both are nullable, so kept Ticket rows read NULL in each.
            database.execSQL("ALTER TABLE Ticket ADD COLUMN `timpStreaming_roomName` TEXT ")
            database.execSQL("ALTER TABLE Ticket ADD COLUMN `timpStreaming_tokenJWT` TEXT ")
        }
    }

    val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A third timpStreaming_ column is added the same way one version later, again NULL on
            // rows already stored.
            database.execSQL("ALTER TABLE Ticket ADD COLUMN `timpStreaming_url` TEXT ")

        }
    }


    val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every Ticket row is discarded here, along with the liveUrl and timpStreaming_ values
            // the ALTER steps from 24_25 to 27_28 kept.
            database.execSQL("DROP TABLE Ticket")
            // This matches the 19_20 Ticket with liveUrl after evteNorId and a new
            // timpStreamingReady INTEGER column; none of the three timpStreaming_ columns from
            // 26_27 and 27_28 is recreated, so a chain through 29 ends without them.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS Ticket " +
                        "(`id` TEXT NOT NULL, " +
                        "`admissionId` TEXT, " +
                        "`atQueue` INTEGER, " +
                        "`canceled` INTEGER, " +
                        "`suscriptionId` TEXT, " +
                        "`paid` INTEGER, " +
                        "`confirmed` INTEGER, " +
                        "`userDetails` TEXT, " +
                        "`centerId` TEXT, " +
                        "`activityId` TEXT, " +
                        "`startingAt` TEXT, " +
                        "`endingAt` TEXT, " +
                        "`cancelMaxTime` TEXT, " +
                        "`evteNorId` TEXT, " +
                        "`liveUrl` TEXT, " +
                        "`timpStreamingReady` INTEGER," +
                        "`createdAt` TEXT, " +
                        "`updatedAt` TEXT, " +
                        "`cachedAt` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }


    /**
     * Room picks each step by its start and end versions, not by its position in this array; a
     * file at version 20 runs the nine steps 20_21 through 28_29 in turn. No entry starts below 5
     * or ends above 29.
     */
    val ALL_MIGRATIONS: Array<Migration> = arrayOf(
        MIGRATION_5_6,
        MIGRATION_6_7,
        MIGRATION_7_8,
        MIGRATION_8_9,
        MIGRATION_9_10,
        MIGRATION_10_11,
        MIGRATION_11_12,
        MIGRATION_12_13,
        MIGRATION_13_14,
        MIGRATION_14_15,
        MIGRATION_15_16,
        MIGRATION_16_17,
        MIGRATION_17_18,
        MIGRATION_18_19,
        MIGRATION_19_20,
        MIGRATION_20_21,
        MIGRATION_21_22,
        MIGRATION_22_23,
        MIGRATION_23_24,
        MIGRATION_24_25,
        MIGRATION_25_26,
        MIGRATION_26_27,
        MIGRATION_27_28,
        MIGRATION_28_29
    )
}
