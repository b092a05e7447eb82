/*
 * Row holder for one token type's availability. It exposes a title view and the RecyclerView meant
 * for that token type's dates.
 */
package app.purchase.row

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.purchase.availability.AvailabilityDatesAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowPurchaseTokenBinding
import com.beldavik.old.core.data.local.model.PerTokenTypeAvailabilityDates

class PurchaseTokenHolder private constructor(
    context: Context,
    itemView: RowPurchaseTokenBinding,
    val sectionId: Int?,
    onClick: () -> Unit
) : ItemViewHolder<PerTokenTypeAvailabilityDates>(itemView) {

    /**
     * The public constructor binds the generated RowPurchaseTokenBinding to a view that is already
     * inflated.
     */
    constructor(context: Context, view: View, sectionId: Int?, onClick: () -> Unit) :
        this(context, RowPurchaseTokenBinding.bind(view), sectionId, onClick)

    var titleView: TextView = itemView.textViewPurchaseTokenTitle
    var datesList: RecyclerView = itemView.recyclerViewPurchasesListAvailableDates
    /**
     * Each holder builds its own AvailabilityDatesAdapter and passes onClick through to it.
     */
    val datesAdapter = AvailabilityDatesAdapter(context, onClick)

    companion object {
        const val VIEW_TYPE = 0
    }
}
