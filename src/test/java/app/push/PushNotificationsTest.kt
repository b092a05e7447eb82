/*
 * Feeds messaging intents to MyFirebaseMessagingService by building the service with Robolectric
 * and starting it with each intent. The checks then cover the posted notification, with its
 * channel, texts, actions and deep-link intents. They also cover the screen a tap opens and the
 * device row that a new token registers on the backend. waitFor pumps the main looper between
 * polls, so work posted to the main thread can run before each check. Only the tests that need a
 * server start one. stop calls Backend.stop after every test, including those that never started
 * it.
 */
package app.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.beldavik.apilates.R
import com.beldavik.old.core.services.notification.MyFirebaseMessagingService
import com.beldavik.old.main.view.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.Screen

/** Pushes delivered to the app's messaging service as the host delivers them. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() { Backend.stop() }

    private fun deliver(intent: Intent) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)

    /**
     * Polls up to 200 times, 50 ms apart, about 10 s of sleeping. It returns the first non-null
     * result, else throws AssertionError.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // This return is a non-local return from waitFor, leaving the repeat lambda with the
            // found value.
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun freedPlaceShowsANotificationThatOpensTheNotificationsCentre() {
        val text = "A place is free for Mat Pilates on 2030-06-02 10:00. Take it now."
        // The payload goes in as a JSON string under the notification extra; its id 1404 is the
        // notification id looked up next.
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "123")
            .putExtra("notification", """{"id":"1404","resource_id":"902","resource_type":"Ticket",
                "action":"free_admission_after_queue","text":"$text","center_id":"1","send_push":true}"""))

        val manager = context.getSystemService(NotificationManager::class.java)
        val shown = waitFor { shadowOf(manager).getNotification(1404) }
        // The channel id is the payload's action, and that channel sits in the queue group.
        assertEquals("free_admission_after_queue", shown.channelId)
        assertEquals("queue", manager.getNotificationChannel(shown.channelId).group)
        // The payload has no title, so the expected title is the app's own text for this action.
        assertEquals("Place available from the waiting list", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(text, shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The body tap and both actions all lead to the notifications centre; only the action
        // argument differs: show, acceptFromQueue and cancel.
        assertOpensNotificationsCentre(shown.contentIntent, "show")
        assertEquals(listOf("Accept", "Reject"), shown.actions.map { it.title.toString() })
        assertOpensNotificationsCentre(shown.actions[0].actionIntent, "acceptFromQueue")
        assertOpensNotificationsCentre(shown.actions[1].actionIntent, "cancel")
    }

    /** The tap's intent: MainActivity, with the destination path and arguments as NavDeepLinkBuilder puts them. */
    private fun assertOpensNotificationsCentre(pending: PendingIntent, action: String) {
        // savedIntent is the intent the PendingIntent was created from, so its component and
        // extras can be inspected without sending it.
        val intent = shadowOf(pending).savedIntent
        assertEquals(ComponentName(context, MainActivity::class.java), intent.component)
        // Only the last deep-link id, the destination, is checked; earlier ids in the array are
        // not.
        assertEquals(R.id.notificationListFragment, intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        val args = intent.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
        // Payload fields map to arguments: resource_type to resourceType, resource_id to
        // resourceId and id to id, plus the tap's action.
        assertEquals(listOf("Ticket", "902", action, "1404"),
            listOf("resourceType", "resourceId", "action", "id").map { args.getString(it) })
    }

    @Test
    fun tappingABookedTicketsPushOpensItsSession() {
        // This test needs a server and a signed-in user, because the tap goes on to load and show
        // a session.
        Backend.start()
        Backend.signIn()
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "123")
            .putExtra("notification", """{"id":"1405","resource_id":"901","resource_type":"Ticket",
                "action":"new_ticket","text":"Your place for Mat Pilates is booked.","center_id":"1","send_push":true}"""))
        val shown = waitFor { shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1405) }

        // The tap: the notification's intent starts the main activity, which opens the centre and then the session.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        // Both the admission destination and the session's text must appear, so a destination that
        // is still loading does not pass.
        Screen.waitUntil("the session") { main.get().navController?.currentDestination?.id == R.id.admissionFragment && Screen.texts().contains("Mat Pilates") }
        // Back leaves the session for the notifications centre, which does not open it again.
        main.get().onBackPressed()
        Screen.settle()
        // The destination after back is the notifications centre, and it stays there after
        // settling, so the centre did not reopen the session.
        assertEquals(R.id.notificationListFragment, main.get().navController?.currentDestination?.id)
        main.pause().stop().destroy()
    }

    @Test
    fun newTokenRegistersTheSignedInDevice() {
        // The server is kept so the devices table can be read after the token arrives.
        val server = Backend.start()
        // Signed in through the app's own graph, as the login screen does.
        Backend.signIn()

        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-1"))

        // The devices row is found by the delivered token; waitFor returns that row.
        val device = waitFor { server.state().table("devices").find { it["token"] == "fcm-token-1" } }
        assertEquals("android", device["platform"])
        assertEquals("1", device["user_id"])
        // agent_string is checked only for containing the quoted key device_os_version.
        assertTrue(device["agent_string"].toString().contains("\"device_os_version\""))
    }
}
