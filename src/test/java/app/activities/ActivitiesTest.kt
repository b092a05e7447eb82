/*
 * Drives the app's activity, schedule and booking screens under Robolectric against a backend
 * server, then checks both what the screens show and the rows the server keeps. Each test first
 * gets a fresh server, an emptied database and a signed-in user. It then gets a MainActivity
 * brought up by setup(), and reaches screens by navigating that activity's NavController with an
 * argument bundle, so fragments load their data as in the app. Server tables are read or edited
 * only while holding the lock of server.state(). Checks wait through waitFor, which advances the
 * main looper's clock between attempts so that delayed UI work runs.
 */
package app.activities

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.Backend
import testing.Screen
import java.time.Duration

/** Activities, schedule and booking, driven through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {
    /**
     * Set by start for each test; the tables behind its state() (tickets, admissions, purchases
     * and so on) are what assertions read and what some tests seed directly.
     */
    private lateinit var server: BackendServer
    /**
     * Built by setup() only after sign-in, so the activity starts with a stored session already in
     * place.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * A getter, so every use resolves to the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Started before the database is cleared and the user signed in, since signIn and the
        // activity's first loads go to this server.
        server = Backend.start()
        // The database outlives a test (its instance is static); tickets of an earlier test's server would linger.
        com.beldavik.old.core.data.local.database.AppDatabase.getInstance(app).clearAllTables()
        // Runs after the clear, so the session the activity finds is the one made against this
        // test's server.
        Backend.signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        // Any exception in the lifecycle steps is swallowed, so Backend.stop below still runs.
        runCatching { main.pause().stop().destroy() }
        Backend.stop()
    }

    /**
     * Each pair becomes an argument of the destination's bundle; a pair such as ticketId to null
     * is stored as a key with a null value.
     */
    private fun open(destination: Int, vararg args: Pair<String, Any?>) {
        main.get().navController!!.navigate(destination, bundleOf(*args))
        Screen.settle()
    }

    private fun string(id: Int) = app.getString(id)

    /**
     * Only an exact true in canceled excludes a ticket, so a row with no canceled key counts as
     * live; the filter runs under the state's lock.
     */
    private fun liveTickets(admissionId: String) = synchronized(server.state()) {
        server.state().table("tickets").filter { it["admission_id"] == admissionId && it["canceled"] != true }
    }

    /**
     * Session 502 starts unbooked: after tapping Book the screen must reach the booked status, and
     * the server must hold exactly one live ticket for it, on subscription 701 and not queued.
     */
    @Test
    fun bookingASessionShowsItBookedAndTakesAPlace() {
        openAdmission("502")
        waitFor("the book button") { Screen.viewWithText(string(R.string.global_bookit))?.isShown == true }
        // Nothing to confirm in a session the user has not booked.
        assertTrue(main.get().findViewById<View>(R.id.materialCardAdmissionConfirm)?.isShown != true)

        // The wait above only passes once this view is shown, so the non-null assertion holds
        // here.
        Screen.viewWithText(string(R.string.global_bookit))!!.performClick()
        waitFor("the booked state") { Screen.texts().contains(string(R.string.booking_status_booked)) }
        val tickets = liveTickets("502")
        assertEquals(1, tickets.size)
        assertEquals("701", tickets[0]["suscription_id"])
        assertEquals(false, tickets[0]["at_queue"])
    }

    /**
     * Finds a ticket by id whether cancelled or not; first throws NoSuchElementException when no
     * row has that id.
     */
    private fun ticket(id: String) = synchronized(server.state()) { server.state().table("tickets").first { it["id"] == id } }

    /**
     * Always opens on branch 11; when action is null the key is left out of the bundle entirely
     * rather than stored with a null value.
     */
    private fun openAdmission(admissionId: String, ticketId: String? = null, action: Any? = null) =
        if (action == null) open(R.id.admissionFragment, "evteNorId" to "11", "admissionId" to admissionId, "ticketId" to ticketId)
        else open(R.id.admissionFragment, "evteNorId" to "11", "admissionId" to admissionId, "ticketId" to ticketId, "action" to action)

    /** Waits with the main looper's clock running, so delayed work (a full session's 400 ms pause) happens. */
    private fun waitFor(what: String, done: () -> Boolean) =
        Screen.waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Clicks the text's first clickable view: the button, or the list row holding it. */
    private fun click(text: String) {
        // Waits until the text is shown before searching, so the lookup below finds a laid-out
        // view.
        waitFor(text) { Screen.viewWithText(text)?.isShown == true }
        var view: View = Screen.viewWithText(text)!!
        // Climbs to the nearest ancestor with a click listener, e.g. from a row's label TextView
        // to the row itself; if none has one, the loop stops at the root, whose parent is not a
        // View.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        Screen.settle()
    }

    /**
     * Goes from branch 11's list into the Pilates group and then into its Reformer Pilates
     * activity, whose screen must show a tab for each day with a session.
     */
    @Test
    fun theBranchListLeadsThroughAGroupToAnActivitysDays() {
        open(R.id.activityListFragment, "resourceId" to "11", "resourceType" to "EvteNor", "evteNorId" to "11")
        waitFor("the branch's groups") { Screen.texts().containsAll(listOf("Pilates", "Yoga")) }
        click("Pilates")
        // The group's own list: its subgroup and its activity.
        waitFor("the group's list") { Screen.texts().containsAll(listOf("Mat Pilates", "Reformer Pilates")) }
        click("Reformer Pilates")
        // The activity screen: its title and one tab per day with sessions (GET activities/{id}/dates_available).
        val days = synchronized(server.state()) { server.state().table("admissions").filter { it["activity_id"] == "402" } }
            .map { java.time.format.DateTimeFormatter.ofPattern("EEE", java.util.Locale.getDefault()).format(it["starting_at"] as java.time.ZonedDateTime) }
        // Expected tabs are the short weekday names, in the default locale, of all activity 402
        // sessions the server holds; a session on a Tuesday gives Tue in an English locale.
        waitFor("the activity's days") { Screen.texts().containsAll(listOf("Reformer Pilates") + days) }
    }

    /**
     * Session 503 offers the queue instead of booking; joining it must leave subscription 701 with
     * a live ticket marked at_queue on that session.
     */
    @Test
    fun aFullSessionOffersTheQueue() {
        openAdmission("503")
        click(string(R.string.global_queue))
        waitFor("the queued state") { Screen.texts().contains(string(R.string.booking_status_at_queue)) }
        // single also fails unless subscription 701 holds exactly one live ticket on 503.
        assertEquals(true, liveTickets("503").single { it["suscription_id"] == "701" }["at_queue"])
    }

    /**
     * Opened with the user's ticket 901 on session 504; cancelling passes through a confirmation
     * dialog, then the ticket must read canceled true and 504 must have no live tickets left.
     */
    @Test
    fun cancellingABookingFreesThePlace() {
        openAdmission("504", "901")
        click(string(R.string.global_cancel))
        // The pre-destroy answer is shown for confirmation.
        click(string(R.string.global_accept))
        // Waits on the server row first, then on the status text shown on screen.
        waitFor("the cancelled ticket") { ticket("901")["canceled"] == true }
        waitFor("the cancelled state") { Screen.texts().contains(string(R.string.booking_status_canceled)) }
        assertTrue(liveTickets("504").isEmpty())
    }

    /**
     * After 502 is booked, booking 514 must end in a same-day warning that names Mat Pilates, and
     * no ticket on 514 may be created.
     */
    @Test
    fun aBookingThatClashesShowsTheSameDayWarning() {
        openAdmission("502")
        click(string(R.string.global_bookit))
        waitFor("502 booked") { liveTickets("502").isNotEmpty() }
        openAdmission("514")
        click(string(R.string.global_bookit))
        // Yoga Flow asks for a message first.
        waitFor("the message dialog") { Screen.find<android.widget.EditText>(Screen.windows().last()) { it is android.widget.EditText } != null }
        // Searched for in the last window Screen.windows() returns, where the message dialog's
        // field was found by the wait above.
        val input = Screen.find<android.widget.EditText>(Screen.windows().last()) { it is android.widget.EditText }!!
        input.setText("First time")
        click(string(R.string.global_accept))
        waitFor("the same-day warning") { Screen.texts().any { it.startsWith("You already have a booking for Mat Pilates") } }
        assertTrue(liveTickets("514").isEmpty())
    }

    @Test
    fun aSessionThatNeedsAVoucherOffersItAndThePurchaseStaysUnpaid() {
        // Counted beforehand so the wait below looks for exactly one new purchase, whatever
        // purchases were already seeded.
        val before = synchronized(server.state()) { server.state().table("purchases").size }
        openAdmission("506")
        click(string(R.string.global_bookit))
        waitFor("the voucher selector") { Screen.texts().contains(string(R.string.in_app_purchase_selector_title)) }
        val voucher = Screen.find<androidx.recyclerview.widget.RecyclerView>(Screen.windows().last()) { it.id == R.id.recyclerViewInAppVoucherSelector }!!
        waitFor("a voucher row") { voucher.childCount > 0 }
        // Clicks the first row view laid out in the selector's list.
        voucher.getChildAt(0).performClick()
        Screen.settle()
        // The dialog's Confirm, not the session's.
        Screen.find<View>(Screen.windows().last()) { it.id == android.R.id.button1 }!!.performClick()
        waitFor("the purchase") { synchronized(server.state()) { server.state().table("purchases").size } == before + 1 }
        val purchase = synchronized(server.state()) { server.state().table("purchases").last() }
        // The voucher picked (the first row, which the confirmation names), bought unpaid.
        assertEquals("Reformer - 1 session", purchase["caption_cache"])
        // paid != true also passes when the purchase row has no paid key at all.
        assertTrue("unpaid: $purchase", purchase["paid"] != true)
    }

    /**
     * Action.CONFIRM in the arguments makes the screen confirm ticket 901 with no tap in the test;
     * only the server row is watched.
     */
    @Test
    fun confirmingAttendanceConfirmsTheTicket() {
        openAdmission("504", "901", com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.Action.CONFIRM)
        waitFor("the confirmed ticket") { ticket("901")["confirmed"] == true }
    }

    /**
     * Queues on session 503, then marks every other subscription's ticket on 503 cancelled
     * directly in the server table, reopens with Action.BOOK_FROM_QUEUE and the queued ticket's
     * id, and expects that same ticket to leave the queue.
     */
    @Test
    fun takingAFreedPlaceMovesTheTicketOutOfTheQueue() {
        openAdmission("503")
        click(string(R.string.global_queue))
        waitFor("queued") { liveTickets("503").any { it["suscription_id"] == "701" } }
        // The id comes from the row map as Any?, so it is turned into the String the argument
        // bundle takes.
        val queued = liveTickets("503").single { it["suscription_id"] == "701" }["id"].toString()
        // Someone else's place frees up.
        synchronized(server.state()) { server.state().table("tickets").filter { it["admission_id"] == "503" && it["suscription_id"] != "701" }.forEach { it["canceled"] = true } }
        openAdmission("503", queued, com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.Action.BOOK_FROM_QUEUE)
        // An exact false is needed; a missing at_queue key would not pass.
        waitFor("the place taken") { ticket(queued)["at_queue"] == false }
    }

    @Test
    fun aGroupShowsItsActivitiesAndAProfessionalTheirBio() {
        // The group screen and the professional screen are opened one after the other in the same
        // activity.
        open(R.id.activityGroupFragment, "evteNorId" to "11", "activityGroupId" to "101")
        waitFor("the group") { Screen.texts().containsAll(listOf("Pilates", "Reformer Pilates")) }
        open(R.id.professionalFragment, "professionalId" to "201", "evteNorId" to "11")
        waitFor("the professional's bio") { Screen.texts().containsAll(listOf("Certified pilates teacher since 2012.", "Head teacher")) }
    }

    @Test
    fun theScheduleListsTheDaysSessions() {
        open(R.id.scheduleFragment, "evteNorId" to "11", "activityGroupId" to null)
        // Any one of the three activity names is enough for this check.
        waitFor("the branch's schedule") { Screen.texts().any { it == "Mat Pilates" || it == "Reformer Pilates" || it == "Yoga Flow" } }
    }

    /** The times of Mat Pilates' (401) sessions on its first day with sessions to come, as its day list shows them. */
    private fun firstDaysSessions(): List<String> {
        // Builds the rows the day list should show: of activity 401's sessions that end after now,
        // those on the same date as the earliest start, each as HH:mm - HH:mm. E.g. sessions
        // 09:00-10:00 and 18:00-19:00 on one day and 10:00-11:00 on the next give 09:00 - 10:00
        // and 18:00 - 19:00. all.first() throws if no session is still to end.
        val hours = java.time.format.DateTimeFormatter.ofPattern("HH:mm")
        return synchronized(server.state()) { server.state().table("admissions").filter { it["activity_id"] == "401" } }
            .map { (it["starting_at"] as java.time.ZonedDateTime) to (it["ending_at"] as java.time.ZonedDateTime) }
            .filter { it.second.isAfter(java.time.ZonedDateTime.now()) }.sortedBy { it.first }
            .let { all -> all.filter { it.first.toLocalDate() == all.first().first.toLocalDate() } }
            .map { "${hours.format(it.first)} - ${hours.format(it.second)}" }
    }

    @Test
    fun theFirstDayTabListsThatDaysSessions() {
        // Read from the server before the screen opens, so the expected rows don't depend on what
        // the screen loads.
        val day = firstDaysSessions()
        open(R.id.activityFragment, "activityId" to "401", "evteNorId" to "11", "selectedDate" to null)
        // The first day's page lists its sessions (GET activities/{id}/admissions and /tickets).
        waitFor("the day's sessions") { Screen.texts().containsAll(day) }
    }

    @Test
    fun signedOutASessionRowOpensTheSessionWithSignIn() {
        // No stored session: the user is signed out.
        com.beldavik.old.core.data.local.database.AppDatabase.getInstance(app).clearAllTables()
        open(R.id.activityFragment, "activityId" to "401", "evteNorId" to "11", "selectedDate" to null)
        // The first session row of the day list (its times).
        val times = Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d")
        waitFor("a session row") { Screen.texts().any { times.matches(it) } }
        // Clicks the first such row; the session screen it opens signed out must offer Sign in.
        click(Screen.texts().first { times.matches(it) })
        waitFor("the session's Sign in button") { Screen.texts().contains(string(R.string.global_sign_in)) }
    }

    @Test
    fun aDayWithABookingShowsItsMarkBesideTheDate() {
        // The user holds ticket 901 for session 504, in two days.
        val day = synchronized(server.state()) { server.state().find("admissions", "504")!!["starting_at"] as java.time.ZonedDateTime }
        // Dots are removed to match the tab's label, e.g. an abbreviation written as mar. compares
        // as mar; the day of month is always two digits.
        val weekday = java.time.format.DateTimeFormatter.ofPattern("EEE", java.util.Locale.getDefault()).format(day).replace(".", "")
        val date = java.time.format.DateTimeFormatter.ofPattern("dd").format(day)
        open(R.id.activityFragment, "activityId" to "401", "evteNorId" to "11", "selectedDate" to null)
        // Lambdas, so each wait attempt reads the TabLayout and its tabs' custom views afresh
        // instead of holding views from an earlier layout.
        val tabs = { main.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutActivity) }
        // A day's tab is the one whose first two texts are exactly its weekday and two-digit date.
        val tab = { (0 until tabs().tabCount).mapNotNull { tabs().getTabAt(it)?.customView }.firstOrNull { Screen.textsOf(it).take(2) == listOf(weekday, date) } }
        waitFor("the booked day's mark") { tab()?.findViewById<View>(R.id.circleImageViewRowActivityDays)?.isShown == true }
        // The mark and the texts all show inside the tab.
        assertEquals(3, Screen.textsOf(tab()!!).size)
    }

    @Test
    fun aFavouriteActivityHeadsItsBranchsList() {
        // Activity 402 is opened first, so the favourite action applies to it.
        open(R.id.activityFragment, "activityId" to "402", "evteNorId" to "11", "selectedDate" to null)
        waitFor("the activity") { Screen.texts().contains("Reformer Pilates") }
        Screen.tap(R.id.action_favorite)
        // Kept in the UserFavorite table: the branch's list now opens with it under "Favorites".
        open(R.id.activityListFragment, "resourceId" to "11", "resourceType" to "EvteNor", "evteNorId" to "11")
        // The header, the favourite activity and the Pilates group must all appear in the branch
        // list.
        waitFor("the favourites") { Screen.texts().containsAll(listOf(string(R.string.groups_header_group_favorite), "Reformer Pilates", "Pilates")) }
    }

    /**
     * Ticket 907 on session 515 is written straight into the server table; joining online must
     * start the conference activity with the server URL, room and a signed token.
     */
    @Test
    fun theOnlineSessionJoinsTheStandInsRoomWithItsToken() {
        // The user holds a place in the streamed session that is open now (515).
        synchronized(server.state()) {
            server.state().table("tickets").add(mutableMapOf("id" to "907", "admission_id" to "515", "suscription_id" to "701",
                "at_queue" to false, "canceled" to false, "confirmed" to false, "user_details" to ""))
        }
        openAdmission("515", "907")
        click(string(R.string.booking_join_online_session))
        var conference: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // conference.
        waitFor("the conference") { shadowOf(main.get()).nextStartedActivity?.also { conference = it } != null }
        val extras = conference!!.extras!!
        assertEquals("org.jitsi.meet.sdk.JitsiMeetActivity", conference!!.component!!.className)
        assertEquals("https://meet.localhost", extras.getString("serverURL"))
        assertEquals("admission-515", extras.getString("room"))
        // The stand-in's signed token names the room and the user.
        val body = String(java.util.Base64.getUrlDecoder().decode(extras.getString("token")!!.split(".")[1]))
        // The token's middle dot-separated part, read as a base64url JWT payload, must carry room
        // admission-515 and sub 1.
        assertTrue(body, body.contains("\"room\":\"admission-515\"") && body.contains("\"sub\":\"1\""))
    }

    /**
     * Ticket 908 on session 516 is seeded directly; with the Custom Tabs service unbindable,
     * joining must still start an ACTION_VIEW intent for the session's own URL carrying the Custom
     * Tabs session extra.
     */
    @Test
    fun anOnlineSessionWithALiveUrlOpensItInCustomTabs() {
        // The user holds a place in the session open now that streams at its own address (516).
        synchronized(server.state()) {
            server.state().table("tickets").add(mutableMapOf("id" to "908", "admission_id" to "516", "suscription_id" to "701",
                "at_queue" to false, "canceled" to false, "confirmed" to false, "user_details" to ""))
        }
        // No Chrome here: binding its Custom Tabs service fails, as on a device without it.
        shadowOf(app).declareActionUnbindable(androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        openAdmission("516", "908")
        click(string(R.string.booking_join_online_session))
        var tab: android.content.Intent? = null
        // Same capture as above: the first started intent is kept, since reading it removes it.
        waitFor("the live page") { shadowOf(main.get()).nextStartedActivity?.also { tab = it } != null }
        assertEquals(android.content.Intent.ACTION_VIEW, tab!!.action)
        assertEquals("https://live.riverside.example/yoga-now", tab!!.dataString)
        assertTrue(tab!!.hasExtra(androidx.browser.customtabs.CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun sharingASessionSendsItsNameTimesAndPlace() {
        openAdmission("502")
        waitFor("the session") { Screen.texts().contains("Mat Pilates") }
        Screen.tap(R.id.action_share)
        var sent: android.content.Intent? = null
        waitFor("the share sheet") { shadowOf(main.get()).nextStartedActivity?.also { sent = it } != null }
        assertEquals(android.content.Intent.ACTION_SEND, sent!!.action)
        val text = sent!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.split("\n")
        assertEquals("Mat Pilates", text[0])
        assertTrue(text[1], text[1].contains(" - "))
        assertEquals("Calle Mayor 10, Madrid", text[2])
    }

    @Test
    fun aSessionAtACentreTheUserHasNotJoinedOffersJoiningIt() {
        // Aqua Gym (511) is at centre 2, where the user holds no membership and the branch allows signing up in the app.
        open(R.id.admissionFragment, "evteNorId" to "21", "admissionId" to "511", "ticketId" to null)
        click(string(R.string.branch_building_suscribe_to_center))
        // Passes once navigation lands on the joining form's destination.
        waitFor("the joining form") { main.get().navController!!.currentDestination?.id == R.id.suscribeCenterFragment }
    }

    @Test
    fun aFreelyCancelledBookingIsNotCalledUsed() {
        // Session 504 starts in two days: well before its cancel limit, so the voucher's session is given back.
        openAdmission("504", "901")
        click(string(R.string.global_cancel))
        click(string(R.string.global_accept))
        waitFor("the cancelled state") { Screen.texts().contains(string(R.string.booking_status_canceled)) }
        // No shown text may be exactly the consumed alert string.
        assertTrue(Screen.texts().none { it == string(R.string.booking_status_alert_consumed) })
    }
}
