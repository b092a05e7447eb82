/*
 * Binds purchase availability dates into rows. Each row shows the availability text for the
 * current token type and three bars sized by token counts. The base adapter diffs items with the
 * model's comparator. Any row click calls the callback with no arguments.
 */
package app.purchase.availability

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.purchase.row.AvailableDatesHolder
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.PurchaseAvailabilityDate

class AvailabilityDatesAdapter(context: Context, onClick: () -> Unit)
	: BaseListAdapter<PurchaseAvailabilityDate, ItemViewHolder<*>>(context, PurchaseAvailabilityDate.COMPARATOR,
		{ _, _, _ -> onClick() }) {

	// Copied into each holder's positionToken when a row is bound, so a change affects only rows
	// bound afterwards.
	var tokenType: Int? = null

	override fun bindItem(context: Context, holder: ItemViewHolder<*>, item: PurchaseAvailabilityDate, position: Int) {
		with(holder as AvailableDatesHolder) {
			(item as PurchaseAvailabilityDate).let {
				positionToken = tokenType
				dateRangeView.text = it.getDisponibility(positionToken)
				// Tokens statistics
				statusBars.apply {
					// Missing counts are treated as zero, so the total and the labels below never
					// see null.
					val used = it.redeemedTokensCount ?: 0
					val unUsed = it.usedTokensCount ?: 0
					val available = it.availableTokensCount ?: 0
					val total = used.plus(unUsed).plus(available)
					// Each bar's layout weight is its percentage of the total: counts 2, 1 and 1
					// give weights 50, 25 and 25.
					if (total > 0){
						firstTextView!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, (used / total.toFloat()) * 100)
						secondTextView!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, (unUsed / total.toFloat()) * 100)
						thirdTextView!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, (available / total.toFloat()) * 100)
					} else{
						// With no tokens at all, the bars split the width evenly instead of
						// dividing by a zero total.
						firstTextView!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 33.33f)
						secondTextView!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,  33.33f)
						thirdTextView!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,  33.33f)
					}
					// Labels are set after the weights, so each bar shows its raw count rather
					// than its share.
					thirdTextView!!.text = available.toString()
					secondTextView!!.text = unUsed.toString()
					firstTextView!!.text = used.toString()
					// The children's layout params were replaced, so the bar container must lay
					// out again to apply the new weights.
					requestLayout()
				}
			}
		}
	}

	override fun getItemLayout(position: Int): Int = R.layout.row_purchase_available_dates

	override fun createItemHolder(itemView: View, position: Int): ItemViewHolder<*> =
		AvailableDatesHolder(itemView)

}
