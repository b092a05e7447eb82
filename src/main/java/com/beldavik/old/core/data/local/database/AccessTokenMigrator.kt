/*
 * Runs as a Runnable that AppDatabase hands to its disk executor when Room first creates its
 * database. It reads the old helper's AccessToken table row by row, keeps only the values of the
 * final row, inserts that one through Room's token DAO and then deletes every old row.
 */
package com.beldavik.old.core.data.local.database

import android.database.sqlite.SQLiteOpenHelper
import app.startup.App
import app.data.database.AppDatabaseHelper
import com.beldavik.cleanarch.login.login.data.AccessToken

/**
 * Copies the last access token of the old SQLite database into Room and then empties the old table.
 * Any failure is ignored.
 */
object AccessTokenMigrator : Runnable {
    override fun run() {
        try {
            val c = App.context
            val win: SQLiteOpenHelper = AppDatabaseHelper(c)
            val db = win.readableDatabase
            val allcars = db.query("AccessToken",
                    null, null, null, null, null, null)
            var oldItem: AccessToken? = null
            // Each pass overwrites oldItem, so with three rows only the third is kept; with no
            // rows it stays null and nothing is inserted.
            while (allcars.moveToNext()) {
                val idIndex = allcars.getColumnIndex("id")
                val serialIndex = allcars.getColumnIndex("serial")
                val resourceIdIndex = allcars.getColumnIndex("resourceId")
                val resourceTypeIndex = allcars.getColumnIndex("resourceType")
                val createdAtIndex = allcars.getColumnIndex("createdAt")
                val updatedAtIndex = allcars.getColumnIndex("updatedAt")
                val apiAccessIndex = allcars.getColumnIndex("apiAccessKeyId")
                val id = allcars.getString(idIndex)
                val serial = allcars.getString(serialIndex)
                val resourceId = allcars.getString(resourceIdIndex)
                val resourceType = allcars.getString(resourceTypeIndex)
                val createdAt = allcars.getString(createdAtIndex)
                val updatedAt = allcars.getString(updatedAtIndex)
                // apiAccessKeyId is read as an Int, while every other column is read as a String.
                val apiAccess = allcars.getInt(apiAccessIndex)
                oldItem = AccessToken(id, serial, resourceId, resourceType, createdAt, updatedAt, apiAccess)
            }
            allcars.close()
            if (oldItem != null) {
                AppDatabase.getInstance(App.context).accessTokenDao().insert(oldItem)
            }
            // Reached only if every earlier step succeeded, and it runs even when no row was
            // found; any exception jumps to the empty catch, so the old rows then stay in place.
            db.delete("AccessToken", null, null)
            db.close()
        } catch (exception: Exception) {
        }
    }


}
