package app.account

import androidx.core.os.bundleOf
import app.di.component.AppComponent
import com.beldavik.cleanarch.DaggerApp
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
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
import org.robolectric.android.controller.ActivityController
import testing.Backend
import testing.Screen

/** The account area (jobs E1–E18) as the seeded user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {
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

    @Test
    fun theTicketsTabShowsTheComingBooking() {
        open(R.id.ticketsFragment, "suscriptionId" to "701")
        // The next tab holds the coming booking (Mat Pilates); the past one (Yoga Flow) is history.
        Screen.waitUntil("the coming booking") { Screen.texts().contains("Mat Pilates") }
        assertFalse(Screen.texts().contains("Yoga Flow"))
    }

    @Test
    fun theFeedShowsTheNextBooking() {
        open(R.id.accountFragment)
        Screen.waitUntil("the next booking in the feed") {
            Screen.texts().containsAll(listOf(app.getString(R.string.feed_profile_title_next_bookings), "Mat Pilates"))
        }
        // The user's name is the title.
        assertTrue(Screen.texts().contains("Elena García"))
    }
}
