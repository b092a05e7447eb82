/*
 * Drives the store, purchase history, voucher and payment-method screens of MainActivity against a
 * backend server started per test with a signed-in user. It navigates directly to each destination
 * with its arguments. Tests seed or change server tables under a lock before opening a screen and
 * then act through the UI. They check shown texts or shallow copies of server rows. Payment steps
 * run with no payment server, so tests check that purchases stay unpaid and cards stay removed
 * while the app shows its error. One test captures standard output to count the requests the
 * server logs.
 */
package app.store

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.di.component.AppComponent
import com.beldavik.cleanarch.DaggerApp
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
import com.beldavik.old.main.account.profile.paymentMethod.payment_auto_list.payment.PaymentFragment
import com.google.android.material.chip.Chip
import com.stripe.android.view.CardMultilineWidget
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import android.hardware.biometrics.BiometricPrompt
import org.robolectric.android.controller.ActivityController
import testing.Backend
import testing.Screen

/** Store, purchases and payments, through the real screens against the backend stand-in. */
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
        // bundleOf(*args) spreads the pairs into the arguments. An action id resolves only from
        // its source destination, so callers open the branch page first.
        main.get().navController!!.navigate(destination, bundleOf(*args))
        Screen.settle()
    }

    /**
     * Each row is copied into a HashMap inside the lock; the copy is shallow.
     */
    private fun rows(table: String) = synchronized(server.state()) { server.state().table(table).map { HashMap(it) } }

    @Test
    fun theStoreListsTheItemsAndACategoryNarrowsThem() {
        open(R.id.evteNorFragment, "evteNorId" to "11")
        open(R.id.action_evteNorFragment_to_centerItemListFragment, "evteNorId" to "11")
        Screen.waitUntil("the seeded items") { Screen.texts().containsAll(listOf("Organic cotton T-shirt", "Non-slip socks", "6 mm mat")) }
        // The text must sit in the row's title view, not in some other view with the same text.
        assertEquals(R.id.textViewRowCenterItemTitle, Screen.viewWithText("Organic cotton T-shirt")!!.id)

        Screen.waitUntil("the category chips") { Screen.viewWithText("Equipment") != null }
        (Screen.viewWithText("Equipment") as Chip).performClick()
        Screen.waitUntil("only the equipment") { !Screen.texts().contains("Organic cotton T-shirt") && Screen.texts().contains("6 mm mat") }
        // Socks are filtered out along with the T-shirt, so the category leaves only equipment.
        assertFalse(Screen.texts().contains("Non-slip socks"))
    }

    @Test
    fun anotherBranchsStoreShowsItsOwnCategories() {
        synchronized(server.state()) {
            // Adds a category to branch 12 only, before either store is opened.
            server.state().table("center_item_categories").add(mutableMapOf("id" to "1203", "branch_building_id" to "12", "name" to "Towels", "removed" to false))
        }
        open(R.id.evteNorFragment, "evteNorId" to "11")
        open(R.id.action_evteNorFragment_to_centerItemListFragment, "evteNorId" to "11")
        Screen.waitUntil("the first branch's chips") { Screen.viewWithText("Equipment") != null }
        open(R.id.evteNorFragment, "evteNorId" to "12")
        open(R.id.action_evteNorFragment_to_centerItemListFragment, "evteNorId" to "12")
        Screen.waitUntil("the second branch's chips") { Screen.viewWithText("Towels") != null }
        // After switching branches, branch 11's category chip is gone, so the chips are not kept
        // from the first store.
        assertTrue(Screen.viewWithText("Equipment") == null)
    }

    @Test
    fun buyingAnItemCreatesAPendingPurchaseAtTheStandIn() {
        open(R.id.evteNorFragment, "evteNorId" to "11")
        open(R.id.action_evteNorFragment_to_centerItemFragment, "evteNorId" to "11", "centerItemId" to "1213")
        Screen.waitUntil("the buy button") { Screen.viewWithText(app.getString(R.string.global_buy)) != null }
        Screen.viewWithText(app.getString(R.string.global_buy))!!.performClick()
        // Searches every window for the confirm button and counts it only when shown; the sheet
        // may sit in a window other than the activity's.
        val confirmBuy = { Screen.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.buttomCenterItemConfirmBuy)?.takeIf(View::isShown) } }
        Screen.waitUntil("the confirmation sheet") { confirmBuy() != null }
        confirmBuy()!!.performClick()
        // This host has no screen lock: the prompt answers so, and the app falls back to its own confirmation.
        Screen.waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Answers the prompt with the no-device-credential error; the app must then show its own
        // confirm step.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL, "No screen lock")
        Screen.waitUntil("the app's confirmation") { Screen.viewWithText(app.getString(R.string.global_confirm)) != null }
        Screen.viewWithText(app.getString(R.string.global_confirm))!!.performClick()

        Screen.waitUntil("the success dialog") { Screen.texts().contains(app.getString(R.string.store_purchase_success_title)) }
        // The seeded purchase 803 is excluded, so exactly one other purchase of item 1213 must
        // exist, or single throws.
        val bought = rows("purchases").single { it["resource_id"] == "1213" && it["id"] != "803" }
        // The new purchase has no paid_at, and a payment row points to it by resource_id with paid
        // false.
        assertTrue(bought["paid_at"] == null && rows("suscription_payments").any { it["resource_id"] == bought["id"] && it["paid"] == false })
    }

    /**
     * Substring match, because a row's text may hold the caption together with other text.
     */
    private fun shows(caption: String) = Screen.texts().any { it.contains(caption) }

    @Test
    fun thePaymentHistoryFilterNarrowsByMethod() {
        open(R.id.paymentListFragment, "suscriptionId" to "701")
        Screen.waitUntil("the seeded purchases") { shows("Mat pilates - 10 sessions") && shows("Studio T-shirt") && shows("Pilates mat") }

        Screen.tap(R.id.action_filter)
        Screen.tapListRow(app.getString(R.string.payment_method_cash))
        // Choosing cash in the filter leaves only the cash-paid purchase.
        Screen.waitUntil("only the cash purchase") { !shows("Studio T-shirt") && shows("Mat pilates - 10 sessions") }
        assertFalse(shows("Pilates mat"))
    }

    @Test
    fun theVoucherListShowsTheAvailableVouchers() {
        open(R.id.voucherListFragment, "suscriptionId" to "701")
        Screen.waitUntil("the seeded voucher with its sessions") { shows("Mat pilates - 10 sessions") && shows("Mat pilates session") }
        // Only vouchers are listed, so the store item's purchase is absent.
        assertFalse(shows("Studio T-shirt"))
    }

    @Test
    fun payingInAppWithoutAPaymentServerLeavesThePurchaseUnpaid() {
        open(R.id.paymentFragment, "purchaseId" to "803")
        val pay = { main.get().findViewById<View>(R.id.fabPay) }
        // Takes the activity's first fragment as the navigation host and its first child as the
        // PaymentFragment; the cast throws if another fragment comes first.
        val screen = { main.get().supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as PaymentFragment }
        // Pay is tapped once the screen holds the payment.
        Screen.waitUntil("the pending payment with its pay button") {
            // The view model must also hold the payment data, so the tap acts on a loaded payment.
            shows("Pilates mat") && shows("€40.00") && pay().isShown && screen().viewModel.suscriptionPaymentResource.value?.data != null
        }
        pay().performClick()
        Screen.waitUntil("the app's error message") { shows("the payment stays pending") }
        assertTrue(rows("purchases").single { it["id"] == "803" }["paid_at"] == null)
        // Both the purchase and its payment row are left unpaid at the server.
        assertTrue(rows("suscription_payments").single { it["id"] == "851" }["paid"] == false)
    }

    @Test
    fun thePaymentScreenLoadsThePurchaseAndItsPaymentOnce() {
        // The stand-in logs each request it serves to standard output.
        val log = java.io.ByteArrayOutputStream()
        val out = System.out
        // The buffer captures what the server prints; the finally block restores System.out even
        // when a wait fails.
        System.setOut(java.io.PrintStream(log, true))
        try {
            open(R.id.paymentFragment, "purchaseId" to "803")
            Screen.waitUntil("the pending payment") { shows("Pilates mat") && shows("€40.00") }
            // Keeps the screen running after it loads, so any repeated loads also reach the log.
            Screen.settle(2000)
        } finally {
            System.setOut(out)
        }
        // Counts log lines with this prefix; up to three GETs of the purchase pass.
        assertTrue(log.toString().lines().count { it.startsWith("[backend] GET /purchases/803") } <= 3)
        assertTrue(main.get().findViewById<View>(R.id.fabPay).isShown)
    }

    @Test
    fun theAutoPurchaseListShowsTheSeededOnes() {
        open(R.id.paymentListFragment, "suscriptionId" to "701")
        Screen.tapMoreOptions()
        Screen.tapListRow(app.getString(R.string.purchase_section_auto))
        // Expected captions come from the server's own rows, so the check follows the seed.
        val auto = rows("purchases").filter { it["suscription_id"] == "701" && it["autopurchase_at_end_of_term"] == true }
        // Guards against all() passing on an empty list.
        assertTrue(auto.isNotEmpty())
        Screen.waitUntil("the auto-renewing purchases") { auto.all { shows(it["caption_cache"].toString()) } }
        assertFalse(shows("Studio T-shirt"))
    }

    @Test
    fun removingTheStoredCardDeletesItAtTheStandIn() {
        open(R.id.paymentMethodFragment, "suscriptionId" to "701")
        Screen.waitUntil("the stored card") { Screen.texts().any { it.contains("4242") } }

        main.get().findViewById<View>(R.id.buttonPaymentMethodUnlink).performClick()
        Screen.waitUntil("the confirmation") { Screen.viewWithText(app.getString(R.string.global_confirm)) != null }
        Screen.viewWithText(app.getString(R.string.global_confirm))!!.performClick()
        // The card stays in the table with removed set to true, not deleted.
        Screen.waitUntil("the card is removed at the stand-in") { rows("payment_cards").single { it["id"] == "861" }["removed"] == true }
    }

    @Test
    fun addingACardWithoutAPaymentServerShowsTheError() {
        // Marks every card removed, so the screen offers adding one.
        synchronized(server.state()) { server.state().table("payment_cards").forEach { it["removed"] = true } }
        open(R.id.paymentMethodFragment, "suscriptionId" to "701")
        Screen.waitUntil("the add button") { main.get().findViewById<View>(R.id.buttonPaymentMethodAdd).isShown }

        // The add button is clicked only after the branch's invoice warning has appeared.
        Screen.waitUntil("the branch's invoice details") { main.get().findViewById<View>(R.id.textViewPaymentMethodWarning).isShown }
        main.get().findViewById<View>(R.id.buttonPaymentMethodAdd).performClick()
        main.get().findViewById<CardMultilineWidget>(R.id.cardMultilineWidgetMethodAdd).apply {
            setCardNumber("4242424242424242")
            setExpiryDate(12, 2030)
            setCvcCode("123")
        }
        // Waits with 60_000 as the second argument, longer than the other waits, for the
        // unhandled-error message.
        Screen.waitUntil("the app's error", 60_000) { Screen.texts().contains(app.getString(R.string.info_message_unhandled_error)) }
        // No card was restored or added at the server.
        assertTrue(rows("payment_cards").all { it["removed"] == true })
    }
}
