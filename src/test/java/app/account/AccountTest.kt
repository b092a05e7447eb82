/*
 * Robolectric tests of the account screens. Before each test the test backend starts, the seeded
 * user signs in and MainActivity launches. A test then either jumps straight to a destination with
 * open or taps through the UI with Screen, and waits for texts from the seeded data. Some tests
 * also read the backend's tables under a lock on its state, either to check that a write reached
 * the server or to get the current token serial. stop tears the activity down before stopping the
 * backend.
 */
package app.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import android.webkit.WebView
import androidx.core.os.bundleOf
import app.di.component.AppComponent
import com.beldavik.cleanarch.DaggerApp
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import testing.Backend
import testing.Screen

/** The account area as the seeded user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {
    /**
     * Kept so that tests can read the server's state tables.
     */
    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The backend starts and the user signs in before MainActivity is built, so the activity
        // starts with a session.
        server = Backend.start()
        Backend.signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        // runCatching lets the backend stop even if tearing the activity down throws.
        runCatching { main.pause().stop().destroy() }
        Backend.stop()
    }

    private fun open(destination: Int, vararg args: Pair<String, Any?>) {
        // The !! on navController makes a missing controller fail the test. Screen.settle runs
        // before the caller reads the screen.
        main.get().navController!!.navigate(destination, bundleOf(*args))
        Screen.settle()
    }

    @Test
    fun theTicketsTabShowsTheComingBooking() {
        open(R.id.ticketsFragment, "suscriptionId" to "701")
        // The next tab holds the coming booking (Mat Pilates); the past one (Yoga Flow) is history.
        Screen.waitUntil("the coming booking") { Screen.texts().contains("Mat Pilates") }
        // Checked after the wait, so the past booking must still be absent once the coming one has
        // shown.
        assertFalse(Screen.texts().contains("Yoga Flow"))
    }

    @Test
    fun theFeedShowsTheNextBooking() {
        open(R.id.accountFragment)
        // containsAll requires the section title and the booking to be on screen at the same time.
        Screen.waitUntil("the next booking in the feed") {
            Screen.texts().containsAll(listOf(app.getString(R.string.feed_profile_title_next_bookings), "Mat Pilates"))
        }
        // The user's name is the title.
        assertTrue(Screen.texts().contains("Elena García"))
    }

    private fun string(id: Int) = app.getString(id)

    @Test
    fun theNextBookingsCardOpensTheTickets() {
        // Reaches the tickets by tapping rather than through open, so each screen's own navigation
        // is exercised.
        Screen.tap(R.id.accountFragment)
        Screen.tap(string(R.string.feed_profile_title_next_bookings))
        // With no membership chosen yet, the card opens the centre picker for the tickets.
        Screen.tap("Riverside Studio")
        Screen.waitUntil("the tickets' tabs") { Screen.texts().contains(string(R.string.ticket_list_history)) }
    }

    @Test
    fun thePickerLeadsToTheTicketsOfTheChosenMembership() {
        // nextActionId tells the picker which action to take once a centre is chosen; here that
        // action leads to the tickets.
        open(R.id.evteNorListFragment, "nextActionId" to R.id.action_evteNorListFragment_to_ticketsFragment,
            "title" to string(R.string.navigation_my_tickets))
        Screen.tap("Riverside Studio")
        // Centre 1's membership is 701, whose coming booking is Mat Pilates.
        Screen.waitUntil("the tickets of membership 701") { Screen.texts().contains("Mat Pilates") }
        // The chosen membership reaches the tickets screen as its argument, read from the top
        // entry of the back stack.
        assertEquals("701", main.get().navController!!.currentBackStackEntry!!.arguments!!.getString("suscriptionId"))
    }

    @Test
    fun aCentreWithoutMembershipSaysNotRegistered() {
        open(R.id.evteNorListFragment, "nextActionId" to R.id.action_evteNorListFragment_to_ticketsFragment,
            "title" to string(R.string.navigation_my_tickets))
        // Branch 21 is at centre 2, where the user has no membership: my_suscription answers 404.
        Screen.tap("Aqua Fit Club")
        Screen.waitUntil("the not-registered message") { Screen.texts().contains(string(R.string.center_selector_fragment_not_registered)) }
        // The picker is still the current destination, so the 404 led to no navigation.
        assertEquals(R.id.evteNorListFragment, main.get().navController!!.currentDestination!!.id)
    }

    @Test
    fun theHistoryTabShowsThePastTicket() {
        open(R.id.ticketsFragment, "suscriptionId" to "701")
        Screen.tap(string(R.string.ticket_list_history))
        // The pager scrolls to the tab over the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Draws each window once onto a throwaway bitmap before the texts are read.
        Screen.windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        Screen.waitUntil("the past booking") { Screen.texts().contains("Yoga Flow") }
    }

    @Test
    fun anAutoBookingRuleIsCancelled() {
        open(R.id.autoTicketListFragment, "suscriptionId" to "701")
        Screen.waitUntil("the rule for Mat Pilates") { Screen.texts().contains("Mat Pilates") }
        // Clicks the first view with the cancel id found in the last window.
        Screen.find<View>(Screen.windows().last()) { it.id == R.id.cancelButton }!!.performClick()
        // The dialog's title reads the same as its confirm button.
        val confirm = { Screen.windows().firstNotNullOfOrNull { w -> Screen.find<Button>(w) { it is Button && it.text == string(R.string.auto_ticket_cancel_confirm) } } }
        // confirm looks the button up again on each call, because the dialog's window only appears
        // after the click.
        Screen.waitUntil("the confirm dialog") { confirm() != null }
        confirm()!!.performClick()
        // Holding the lock on the state object keeps this read from racing the server's writes to
        // the table.
        Screen.waitUntil("the rule removed at the stand-in") {
            synchronized(server.state()) { server.state().table("auto_purchase_settings").isEmpty() }
        }
        Screen.waitUntil("the rule gone from the list") { !Screen.texts().contains("Mat Pilates") }
    }

    @Test
    fun theReceiptShowsItsHtml() {
        // As the payments screen opens a purchase's receipt (CommonUtils.buildArgs).
        open(R.id.webViewFragment, "url" to "801", "title" to "Mat pilates - 10 sessions", "resourceType" to "Purchase")
        // The receipt reaches the WebView through loadDataWithBaseURL, so the test checks the
        // shadow's last such call rather than a loaded URL.
        val web = Screen.find<WebView>(Screen.windows().last()) { it is WebView }!!
        Screen.waitUntil("the receipt") { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Riverside Studio S.L.") == true }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Mat pilates - 10 sessions"))
    }

    @Test
    fun theAgreementsAreListed() {
        open(R.id.agreementListFragment)
        Screen.waitUntil("both agreements") { Screen.texts().containsAll(listOf("Data protection consent", "Membership rules")) }
        // An agreement opens its page signed in.
        Screen.tap("Data protection consent")
        val web = Screen.find<WebView>(Screen.windows().last()) { it is WebView }!!
        // The serial of the newest access token, which the agreement URL has to carry.
        val serial = synchronized(server.state()) { server.state().table("access_tokens").last()["serial"] }
        Screen.waitUntil("the agreement page") { shadowOf(web).lastLoadedUrl?.let { "agreements/1601/" in it && "access_token_serial=$serial" in it } == true }
    }

    @Test
    fun aSignedAgreementReadsSignedInTheList() {
        open(R.id.agreementListFragment)
        // The signed-at format is cut before its first " %", leaving the fixed text in front of
        // the date. For example, a format "Signed %s" would give "Signed".
        val signedOn = string(R.string.profile_agreements_signed_at).substringBefore(" %")
        Screen.waitUntil("one agreement signed") { Screen.texts().count { it.startsWith(signedOn) } == 1 }
        Screen.tap("Data protection consent")
        val web = Screen.find<WebView>(Screen.windows().last()) { it is WebView }!!
        Screen.waitUntil("the agreement page") { shadowOf(web).lastLoadedUrl?.contains("edit_for_subscription") == true }
        // No web engine here: the test plays the web view, which starts the page, posts its Sign form and follows the answer.
        val page = shadowOf(web).lastLoadedUrl
        // onPageStarted runs for the form page first. The form is then posted with an empty body
        // and its answer read. Finally onPageStarted runs again for the URL the connection ended
        // at, which may differ from page after redirects.
        web.webViewClient.onPageStarted(web, page, null)
        val sign = (URL(page).openConnection() as HttpURLConnection).apply { requestMethod = "POST"; doOutput = true }
        sign.outputStream.close()
        sign.inputStream.use { it.readBytes() }
        web.webViewClient.onPageStarted(web, sign.url.toString(), null)

        // Back returns to the list, which has to load again for the second signature to show.
        main.get().onBackPressed()
        Screen.waitUntil("both agreements signed") { Screen.texts().count { it.startsWith(signedOn) } == 2 }
    }

    @Test
    fun theSettingsOpenTheLicencesAndTheCardRowPicksACentreWithCardPayments() {
        open(R.id.profileFragment)
        main.get().findViewById<View>(R.id.buttonProfileDataOpenSourceLicenses).performClick()
        // Robolectric records started activities instead of running them, so the licences screen
        // is checked by its class name.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
        // The payment card row lists only the centres whose branches take cards (Stripe).
        Screen.tap(string(R.string.profile_section_payment_method))
        Screen.waitUntil("the centres with card payments") { Screen.texts().contains("Riverside Studio") }
        // This absence check runs only after the wait has seen the loaded list.
        assertFalse(Screen.texts().contains("Aqua Fit Club"))
    }
}
