/*
 * Exercises the discover screens: a centre's branch list, a branch page with its feed, joining a
 * centre, the privacy text, the gallery and a links card, and where the app goes once the server
 * drops the session. Before each test a backend server is started and the user is signed in
 * through repositories from the app's own Dagger graph and then loaded by id, and only then is
 * MainActivity built, so screens open signed in. Screens are reached by navigating the activity's
 * NavController directly, and server tables are read or edited only while holding server.state()'s
 * lock.
 */
package app.discover

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import androidx.core.os.bundleOf
import app.di.component.AppComponent
import com.beldavik.cleanarch.DaggerApp
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.core.submodules.gallery.ZoomableActivity
import com.beldavik.old.main.view.MainActivity
import com.beldavik.cleanarch.login.view.activity.LoginActivity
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
import org.robolectric.android.controller.ActivityController
import testing.Backend
import testing.Screen

/** A centre's branches, the branch page, joining a centre, the privacy text and the gallery. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = Backend.start()
        // The repository calls suspend, and the activity must not be built until both have
        // finished.
        runBlocking {
            // Reaches the app's Dagger graph through the application, casting its component to
            // LegacyApiInjectorImpl to get the outer providers.
            val graph = ((app as DaggerApp).appComponent as AppComponent.LegacyApiInjectorImpl).outer
            graph.authRepositoryProvider.get().signInWithEmailAndPassword("user@example.com", "secret123")
            // As the app's sign-in does next (its TOS check loads and stores the user).
            graph.userRepositoryProvider.get().getUserById("1")
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        // Failures in the lifecycle steps are swallowed so Backend.stop still runs.
        runCatching { main.pause().stop().destroy() }
        Backend.stop()
    }

    private fun open(destination: Int, vararg args: Pair<String, Any?>) {
        main.get().navController!!.navigate(destination, bundleOf(*args))
        Screen.settle()
    }

    private fun string(id: Int) = app.getString(id)

    /** Scrolls the view showing [text] into sight, as the user would. */
    private fun reveal(text: String) {
        Screen.waitUntil("'$text'") { Screen.viewWithText(text) != null }
        val view = Screen.viewWithText(text)!!
        // With immediate true the scrolling parents jump the whole view into sight; the settle
        // after it lets the layout catch up before the caller taps.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        Screen.settle(200)
    }

    /**
     * Ids of users with a subscription row at the given centre, as strings.
     */
    private fun memberships(centerId: String) =
        synchronized(server.state()) { server.state().table("suscriptions").filter { it["center_id"] == centerId }.map { it["user_id"].toString() } }

    /**
     * Null while the gallery card is not in the layout, which the waits below rely on.
     */
    private fun galleryPager(): ViewPager? = main.get().findViewById(R.id.viewPagerFeedImageGallery)

    @Test
    fun seeMoreListsTheCentresBranches() {
        open(R.id.discoverySeeMoreFragment, "centerId" to "1")
        Screen.waitUntil("centre 1's branches") { Screen.texts().containsAll(listOf("Riverside Centro", "Riverside Norte")) }
        // Riverside Studio must also be listed, while a branch of another centre must not be.
        assertTrue(Screen.texts().contains("Riverside Studio"))
        assertFalse(Screen.texts().contains("Aqua Fit Retiro"))
    }

    @Test
    fun theBranchPageShowsItsFeedAndSubscribeForANonMember() {
        open(R.id.evteNorFragment, "evteNorId" to "21")
        Screen.waitUntil("the branch's feed") { Screen.texts().containsAll(listOf("Activities", "Swimming", "Where we are")) }
        Screen.waitUntil("the Subscribe button") { Screen.viewWithText(string(R.string.branch_building_suscribe_to_center)) != null }
    }

    @Test
    fun joiningCreatesTheMembershipAndTheButtonGoes() {
        // Branch 21 belongs to centre 2, where the membership is checked below.
        open(R.id.evteNorFragment, "evteNorId" to "21")
        Screen.tap(string(R.string.branch_building_suscribe_to_center))
        Screen.waitUntil("the form with the user's data") { Screen.texts().containsAll(listOf("Elena", "García")) }
        // Accept may lie below the fold of the form, so it is scrolled into sight first.
        reveal(string(R.string.global_accept))
        Screen.tap(string(R.string.global_accept))
        Screen.tap(string(R.string.branch_building_suscribe_to_center))
        // The server row is awaited before the page, so a failure tells which side lagged.
        Screen.waitUntil("the membership at the stand-in") { memberships("2").contains("1") }
        Screen.waitUntil("the branch page without Subscribe") {
            Screen.texts().contains("Where we are") && Screen.viewWithText(string(R.string.branch_building_suscribe_to_center)) == null
        }
    }

    @Test
    fun thePrivacyTextShows() {
        open(R.id.evteNorFragment, "evteNorId" to "21")
        Screen.tap(string(R.string.branch_building_suscribe_to_center))
        Screen.tap(string(R.string.sign_tos_name))
        // The dialog shows the branch's HTML text in a web view.
        Screen.waitUntil("the privacy text") {
            // Searches every window for the web view with id webView and reads the HTML last
            // passed to loadDataWithBaseURL.
            Screen.windows().firstNotNullOfOrNull { Screen.find<WebView>(it) { v -> v.id == R.id.webView } }
                ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.contains("Aqua Fit Club S.A. keeps your data") == true
        }
    }

    @Test
    fun anEndedSessionLeadsFromTheBranchPageToTheLoginScreen() {
        // The stand-in ends the session: the page's membership lookup is answered login_required.
        synchronized(server.state()) { server.state().table("access_tokens").clear() }
        open(R.id.evteNorFragment, "evteNorId" to "11")
        // MainActivity finishes on its way to the login screen.
        Screen.waitUntil("the way to the login screen") { main.get().isFinishing }
        main.pause()
        // Built from the intent MainActivity started, so the login screen gets the same extras.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        // Signed out on a fresh install, the login screen starts with the tutorial.
        Screen.waitUntil("the login screen") { Screen.textsOf(login.get().window.decorView).contains(string(R.string.tutorial_title_0)) }
        login.pause().stop().destroy()
    }

    @Test
    fun theGalleryOpensOnTheTappedSlide() {
        // Adds a second item to branch 11's _gallery list, so the pager has a slide at index 1 to
        // tap.
        synchronized(server.state()) {
            @Suppress("UNCHECKED_CAST")
            (server.state().find("branch_buildings", "11")!!["_gallery"] as MutableList<Any>)
                .add(mapOf("id" to "g2", "caption" to "Yoga room", "description" to "Quiet and bright"))
        }
        open(R.id.evteNorFragment, "evteNorId" to "11")
        reveal("Gallery")
        Screen.waitUntil("the gallery's first slide") { Screen.viewWithText("Gallery") != null && galleryPager() != null }
        // Jumps to slide 1 without animation, so the page below is already in place.
        galleryPager()!!.setCurrentItem(1, false)
        Screen.settle()
        val pager = galleryPager()!!
        (0 until pager.childCount).map(pager::getChildAt).single { it.left == pager.scrollX }.performClick()
        Screen.settle()

        // The tap starts ZoomableActivity; that intent is built into a real activity so the test
        // can read which slide it opened on.
        val intent = shadowOf(main.get()).nextStartedActivity
        val zoom = Robolectric.buildActivity(ZoomableActivity::class.java, intent).setup()
        Screen.waitUntil("the tapped slide") { Screen.texts().containsAll(listOf("Yoga room", "Quiet and bright")) }
        // Index 1 is the tapped slide, not the first.
        assertEquals(1, zoom.get().findViewById<ViewPager>(R.id.viewPagerZoomable).currentItem)
        zoom.pause().stop().destroy()
    }

    @Test
    fun backFromAGroupShowsTheBranchPageWithItsGalleryAgain() {
        open(R.id.evteNorFragment, "evteNorId" to "11")
        // Branch 11 starts with one gallery item, so a count of 1 shows the gallery loaded.
        Screen.waitUntil("the gallery") { galleryPager()?.adapter?.count == 1 }
        Screen.tap("Pilates")
        Screen.waitUntil("the group's screen") { main.get().navController!!.currentDestination?.id == R.id.activityGroupFragment }
        // Back must return to the rebuilt branch page with its gallery adapter filled again.
        main.get().onBackPressed()
        Screen.settle()
        reveal("Gallery")
        Screen.waitUntil("the gallery again") { galleryPager()?.adapter?.count == 1 }
    }

    @Test
    fun theLinksCardOpensItsPageInTheWebView() {
        open(R.id.evteNorFragment, "evteNorId" to "11")
        reveal("Timetable PDF")
        Screen.tap("Timetable PDF")
        // The web view must load a URL holding the PDF address in URLEncoder form, where for
        // instance a colon becomes %3A and a slash %2F.
        Screen.waitUntil("the timetable in the web view") {
            Screen.windows().firstNotNullOfOrNull { Screen.find<WebView>(it) { v -> v is WebView } }
                ?.let { shadowOf(it).lastLoadedUrl }?.contains(java.net.URLEncoder.encode("https://riverside.example/timetable.pdf", "UTF-8")) == true
        }
    }
}
