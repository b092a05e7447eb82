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
}
