package testing

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** What the user sees: the windows on screen (activities, dialogs), looked at through their views. */
object Screen {

    /** Every window's root view, the last one on top (activities and dialogs alike). */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(instance) as List<View>).filter { it.isShown }
    }

    /** The texts of the shown text views of every window, top window last. */
    fun texts(): List<String> = windows().flatMap { textsOf(it) }

    fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Laid out off screen (a pager's next page, a list row scrolled away): not seen.
        view.width > 0 && !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view whose text is [text], in any window. */
    fun viewWithText(text: String): View? = windows().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text?.toString() == text } }

    fun <T : View> find(root: View, match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (root.isShown && match(root)) return root as T
        if (root is ViewGroup) for (i in 0 until root.childCount) find<T>(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** A tap on the shown view with [id] in the top window that has one (a toolbar's menu item, say), once it shows. */
    fun tap(id: Int) {
        val view = { windows().reversed().firstNotNullOfOrNull { find<View>(it) { v -> v.id == id } } }
        waitUntil("view $id on screen") { view() != null }
        view()!!.performClick()
        settle(200)
    }

    /** A tap on the button, row or card that shows [text], once it shows. */
    fun tap(text: String) {
        waitUntil("'$text' on screen") { viewWithText(text) != null }
        var view = viewWithText(text)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    /** A tap on a toolbar's overflow button ("More options"), which opens the items that don't fit. */
    fun tapMoreOptions() {
        val more = { windows().firstNotNullOfOrNull { find<View>(it) { v -> v.contentDescription == "More options" } } }
        waitUntil("the overflow button") { more() != null }
        more()!!.performClick()
        settle(200)
    }

    /** A tap on the row of a shown list (a popup menu's, say) that shows [text]. */
    fun tapListRow(text: String) {
        waitUntil("the row $text") { viewWithText(text) != null }
        var row = viewWithText(text)!!
        while (row.parent !is AbsListView) row = row.parent as View
        val list = row.parent as AbsListView
        list.performItemClick(row, list.getPositionForView(row), 0)
        settle(200)
    }

    /** Runs the main looper, and lets background work (network, database) go on, until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what; on screen: ${texts()}")
            Thread.sleep(25)
        }
    }

    /** Lets the screen settle for a while: looper idle, background work runs. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }
}
