package app.network.result

import android.content.Context
import app.auth.token.OkHttpClientProvider
import app.auth.token.RetrofitProvider
import app.common.AppConstants
import app.di.retrofit.RetrofitServiceProvider
import app.di.retrofit.TimpApi
import app.concurrent.AppExecutors
import app.prefs2.CachedSerialPreferences
import app.startup.App
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.database.AppDatabase
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseRepository {
    val executors: AppExecutors = AppExecutors.instance
    val api: TimpApi
    val database: AppDatabase
    protected var context: Context? = App.context

    init {
        // Throws if context is null; context must stay declared above this block so it is set
        // first.
        api = legacyApi
        database = AppDatabase.getInstance(context!!)
    }

    companion object {
        /**
         * Runs once when the class is first loaded, before any repository is built.
         */
        init {
            // Touches the shared constants so they are initialised together with this class
            AppConstants.interceptor
        }

        /**
         * The legacy API that the app component provides: one OkHttp client and one Retrofit for
         * every repository, built on first use by the same providers the component chains.
         */
        private val legacyApi: TimpApi by lazy {
            val context = App.context
            val preferences = CachedSerialPreferences(context.getSharedPreferences(context.getString(R.string.app_preferences), Context.MODE_PRIVATE))
            val client = OkHttpClientProvider({ context }, { preferences }, { AppDatabase.getInstance(context).accessTokenDao() }).get() as OkHttpClient
            val retrofit = RetrofitProvider({ context }, { client }).get() as Retrofit
            RetrofitServiceProvider { retrofit }.get()
        }
    }
}
