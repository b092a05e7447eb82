/*
 * Launches LoginActivity against a backend server started per test and checks where the start
 * sequence leads. On a first run it shows the tutorial and then MainActivity. A blocking dialog
 * appears when the server's app settings or access key refuse the app. The bottom navigation shows
 * once a token exists. Tests change server state or the backend.accessKey system property before
 * building the activity. Robolectric does not run activities the login screen starts, so each test
 * builds MainActivity itself from the recorded intent. The token is written straight to
 * preferences and the database.
 */
package app.start

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.login.data.AccessToken
import com.beldavik.cleanarch.login.view.activity.LoginActivity
import com.beldavik.old.core.data.local.database.AppDatabase
import com.beldavik.old.main.view.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.Screen
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's start against the backend stand-in: launcher → splash (GET sessions/app_settings) →
 * tutorial on the first run → MainActivity on the branch list (GET branch_buildings), and the
 * splash's dialogs for an old, a deprecated or a refused app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = Backend.start()
    }

    @After
    fun stopBackend() {
        Backend.stop()
        // The property is cleared so a key set by one test does not carry into later tests in this
        // JVM.
        System.clearProperty("backend.accessKey")
    }

    @Test
    fun firstLaunchShowsTheTutorialAndContinueOpensTheBranchList() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Waits for the first tutorial page's title; on a first run the start shows the tutorial
        // before anything else.
        Screen.waitUntil("the tutorial") { Screen.viewWithText(string(R.string.tutorial_title_0)) != null }

        Screen.viewWithText(string(R.string.layout_continue))!!.performClick()
        Screen.settle(100)
        // nextStartedActivity is the intent the login activity recorded; it is used below to build
        // MainActivity.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue("the login activity finishes", login.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The expected names come from the server's table, so the check follows whatever branches
        // are seeded.
        val branches = synchronized(server.state()) { server.state().table("branch_buildings").map { it["name"].toString() } }
        Screen.waitUntil("the seeded branches") { Screen.texts().containsAll(branches) }
        // The list must hold at least one item per seeded branch.
        assertTrue(main.findViewById<RecyclerView>(R.id.recyclerViewCenterList).adapter!!.itemCount >= branches.size)
        // No token stored: the bottom navigation stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.navigationView).visibility)
    }

    @Test
    fun aVersionBelowTheMinimumShowsTheUpdateDialog() {
        // Raises the required minimum version above the app's, so the start finds the app too old.
        synchronized(server.state()) { server.state().settings()["min_version_required"] = "99.0.0" }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The dialog is found by its fragment tag in the navigation host, not by its text.
        Screen.waitUntil("the update dialog") { shownDialog(login, "app_update_dialog") }
        assertTrue(Screen.texts().contains(string(R.string.layout_update_app_title)))
    }

    @Test
    fun aDeprecatedAppShowsTheChangeAppDialog() {
        synchronized(server.state()) { server.state().settings()["deprecated"] = true }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Setting deprecated to true in the settings is enough to raise the change-app dialog.
        Screen.waitUntil("the change-app dialog") { shownDialog(login, "app_switch_dialog") }
        assertTrue(Screen.texts().contains(string(R.string.layout_change_app_title)))
    }

    @Test
    fun anApiKeyTheServerRefusesShowsTheInvalidKeyDialog() {
        System.setProperty("backend.accessKey", "another-apps-key")
        // Backend.start runs again after the property is set, so the new server is created with
        // it.
        server = Backend.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Screen.waitUntil("the invalid-key dialog") { Screen.texts().contains(string(R.string.layout_invalid_key_title)) }
        assertTrue(Screen.texts().contains(string(R.string.layout_contact_support)))
        // The splash stops there: no tutorial, no main activity.
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun theBottomBarShowsWithAStoredToken() {
        // Marks the tutorial as shown, so the login activity goes straight to MainActivity;
        // commit() writes it synchronously.
        prefs().edit().putBoolean("isTutorialShown", true).commit()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The token is stored only after MainActivity has been requested, and before it is built.
        Screen.waitUntil("the main activity to start") { shadowOf(login).peekNextStartedActivity() != null }
        // A sign-in stores the token (the login screens' job); the main activity then shows the bar.
        storeToken(signIn("user@example.com", "secret123"))

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The bar must be shown, not just present.
        Screen.waitUntil("the bottom navigation") { main.findViewById<View>(R.id.navigationView).isShown }
        val items = listOf(R.string.discover_section_title, R.string.notification_title, R.string.navigation_account)
        // All three labels must be among the bar's texts.
        assertTrue(Screen.textsOf(main.findViewById(R.id.navigationView)).containsAll(items.map(::string)))
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences(string(R.string.app_preferences), Context.MODE_PRIVATE)

    /** Whether the dialog fragment tagged [tag] is up, in the login activity's navigation host. */
    private fun shownDialog(login: LoginActivity, tag: String): Boolean {
        // Returns false instead of throwing while the host or the dialog is missing, so it works
        // as a waitUntil condition.
        val host: Fragment = login.supportFragmentManager.findFragmentById(R.id.navHostFragment) ?: return false
        val dialog = host.childFragmentManager.findFragmentByTag(tag) as DialogFragment? ?: return false
        // A dialog fragment that exists but whose dialog is not showing counts as not shown.
        return dialog.dialog?.isShowing == true
    }

    /** Signs in at the stand-in (POST sessions), as the login screen does; the answer is the token. */
    private fun signIn(email: String, password: String): JSONObject {
        val connection = URL(server.baseUrl() + "sessions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Sends the server's own access key, so this sign-in is not refused.
        connection.setRequestProperty("API-ACCESS-KEY", server.accessKey())
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("email=$email&password=$password".toByteArray()) }
        // HttpURLConnection's inputStream throws for an error status, which fails the test at this
        // point.
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** Stores the token where the app keeps it (SessionRepositoryImpl.saveToken): the preferences and the token table. */
    private fun storeToken(token: JSONObject) {
        // commit() writes synchronously, so the preferences hold the token before MainActivity is
        // built.
        prefs().edit()
            .putString("serial", token.getString("serial"))
            .putString("tokenId", token.getString("id"))
            .putString("userId", token.getString("resource_id"))
            .commit()
        // The answer's id, serial and resource_id go to both the preferences and the token table.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).accessTokenDao()
            .insert(AccessToken(id = token.getString("id"), serial = token.getString("serial"), resourceId = token.getString("resource_id")))
    }
}
