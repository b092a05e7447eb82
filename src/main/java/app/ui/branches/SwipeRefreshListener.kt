/*
 * Relays each swipe refresh to the screen's current onRefreshListener, if one is set.
 */
package app.ui.branches

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(
    private val owner: BaseScreen
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.onRefreshListener?.invoke()
    }
}
