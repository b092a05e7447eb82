/*
 * Forwards a see-more click to the adapter's onSeeMoreClick with the building's centerId, and
 * ignores buildings without one.
 */
package app.ui.branches

import android.view.View
import com.beldavik.old.core.data.local.model.EvteNor

internal class BranchClickListener(
    private val adapter: EvteNorAdapter,
    private val building: EvteNor
) : View.OnClickListener {

    override fun onClick(view: View) {
        building.centerId?.let { adapter.onSeeMoreClick(it) }
    }
}
