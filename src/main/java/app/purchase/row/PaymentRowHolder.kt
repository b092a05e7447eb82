/*
 * Binds a payment row for either a SuscriptionPayment or a Purchase. The title shows the price in
 * bold followed by the caption, the subtitle shows the date, and a status icon marks refunded or
 * unpaid entries. For Purchase rows, the autoPurchase flag selects the autopurchase price and
 * hides the status icon. Items of any other type leave the row unchanged.
 */
package app.purchase.row

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.startup.App
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowPaymentBinding
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.SuscriptionPayment

class PaymentRowHolder(itemView: RowPaymentBinding, val autoPurchase: Boolean?) :
    ItemViewHolder<Any>(itemView) {
    var titleView: TextView = itemView.textViewRowPaymentTitle
    var subtitleView: TextView = itemView.textViewRowPaymentSubtitle
    var statusIcon: ImageView = itemView.imageViewRowPaymentStatus

    fun bind(context: Context, item: Any) {
        when (item) {
            is SuscriptionPayment -> {
                // The title is formatted from the separator_point_spaces string resource, with the
                // price as the first argument.
                val s = SpannableString(
                    App.context.getString(
                        R.string.separator_point_spaces,
                        item.stringPrice,
                        item.caption
                    )
                )
                // The bold span covers the first stringPrice.length characters, so it marks the
                // price only while the format string places the price first.
                s.setSpan(StyleSpan(Typeface.BOLD), 0, item.stringPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                titleView.text = s
                subtitleView.text = item.stringDate
                // A payment refunded after being paid shows an undo icon and an unpaid one shows a
                // warning. Anything else, including paid being null, hides the icon. Hiding it
                // explicitly stops an icon shown for an earlier item from staying on a re-bound
                // row.
                if (item.paid == true && item.isRefunded() == true) {
                    statusIcon.visibility = View.VISIBLE
                    statusIcon.setImageResource(R.drawable.ic2_outline_undo_24)
                } else if (item.paid == false) {
                    statusIcon.visibility = View.VISIBLE
                    statusIcon.setImageResource(R.drawable.ic2_outline_warning_24)
                } else {
                    statusIcon.visibility = View.GONE
                }
            }
            is Purchase -> bindPurchase(item)
        }
    }

    fun bindPurchase(purchase: Purchase) {
        val price = if (autoPurchase == true) purchase.getStringAutopurchasePrice() else purchase.getStringPrice()
        val s = SpannableString(
            App.context.getString(
                R.string.separator_point_spaces,
                price,
                purchase.caption
            )
        )
        s.setSpan(StyleSpan(Typeface.BOLD), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleView.text = s
        subtitleView.text = purchase.getStringDate()
        // Autopurchase rows never show a status icon, whatever their paid or refunded state.
        if (autoPurchase == true) {
            statusIcon.visibility = View.GONE
        } else if (purchase.paid == true && purchase.refunded == true) {
            statusIcon.visibility = View.VISIBLE
            statusIcon.setImageResource(R.drawable.ic2_outline_undo_24)
        } else if (purchase.paid == false) {
            statusIcon.visibility = View.VISIBLE
            statusIcon.setImageResource(R.drawable.ic2_outline_warning_24)
        } else {
            statusIcon.visibility = View.GONE
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
