package app.store

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.di.component.AppComponent
import com.beldavik.cleanarch.DaggerApp
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
import com.google.android.material.chip.Chip
import com.stripe.android.view.CardMultilineWidget
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.Backend
import testing.Screen

/** Store, purchases and payments (jobs D1, D2, E6, E7, E8, E17), through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StorePaymentsTest {
    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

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

    private fun open(destination: Int, vararg args: Pair<String, Any?>) {
        main.get().navController!!.navigate(destination, bundleOf(*args))
        Screen.settle()
    }

    private fun rows(table: String) = synchronized(server.state()) { server.state().table(table).map { HashMap(it) } }

    @Test
    fun theStoreListsTheItemsAndACategoryNarrowsThem() {
        open(R.id.evteNorFragment, "evteNorId" to "11")
        open(R.id.action_evteNorFragment_to_centerItemListFragment, "evteNorId" to "11")
        Screen.waitUntil("the seeded items") { Screen.texts().containsAll(listOf("Organic cotton T-shirt", "Non-slip socks", "6 mm mat")) }

        Screen.waitUntil("the category chips") { Screen.viewWithText("Equipment") != null }
        (Screen.viewWithText("Equipment") as Chip).performClick()
        Screen.waitUntil("only the equipment") { !Screen.texts().contains("Organic cotton T-shirt") && Screen.texts().contains("6 mm mat") }
        assertFalse(Screen.texts().contains("Non-slip socks"))
    }

    private fun shows(caption: String) = Screen.texts().any { it.contains(caption) }

    @Test
    fun thePaymentHistoryFilterNarrowsByMethod() {
        open(R.id.paymentListFragment, "suscriptionId" to "701")
        Screen.waitUntil("the seeded purchases") { shows("Mat pilates - 10 sessions") && shows("Apilates T-shirt") && shows("Pilates mat") }

        shadowOf(main.get()).clickMenuItem(R.id.action_filter_payment_cash)
        Screen.waitUntil("only the cash purchase") { !shows("Apilates T-shirt") && shows("Mat pilates - 10 sessions") }
        assertFalse(shows("Pilates mat"))
    }

    @Test
    fun theAutoPurchaseListShowsTheSeededOnes() {
        open(R.id.paymentAutoPurchaseListFragment, "suscriptionId" to "701")
        val auto = rows("purchases").filter { it["suscription_id"] == "701" && it["autopurchase_at_end_of_term"] == true }
        assertTrue(auto.isNotEmpty())
        Screen.waitUntil("the auto-renewing purchases") { auto.all { shows(it["caption_cache"].toString()) } }
        assertFalse(shows("Apilates T-shirt"))
    }

    @Test
    fun removingTheStoredCardDeletesItAtTheStandIn() {
        open(R.id.paymentMethodFragment, "suscriptionId" to "701")
        Screen.waitUntil("the stored card") { Screen.texts().any { it.contains("4242") } }

        main.get().findViewById<View>(R.id.buttonPaymentMethodUnlink).performClick()
        Screen.waitUntil("the confirmation") { Screen.viewWithText(app.getString(R.string.global_confirm)) != null }
        Screen.viewWithText(app.getString(R.string.global_confirm))!!.performClick()
        Screen.waitUntil("the card is removed at the stand-in") { rows("payment_cards").single { it["id"] == "861" }["removed"] == true }
    }

    @Test
    fun addingACardWithoutAPaymentServerShowsTheError() {
        synchronized(server.state()) { server.state().table("payment_cards").forEach { it["removed"] = true } }
        open(R.id.paymentMethodFragment, "suscriptionId" to "701")
        Screen.waitUntil("the add button") { main.get().findViewById<View>(R.id.buttonPaymentMethodAdd).isShown }

        Screen.waitUntil("the branch's invoice details") { main.get().findViewById<View>(R.id.textViewPaymentMethodWarning).isShown }
        main.get().findViewById<View>(R.id.buttonPaymentMethodAdd).performClick()
        main.get().findViewById<CardMultilineWidget>(R.id.cardMultilineWidgetMethodAdd).apply {
            setCardNumber("4242424242424242")
            setExpiryDate(12, 2030)
            setCvcCode("123")
        }
        Screen.waitUntil("the app's error", 60_000) { Screen.texts().contains(app.getString(R.string.info_message_unhandled_error)) }
        assertTrue(rows("payment_cards").all { it["removed"] == true })
    }
}
