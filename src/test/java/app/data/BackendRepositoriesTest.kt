/*
 * Builds the app's OkHttp client and Retrofit through the same providers its DI graph uses, backed
 * by the app database and cached preferences, and runs two repositories against a backend server
 * started for each test. One test fetches the app configuration over the network and reads it back
 * from the local store. The other signs in, reads the stored user id, and checks that a wrong
 * password comes back as an HttpException carrying the server's error code.
 */
package app.data

import android.content.Context
import app.auth.token.OkHttpClientProvider
import app.auth.token.RetrofitProvider
import app.di.local.PreferencesFactory
import app.network.api.AppSettingsApi
import app.network.api.SessionApi
import app.prefs2.CachedSerialPreferences
import app.startup.App
import com.beldavik.old.core.data.local.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.splash.data.AppConfigLocalDataSource
import login.splash.data.AppRepositoryImpl
import app.login.session.SessionRepositoryImpl
import app.util.getServerError
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import testing.Backend

/** The app's own repositories, wired as its DI graph wires them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BackendRepositoriesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val database get() = AppDatabase.getInstance(context)
    /**
     * Getters, so each use resolves against the current test's application and the shared database
     * instance.
     */
    private val preferences get() = PreferencesFactory { context }.get() as CachedSerialPreferences

    private fun retrofit(): Retrofit {
        // A fresh client and Retrofit are built on each call; each test calls this once.
        val client = OkHttpClientProvider({ context }, { preferences }, { database.accessTokenDao() }).get() as OkHttpClient
        return RetrofitProvider({ context }, { client }).get() as Retrofit
    }

    @Before
    fun start() { Backend.start() }

    @After
    fun stop() { Backend.stop() }

    @Test
    fun appConfigIsFetchedAndCached() = runBlocking {
        val repository = AppRepositoryImpl(retrofit().create(AppSettingsApi::class.java),
            AppConfigLocalDataSource(context, database.appConfigDao()))

        // The fetch runs first, so the flow read next checks that the fetched config was stored
        // and reads back with the same minimum version.
        assertEquals("1.0.0", repository.fetchAppConfig().first()?.minVersionRequired)
        assertEquals("1.0.0", repository.getAppConfigFlow().first()?.minVersionRequired)
    }

    @Test
    fun loginChecksThePassword() = runBlocking {
        val sessions = SessionRepositoryImpl(retrofit().create(SessionApi::class.java), database.accessTokenDao(), preferences, Dispatchers.IO)

        // Sign-in returns the signed-in user's id, which the repository must then also report as
        // the current user.
        assertEquals("1", sessions.signInWithEmailAndPassword("user@example.com", "secret123"))
        assertEquals("1", sessions.getCurrentUserId())
        try {
            sessions.signInWithEmailAndPassword("user@example.com", "wrong-password")
            fail("a wrong password signed in")
        } catch (e: HttpException) {
            // getServerError reads the response's error body; a missing body or error code leaves
            // null and fails the assertion.
            assertEquals("login_bad_password", e.getServerError()?.errorCode)
        }
    }
}
