/*
 * Shows Purchase entries inside a pending purchase card of the account feed. Each row uses the
 * row_payment layout, and PaymentRowHolder does the binding. Purchase.COMPARATOR is the comparison
 * handed to the base list adapter.
 */
package app.account.feed.adapters

import android.content.Context
import android.view.View
import app.purchase.row.PaymentRowHolder
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowPaymentBinding
import com.beldavik.old.core.data.local.model.Purchase

class PurchaseAdapter(
    context: Context,
    onItemClickListener: (Purchase, Int, Map<View, String>) -> Unit
) : BaseListAdapter<Purchase, PaymentRowHolder>(
    context, Purchase.COMPARATOR, onItemClickListener
) {
    override fun getItemLayout(position: Int): Int = R.layout.row_payment

    override fun createItemHolder(itemView: View, viewType: Int): PaymentRowHolder {
        // Every holder is built with false as the second argument of PaymentRowHolder.
        return PaymentRowHolder(RowPaymentBinding.bind(itemView), false)
    }

    override fun bindItem(context: Context, holder: PaymentRowHolder, item: Purchase, position: Int) {
        (holder as PaymentRowHolder).bindPurchase(item)
    }
}
