package app.notifications

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import testing.Backend
import testing.Screen

/** The notifications centre, opened from the bottom bar as the seeded user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationsTest {
    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun start() {
        server = Backend.start()
        Backend.signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        runCatching { main.pause().stop().destroy() }
        Backend.stop()
    }

    /** The user's notifications the stand-in still lists (neither deleted nor hidden). */
    private fun listed() = synchronized(server.state()) {
        server.state().table("notifications").filter { it["_hidden"] != true }.map { it["id"] }
    }

    private val booked = "Your place for Mat Pilates is booked."

    /** Opens the centre from the bottom bar and waits for the two newest notifications. */
    private fun openCentre() {
        main.get().findViewById<View>(R.id.notificationListFragment).performClick()
        Screen.waitUntil("the notifications") {
            Screen.texts().containsAll(listOf("Your purchase of Pilates mat is waiting for payment of 40.00 EUR.", booked))
        }
    }

    @Test
    fun aBookingsNoticeWhoseTicketIsGoneStillShows() {
        // The session's ticket was removed at the centre since: the notice comes without it.
        synchronized(server.state()) { server.state().table("tickets").removeIf { it["id"] == "901" } }
        openCentre()
    }

    @Test
    fun theBookingsCardOpensItsSession() {
        openCentre()
        Screen.waitUntil("the booking's card") { Screen.viewWithText("Mat Pilates") != null }
        var row = Screen.viewWithText("Mat Pilates")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        Screen.waitUntil("the session's screen") { main.get().navController!!.currentDestination?.id == R.id.admissionFragment }
        assertEquals("901", main.get().navController!!.currentBackStackEntry!!.arguments!!.getString("ticketId"))
    }

    @Test
    fun swipingDeletesOneAndRemoveAllClearsTheRest() {
        openCentre()

        // Swipe the booking's card away, through the swipe callback the screen attached to its list.
        val list = main.get().findViewById<RecyclerView>(R.id.recyclerViewNotificationList)
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        var card = Screen.viewWithText(booked)!!
        while (card.parent !== list) card = card.parent as View
        val holder = list.getChildViewHolder(card)
        // The card can be swiped: ItemTouchHelper keeps the swipe directions in the flags' second byte.
        assertNotEquals(0, callback.getMovementFlags(list, holder) shr 8 and 0xff)
        val rows = list.adapter!!.itemCount
        callback.onSwiped(holder, ItemTouchHelper.LEFT)
        Screen.waitUntil("the booking's notification deleted") { "1402" !in listed() }
        Screen.waitUntil("its row gone from the list") { list.adapter!!.itemCount == rows - 1 }

        // Remove all from the screen's menu.
        Screen.tap(R.id.action_remove_all)
        Screen.waitUntil("every notification hidden") { listed().isEmpty() }
        Screen.waitUntil("the list emptied") { list.childCount == 0 }
    }
}
