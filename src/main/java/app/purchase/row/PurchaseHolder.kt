/*
 * Row holder for a purchase. It lists the purchase's per-token-type availability dates in a nested
 * list driven by a TokenTypeAdapter and shows the caption as the title.
 */
package app.purchase.row

import android.content.Context
import app.purchase.availability.TokenTypeAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowPurchaseBinding
import com.beldavik.old.core.data.local.model.Purchase

class PurchaseHolder(
    val binding: RowPurchaseBinding,
    context: Context,
    onClick: () -> Unit
) : ItemViewHolder<Purchase>(binding.root) {
    val tokenAdapter = lazy { TokenTypeAdapter(context, onClick) }

    init {
        // Reading value here creates the lazy adapter during construction, so every holder gets
        // its own adapter attached.
        binding.recyclerViewPurchasesListTokens.adapter = tokenAdapter.value
    }

    fun bind(context: Context, item: Purchase) {
        with(tokenAdapter.value) {
            tokenType = item.extraDays
            submitList(item.perTokenTypeAvailabilityDates)
        }
        binding.textViewPurchaseListTitle.text = item.caption
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
