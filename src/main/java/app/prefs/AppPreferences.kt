/*
 * Keeps one shared AppPreferences, built lazily with double-checked locking; its initializer opens
 * the private TimpUserPreferences SharedPreferences from App.context, which must be ready before
 * the first getInstance call.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.startup.App

open class AppPreferences private constructor() {
    lateinit var preferences: SharedPreferences

    companion object {
        @Volatile var instance: AppPreferences? = null
        val lock = Any()

        /**
         * Creates the preferences singleton under the companion's lock if none exists yet.
         */
        @JvmName("getOrCreateInstance")
        fun getInstance(): AppPreferences = instance ?: synchronized(this) {
            // Checking instance again inside the synchronized block means two threads that both
            // saw null still create only one object.
            instance ?: AppPreferences().also { instance = it }
        }
    }
    init {
        App.context.let {
            preferences = it.getSharedPreferences("TimpUserPreferences", Context.MODE_PRIVATE)
            val settings = it.getSharedPreferences("TimpAppPreferences", Context.MODE_PRIVATE)
        }
    }
}
