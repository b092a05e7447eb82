/*
 * Row holder for one purchase availability date. It binds the row's layout and exposes the
 * date-range text and status bars for an adapter to fill.
 */
package app.purchase.row

import android.view.View
import android.widget.TextView
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowPurchaseAvailableDatesBinding
import com.beldavik.old.core.data.local.model.PurchaseAvailabilityDate
import com.beldavik.old.core.view.components.BarsView

class AvailableDatesHolder private constructor(itemView: RowPurchaseAvailableDatesBinding) :
    ItemViewHolder<PurchaseAvailabilityDate>(itemView) {

    constructor(view: View) : this(RowPurchaseAvailableDatesBinding.bind(view))

    var positionToken: Int? = null
    var dateRangeView: TextView = itemView.textViewRowAvailableDateRange
    var statusBars: BarsView = itemView.barsViewRowAvailableStatus

    companion object {
        /**
         * View type constant; the other row holders in this package also use 0.
         */
        const val VIEW_TYPE = 0
    }
}
