/*
 * Adapts Purchase items to a state-aware list adapter in which every row is a payment row. The
 * base adapter gets Purchase.COMPARATOR and the optional click callback, and this class only
 * supplies the layout, holder creation and binding.
 */
package app.payment.auto

import android.content.Context
import android.view.View
import app.purchase.row.PaymentRowHolder
import app.ui.branches.BaseStateListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowPaymentBinding
import com.beldavik.old.core.data.local.model.Purchase

class PurchaseAdapter constructor(
        context: Context,
        onItemClick: ((Purchase, Int, Map<View, String>) -> Unit)? = null,
        private val enabled: Boolean
) : BaseStateListAdapter<Purchase, ItemViewHolder<*>>(context, Purchase.COMPARATOR, onItemClick) {

    /**
     * The position is ignored, so every item uses the same layout.
     */
    override fun getItemLayout(position: Int): Int = R.layout.row_payment

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<*> {
        // The enabled flag is fixed per adapter and handed to every holder it creates.
        return PaymentRowHolder(RowPaymentBinding.bind(itemView), enabled)
    }

    /**
     * The cast holds because createItemHolder only ever returns a PaymentRowHolder.
     */
    override fun bindItem(context: Context, holder: ItemViewHolder<*>, item: Purchase, position: Int) {
        (holder as PaymentRowHolder).bind(context, item)
    }

}
