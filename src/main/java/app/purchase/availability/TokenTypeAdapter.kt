/*
 * Binds one row per token type, each with the type's caption and a nested list of its availability
 * dates. On every bind, the row's own dates adapter is attached to its list and given this
 * adapter's current tokenType. Only then are the dates submitted, so nested rows pick up the type.
 * Row clicks forward to the supplied callback with no arguments.
 */
package app.purchase.availability

import android.content.Context
import android.view.View
import app.purchase.row.PurchaseTokenHolder
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.PerTokenTypeAvailabilityDates

class TokenTypeAdapter(context: Context, private val onClick: () -> Unit)
  : BaseListAdapter<PerTokenTypeAvailabilityDates, ItemViewHolder<*>>(context, PerTokenTypeAvailabilityDates.COMPARATOR,
                                                                   { _, _, _ -> onClick() }) {

  // This is read when a holder is created and again each time a row is bound.
  var tokenType: Int? = null

  override fun bindItem(context: Context, holder: ItemViewHolder<*>, item: PerTokenTypeAvailabilityDates, position: Int) {
    with(holder as PurchaseTokenHolder) {
      (item as PerTokenTypeAvailabilityDates).let {
        titleView.text = it.tokensTypeCaption
        datesList.adapter = datesAdapter
        datesAdapter.let { adapter ->
          adapter.tokenType = this@TokenTypeAdapter.tokenType
          adapter.submitList(it.availabilityDates)
        }
      }
    }
  }

  override fun getItemLayout(position: Int): Int = R.layout.row_purchase_token

  override fun createItemHolder(itemView: View, position: Int): ItemViewHolder<*> =
    PurchaseTokenHolder(context, itemView, tokenType, onClick)

}
