/*
 * Click listener for a row's see-more view that reports the row's centerId to the adapter's click
 * callback as a center selection.
 */
package app.discover.adapter

import android.view.View
import com.beldavik.old.core.data.local.model.EvteNor

class CenterItemClickListener(
    private val adapter: CenterListAdapter,
    private val building: EvteNor
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Rows with a null centerId ignore the click, and the callback is not reached.
        val centerId = building.centerId ?: return
        (adapter.onItemClick as CenterListAdapter.OnItemActionListener)
            .onCenterSelected(centerId)
    }
}
