/*
 * Shows purchases in rows inflated from row_purchase, ordered or diffed by the comparator from
 * Purchase's companion. Each holder gets the binding, the context and the adapter's onClick
 * callback, and binding turns off row clickability after filling the row.
 */
package app.navigation.voucher

import android.content.Context
import android.view.View
import app.purchase.row.PurchaseHolder
import app.ui.branches.BaseListAdapter
import com.beldavik.apilates.R
import com.beldavik.databinding.RowPurchaseBinding
import com.beldavik.old.core.data.local.model.Purchase

class PurchaseAdapter(
    context: Context,
    val onClick: () -> Unit
) : BaseListAdapter<Purchase, PurchaseHolder>(
    context,
    Purchase.Companion.COMPARATOR,
    null
) {

    override fun getItemLayout(position: Int): Int {
        return R.layout.row_purchase
    }

    override fun createItemHolder(itemView: View, position: Int): PurchaseHolder {
        val binding: RowPurchaseBinding = RowPurchaseBinding.bind(itemView)
        return PurchaseHolder(binding, context, onClick)
    }

    override fun bindItem(context: Context, holder: PurchaseHolder, item: Purchase, position: Int) {
        holder.bind(context, item)
        // This runs after bind, so it overrides any clickability set during bind.
        holder.itemView.isClickable = false
    }
}
