/*
 * Exercises the leaderboard and story screens reached from a branch page of MainActivity, against
 * a backend server started per test with a signed-in user. Most tests open the branch destination,
 * follow one of its navigation actions and wait for text to appear. They then act through the
 * toolbar menu, list rows or text inputs. Results are checked on the shown podium or on the rows
 * the server stored. The local database is cleared after the server starts and before sign-in.
 * Server rows are read under a lock on the server state and copied before use.
 */
package app.rankings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.old.core.data.local.database.AppDatabase
import backend.BackendServer
import com.beldavik.apilates.R
import com.beldavik.old.main.view.MainActivity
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

/** Rankings and stories, through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RankingsStoriesTest {
    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = Backend.start()
        // The app's database outlives a test in this JVM: start each one from the stand-in's seed.
        AppDatabase.getInstance(app).clearAllTables()
        Backend.signIn()
        // Built after sign-in; unlike the other screen tests, no destination is opened here, so
        // each test navigates itself.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        runCatching { main.pause().stop().destroy() }
        Backend.stop()
    }

    /** Opens the branch page, then follows one of its actions, as its feed cards do. */
    private fun openFromBranch(action: Int, vararg args: Pair<String, Any?>) {
        // The branch page must be current first, because each action id passed later is resolved
        // from the current destination.
        main.get().navController!!.navigate(R.id.evteNorFragment, bundleOf("evteNorId" to "11"))
        Screen.settle()
        main.get().navController!!.navigate(action, bundleOf("evteNorId" to "11", *args))
        Screen.settle()
    }

    @Test
    fun theListShowsTheBranchsBoards() {
        openFromBranch(R.id.action_evteNorFragment_to_leaderboardListFragment)
        Screen.waitUntil("the branch's board") { Screen.texts().contains("Plank challenge") }
    }

    /**
     * Copies each row into a new HashMap inside the lock. Later reads see that snapshot, though
     * nested values such as a values map are still shared.
     */
    private fun rows(table: String) = synchronized(server.state()) { server.state().table(table).map { HashMap(it) } }

    /** The screen's toolbar (the top window's), and a tap on one of its menu actions. */
    private fun toolbar(): Toolbar = Screen.windows().reversed().firstNotNullOf { Screen.find<Toolbar>(it) { v -> v is Toolbar } }
    private fun tapAction(id: Int) {
        // The menu item may not be inflated or shown yet when the screen first appears, so the tap
        // waits for it.
        Screen.waitUntil("the menu action") { toolbar().findViewById<View>(id)?.isShown == true }
        toolbar().findViewById<View>(id).performClick()
        Screen.settle(200)
    }

    /** A tap on the list row that shows [text]. */
    private fun tapRow(text: String) {
        var row = Screen.viewWithText(text)!!
        // Climbs from the text view to the view whose parent is the RecyclerView, the item view
        // that takes the click. The cast throws if the climb reaches a parent that is not a View.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        Screen.settle()
    }

    /** The podium's texts (name and the sorted column's value), first place first. */
    private fun podium(): List<String> {
        // Title and chip pairs for places one to three, in order; mapNotNull drops missing views,
        // so fewer places give a shorter list.
        val places = listOf(R.id.textViewLeaderboardHeader1Title, R.id.chipLeaderboardHeader1Info, R.id.textViewLeaderboardHeader2Title,
            R.id.chipLeaderboardHeader2Info, R.id.textViewLeaderboardHeader3Title, R.id.chipLeaderboardHeader3Info)
        return places.mapNotNull { main.get().findViewById<View>(it) }.flatMap { Screen.textsOf(it) }
    }

    private fun openBoard() {
        openFromBranch(R.id.action_evteNorFragment_to_leaderboardListFragment)
        Screen.waitUntil("the branch's board") { Screen.viewWithText("Plank challenge") != null }
        tapRow("Plank challenge")
        // Both seeded values, 180 and 150, must be on the podium, so later exact comparisons run
        // on loaded rows.
        Screen.waitUntil("the board's rows") { podium().containsAll(listOf("180", "150")) }
    }

    @Test
    fun aBoardShowsItsRowsAndSortingByAColumnReordersThem() {
        openBoard()
        // Sorted by its sort_by column (seconds, highest first): Jordi Serra's 180, then Ana López's 150.
        assertEquals(listOf("Jordi S.", "180", "Ana L.", "150"), podium())

        tapAction(R.id.action_sort)
        // The sort menu lists the board's columns; "level" is one of them.
        val item = Screen.viewWithText("level")!!
        var list = item.parent as View
        // The column names sit in an AbsListView, so the test climbs to it and to the direct child
        // holding the text.
        while (list !is AbsListView) list = list.parent as View
        var row = item
        while (row.parent !== list) row = row.parent as View
        // performItemClick at that child's position goes through the list's item click listener,
        // as a real tap would.
        list.performItemClick(row, list.getPositionForView(row), 0)
        Screen.waitUntil("the rows sorted by level") { podium().firstOrNull() == "Ana L." }
        // Sorted by level, each podium entry shows its level text instead of seconds.
        assertEquals(listOf("Ana L.", "advanced", "Jordi S.", "medium"), podium())
    }

    @Test
    fun aBoardSortedByAColumnOfAnotherFormatStillShowsItsRowsAndANameWithoutSurname() {
        synchronized(server.state()) {
            (server.state().table("leaderboards").single()["values"] as List<MutableMap<String, Any?>>).forEach { it["format_as"] = "integer" }
            server.state().table("suscriptions").single { it["id"] == "702" }["surname"] = null
        }
        openBoard()
        // The surname-less subscription shows its first name alone. The podium is passed as the
        // message, so a failure shows the actual list.
        assertTrue(podium().toString(), podium().containsAll(listOf("Jordi", "Ana L.")))
    }

    @Test
    fun savingMyRowStoresItAndItShowsInTheBoard() {
        openBoard()
        tapAction(R.id.action_edit)
        // The editor shows one input per board column, two here.
        Screen.waitUntil("the row editor") { inputs().size == 2 }
        inputs()[0].setText("200")
        inputs()[1].setText("beginner")
        tapAction(R.id.action_save)

        // Waits until the server holds a row for subscription 701; rows() is polled because the
        // save is asynchronous.
        Screen.waitUntil("the row stored at the stand-in") { rows("leaderboard_rows").any { it["suscription_id"] == "701" } }
        val mine = rows("leaderboard_rows").first { it["suscription_id"] == "701" }
        // Values are stored as strings keyed by column name, not as numbers.
        assertEquals(mapOf("seconds" to "200", "level" to "beginner"), mine["values"])
        // 200 beats 180 and 150, so the saved row comes first and the podium grows to three
        // places, six texts.
        Screen.waitUntil("my row first on the board") { podium() == listOf("Elena G.", "200", "Jordi S.", "180", "Ana L.", "150") }

        // Back in the editor, my stored values show, so saving one column keeps the other.
        tapAction(R.id.action_edit)
        Screen.waitUntil("my stored values in the editor") { inputs().map { it.text.toString() } == listOf("200", "beginner") }
    }

    private fun inputs(): List<EditText> {
        val found = mutableListOf<EditText>()
        // The predicate records every EditText and returns false, so find keeps searching and
        // every input in every window is collected.
        Screen.windows().forEach { Screen.find<View>(it) { v -> if (v is EditText) found.add(v); false } }
        return found
    }

    @Test
    fun theStoriesListPages() {
        // The title argument sets the heading checked below.
        openFromBranch(R.id.action_evteNorFragment_to_mitaLixListFragment, "title" to "News")
        Screen.waitUntil("the branch's stories") { Screen.texts().containsAll(listOf("New reformer room", "Summer timetable")) }
        assertTrue(Screen.texts().contains("News"))
    }

    @Test
    fun aStoryShowsItsTextAndSharesItsLink() {
        openFromBranch(R.id.action_evteNorFragment_to_mitaLixListFragment, "title" to "News")
        Screen.waitUntil("the branch's stories") { Screen.viewWithText("New reformer room") != null }
        tapRow("New reformer room")
        // The story screen is recognised by the other story's title having left the screen.
        Screen.waitUntil("the story") { !Screen.texts().contains("Summer timetable") }
        assertTrue(Screen.texts().containsAll(listOf("New reformer room", "Our second reformer room opens this month.")))
        // An image story has no video to play.
        assertFalse(main.get().findViewById<View>(R.id.buttonImageButtonMitaLix).isShown)

        tapAction(R.id.action_share)
        // nextStartedActivity takes the recorded share intent off Robolectric's queue.
        val shared = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text is exactly the story's link.
        assertEquals("https://riverside.example/news/reformer", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aVideoStoryShowsItsPlayButtonAndATapOpensTheVideo() {
        // As the user goes: Discover, the centre's branches, the branch, its News' "See all", the video story.
        Screen.tap(app.getString(R.string.global_more_items, 2))
        Screen.waitUntil("the centre's branches") { Screen.viewWithText("Riverside Norte") != null }
        Screen.tap("Riverside Centro")
        // Taps the branch feed's action button, which opens the story list.
        Screen.tap(R.id.buttonFeedWallAction)
        Screen.tap("Summer timetable")
        val play = { main.get().findViewById<View>(R.id.buttonImageButtonMitaLix) }
        Screen.waitUntil("the video's play button") { play()?.isShown == true }
        assertTrue(main.get().findViewById<View>(R.id.youTubeThumbnailViewMitaLix).isShown)

        // The device's browser takes the video's watch page.
        val video = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=dQw4w9WgXcQ"))
        // Registering a handler for this exact intent lets the app's view intent resolve to an
        // activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(video, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        play()!!.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it and
        // compare its data Uri.
        Screen.waitUntil("the video opened") { shadowOf(main.get()).peekNextStartedActivity() != null }
        assertEquals(video.data, shadowOf(main.get()).nextStartedActivity.data)
    }
}
