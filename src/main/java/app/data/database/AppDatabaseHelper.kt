/*
 * Opens the SQLite file named by DATABASE_NAME at version 33 through the platform open helper; the
 * create and upgrade callbacks run no SQL, and the empty downgrade override replaces the platform
 * default, which throws.
 */
package app.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class AppDatabaseHelper(context: Context) : SQLiteOpenHelper(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {
    companion object {
        private const val DATABASE_VERSION = 33
        const val DATABASE_NAME = "AppDatabase.db"
    }

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

}
