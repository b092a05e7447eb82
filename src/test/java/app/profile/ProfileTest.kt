/*
 * Drives the profile screens of MainActivity under Robolectric against a backend server that each
 * test starts and signs in to, then opens the profile destination directly through the nav
 * controller. Each test acts through the Screen helpers, then checks the server's in-memory rows.
 * Those reads are taken under a lock on the server state, so they do not interleave with the app's
 * writes. Setup order matters: the backend starts and signs in before the activity is built.
 * Teardown destroys the activity before stopping the backend.
 */
package app.profile

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.os.bundleOf
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.Backend
import testing.Screen
import java.io.File

/** The settings screens as the seeded user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {
    /**
     * Assigned in start; its state() object is also the monitor that stored locks on.
     */
    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = Backend.start()
        Backend.signIn()
        // setup() takes the activity through create, start and resume, so the nav controller
        // exists for the next line.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().navController!!.navigate(R.id.profileFragment)
        Screen.settle()
    }

    @After
    fun stop() {
        // runCatching lets Backend.stop still run when the activity's teardown throws.
        runCatching { main.pause().stop().destroy() }
        Backend.stop()
    }

    private fun string(id: Int) = app.getString(id)

    private fun <T : View> view(id: Int): T {
        // Waits until a view with this id exists in the first window, then looks it up again; the
        // resource entry name only labels the wait.
        Screen.waitUntil("view ${app.resources.getResourceEntryName(id)}") { Screen.find<View>(Screen.windows().first()) { it.id == id } != null }
        return Screen.find(Screen.windows().first()) { it.id == id }!!
    }

    /**
     * Runs read while holding the server state's monitor, so a value is not read halfway through a
     * write the app triggered.
     */
    private fun <T> stored(read: () -> T): T = synchronized(server.state()) { read() }
    /**
     * The users row with id "1", whose surname, password and avatar key the tests assert on.
     */
    private fun user() = server.state().find("users", "1")

    @Test
    fun personalDataAndAvatarAreStored() {
        Screen.tap("Elena García")
        // The name field showing the stored first name means the form has been filled, so the
        // surname typed next is not overwritten by a late load.
        Screen.waitUntil("the form filled in") { view<EditText>(R.id.textInputEditTextProfileDataName).text.toString() == "Elena" }
        view<EditText>(R.id.textInputEditTextProfileDataSurname).setText("Martín")
        Screen.tap(string(R.string.global_confirm))
        // The check is on the stored row, not the UI, so a success message without a server write
        // would still fail here.
        Screen.waitUntil("the surname stored") { stored { user()["surname"] } == "Martín" }
        Screen.waitUntil("the saved message") { Screen.texts().contains(string(R.string.info_message_user_profile_modified)) }

        // The avatar: the picker hands back an image, the cropper returns it, the app uploads it.
        view<View>(R.id.buttonProfileDataAvatarImage).performClick()
        // The avatar button starts the picker for a result; the test answers that request instead
        // of running a picker.
        val picker = shadowOf(main.get()).nextStartedActivityForResult
        // A real 1600×1200 JPEG in the cache directory gives the cropper an actual file to decode.
        val image = File(app.cacheDir, "me.jpg").apply { outputStream().use { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(main.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // After the picked Uri, the app starts the cropper for a result. Running CropImageActivity
        // for real on that intent yields the result code and intent that are fed back.
        val crop = shadowOf(main.get()).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        shadowOf(main.get()).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Only the presence of an avatar key is checked, not the image itself.
        Screen.waitUntil("the avatar stored") { stored { user()["_avatar_key"] } != null }
    }

    @Test
    fun passwordIsChangedAndAWrongCurrentOneIsRefused() {
        Screen.tap(string(R.string.profile_password_change_title))
        // A wrong current password comes first, so the refusal path is covered before the success
        // path.
        view<EditText>(R.id.editTextProfileDataOldPassword).setText("not-my-password")
        view<EditText>(R.id.editTextProfileDataNewPassword).setText("newsecret1")
        view<EditText>(R.id.editTextProfileDataNewPasswordAgain).setText("newsecret1")
        view<View>(R.id.buttonProfileDataConfirmAction).performClick()
        Screen.waitUntil("the refusal") { Screen.texts().any { it.contains("is not your current password") } }
        // After the refusal the stored password is still the seeded one.
        assertEquals("secret123", stored { user()["_password"] })

        Screen.tap(string(R.string.global_close))
        // Only the current password is typed again, so the new-password fields must still hold
        // their text after the message is closed.
        view<EditText>(R.id.editTextProfileDataOldPassword).setText("secret123")
        view<View>(R.id.buttonProfileDataConfirmAction).performClick()
        Screen.waitUntil("the new password stored") { stored { user()["_password"] } == "newsecret1" }
        Screen.waitUntil("the confirmation") { Screen.texts().contains(string(R.string.info_message_profile_password_success)) }
    }

    @Test
    fun aChangedPreferenceIsSentAlone() {
        Screen.tap(string(R.string.profile_section_notifications))
        val promoPush = view<CheckBox>(R.id.checkBoxProfileNotificationsPromoPush)
        // Clicking a disabled checkbox would not toggle it, so the test waits for it to become
        // enabled.
        Screen.waitUntil("the preferences loaded") { promoPush.isEnabled }
        // Meanwhile another device turns the queue e-mails on; the screen still shows them off.
        stored { server.state().find("notifications_settings", "1501")["queue_alert_email"] = true }
        promoPush.performClick()
        Screen.waitUntil("the promo pushes stored") { stored { server.state().find("notifications_settings", "1501")["promo_push"] } == true }
        // queue_alert_email is still true, which shows the app sent only the toggled field and not
        // its stale copy of all settings.
        assertEquals(true, stored { server.state().find("notifications_settings", "1501")["queue_alert_email"] })
    }

    @Test
    fun theCalendarLinkIsCreatedCopiedAndRemoved() {
        // Opens the calendar destination directly, passing subscription 701 under the key
        // suscriptionId.
        main.get().navController!!.navigate(R.id.profileCalendarFragment, bundleOf("suscriptionId" to "701"))
        Screen.tap(string(R.string.layout_enable))
        Screen.waitUntil("the link") { Screen.texts().any { it.endsWith(".ics") } }
        // Enabling creates exactly one row in ical_tokens.
        assertEquals(1, stored { server.state().table("ical_tokens").size })
        val link = Screen.texts().first { it.endsWith(".ics") }
        Screen.tap(string(R.string.layout_copy))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold the shown .ics link unchanged.
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        Screen.tap(string(R.string.layout_disable))
        // Disabling must leave ical_tokens empty, not just hide the link.
        Screen.waitUntil("the link removed") { stored { server.state().table("ical_tokens").isEmpty() } }
        Screen.waitUntil("the enable button back") { Screen.viewWithText(string(R.string.layout_enable)) != null }
    }
}
