/*
 * Runs the main activity under Robolectric on a fixed screen size against a local backend server,
 * with a user signed in before each test. Each test reaches the inbox, taps a message row found by
 * its title, then polls the screen or the server's inbox_messages table until the expected change
 * shows. The server and the activity controller are shared fields, made in start and torn down in
 * stop.
 */
package app.inbox

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import testing.Backend
import testing.Screen

/** The inbox, reached from the account screen as the seeded user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InboxTest {
    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun start() {
        server = Backend.start()
        Backend.signIn()
        // The activity is built only after the server is started and the sign-in is done, so its
        // first screens run against both.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        // runCatching keeps a failing activity teardown from skipping Backend.stop.
        runCatching { main.pause().stop().destroy() }
        Backend.stop()
    }

    /**
     * Takes the state's lock, finds the one row with this id (single throws on none or several)
     * and copies it into a new HashMap, so the caller checks a snapshot rather than a map the
     * server may still change.
     */
    private fun message(id: String) = synchronized(server.state()) { HashMap(server.state().table("inbox_messages").single { it["id"] == id }) }

    @Test
    fun openingAMessageMarksItReadAndTheStarTogglesItsFavourite() {
        main.get().navController!!.navigate(R.id.accountFragment)
        Screen.waitUntil("the account's inbox button") { main.get().findViewById<View>(R.id.floatingActionButtonAccountInbox)?.isEnabled == true }
        main.get().findViewById<View>(R.id.floatingActionButtonAccountInbox).performClick()
        Screen.waitUntil("the inbox messages") { Screen.texts().containsAll(listOf("Welcome", "Reformer tips")) }

        // Open the unread message: the detail shows it and the stand-in has it read.
        var row = Screen.viewWithText("Welcome")!!
        // Climbs from the matched text view to the list's direct child, so the click goes to the
        // whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // Checked on the server, not on screen: opening the detail has to record the read.
        Screen.waitUntil("the message marked read") { message("1301")["read_at"] != null }
        Screen.waitUntil("the sender in the detail") { Screen.texts().contains("Carmen Ruiz") }

        // Star it from the detail's toolbar.
        assertEquals(false, message("1301")["is_favorite"])
        main.get().findViewById<View>(R.id.action_favorite).performClick()
        Screen.waitUntil("the message starred") { message("1301")["is_favorite"] == true }
    }

    @Test
    fun anAttachmentIsDownloadedOnceStorageIsGranted() {
        main.get().navController!!.navigate(R.id.inboxMessageFragment, bundleOf("selectedInboxMessageId" to null))
        Screen.waitUntil("the inbox messages") { Screen.viewWithText("Welcome") != null }
        var row = Screen.viewWithText("Welcome")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        Screen.waitUntil("the attachment chip") { Screen.viewWithText("welcome-pack.pdf") != null }

        // Tapping it asks for the storage permission; the user allows it.
        Screen.viewWithText("welcome-pack.pdf")!!.performClick()
        val asked = shadowOf(main.get()).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(main.get().application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The permission is granted on the application before the result is delivered, so a check
        // made by the result handler sees it granted.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Screen.settle()

        val downloads = shadowOf(main.get().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals("https://riverside.example/files/welcome-pack.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
