/*
 * Gives each repository subclass the shared executors, the API client and the database, all
 * obtained when the subclass is constructed. Construction needs App.context to be set and the
 * application to be a DaggerApp whose component is the legacy injector; otherwise the casts in
 * init throw.
 */
package app.network.result

import android.content.Context
import app.common.AppConstants
import app.di.component.AppComponent
import app.di.retrofit.TimpApi
import app.concurrent.AppExecutors
import app.startup.App
import com.beldavik.cleanarch.DaggerApp
import com.beldavik.old.core.data.local.database.AppDatabase

abstract class BaseRepository {
    val executors: AppExecutors = AppExecutors.instance
    val api: TimpApi
    val database: AppDatabase
    protected var context: Context? = App.context

    init {
        val serverComponent = (context!!.applicationContext as DaggerApp).appComponent
        api = (serverComponent as AppComponent.LegacyApiInjectorImpl).outer.legacyApiProvider.get()
        database = AppDatabase.getInstance(context!!)
    }

    companion object {
        init {
            // Touches the shared constants so they are initialised together with this class
            AppConstants.interceptor
        }
    }
}
