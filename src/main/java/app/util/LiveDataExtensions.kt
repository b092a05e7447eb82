package app.util

import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import app.network.result.Resource

/**
 * Static helpers for LiveData, SQL and the navigation argument classes.
 */
object LiveDataExtensions {

    /** Publishes a resource with the given status, data and error. */
    @JvmStatic
    fun <T> setStatus(status: ResourceStatus, data: T?, error: ApiError?, target: MutableLiveData<Resource<T>>) {
        target.value = Resource(status, data, error)
    }

    /** Runs each statement in order. */
    @JvmStatic
    fun executeAll(db: SupportSQLiteDatabase, vararg statements: String) {
        statements.forEach { db.execSQL(it) }
    }

    /** Sets the bundle's class loader to the args class's own, then tells whether the key is present (Safe Args fromBundle). */
    @JvmStatic
    fun hasArgument(argsClass: Class<*>, bundle: android.os.Bundle, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    /** Same as [hasArgument]. */
    @JvmStatic
    fun containsArgument(argsClass: Class<*>, bundle: android.os.Bundle, key: String): Boolean =
        hasArgument(argsClass, bundle, key)

    /** A StringBuilder that starts with the given text. */
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    /** Same as [newBuilder]. */
    @JvmStatic
    fun stringBuilder(start: String): StringBuilder = StringBuilder(start)
}
