/*
 * Lists in-app vouchers, giving InAppVoucher.COMPARATOR and the click callback to BaseListAdapter.
 * Each bind fills title, price and availability text synchronously from the voucher, with no
 * observers involved.
 */
package app.admissions.adapter

import android.content.Context
import android.view.View
import com.beldavik.apilates.R
import com.beldavik.databinding.RowInAppVoucherBinding
import com.beldavik.old.core.data.local.model.InAppVoucher
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder

class InAppVoucherAdapter(context: Context, onItemClick: ((InAppVoucher, Int, Map<View, String>?) -> Unit)?) : BaseListAdapter<InAppVoucher, ItemViewHolder<InAppVoucher>>(context, InAppVoucher.COMPARATOR, onItemClick) {

    override fun getItemLayout(position: Int): Int = R.layout.row_in_app_voucher

    override fun createItemHolder(itemView: View, position: Int): ItemViewHolder<InAppVoucher> {
        return InAppVoucherViewHolder(RowInAppVoucherBinding.bind(itemView))
    }

    override fun bindItem(context: Context, holder: ItemViewHolder<InAppVoucher>, item: InAppVoucher, position: Int) {
        // The cast holds because createItemHolder always builds an InAppVoucherViewHolder.
        holder as InAppVoucherViewHolder
        val inAppVoucher = item as InAppVoucher
        holder.title.text = inAppVoucher.captionForCustomers
        // The quantity view displays the voucher's price string.
        holder.quantity.text = inAppVoucher.price
        // getAvailability receives the context, so this text is built at bind time rather than
        // stored on the voucher.
        holder.date.text = inAppVoucher.getAvailability(context)
    }

}
