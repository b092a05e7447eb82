/*
 * Keeps the three text views of a voucher row, taken from the binding once when the holder is
 * created so InAppVoucherAdapter.bindItem can set them directly.
 */
package app.admissions.adapter

import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowInAppVoucherBinding
import com.beldavik.old.core.data.local.model.InAppVoucher

class InAppVoucherViewHolder(itemView: RowInAppVoucherBinding) : ItemViewHolder<InAppVoucher>(itemView.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    var title = itemView.textViewRowInAppVoucherTitle
    var quantity = itemView.textViewRowInAppVoucherQuantity
    var date = itemView.textViewRowInAppVoucherDate

}
