/*
 * Shows Agreement entries inside an agreement card of the account feed. Each row uses the
 * row_agreement layout, and AgreementViewHolder from the agreements screen does the binding.
 * Agreement.COMPARATOR is the comparison handed to the base list adapter.
 */
package app.account.feed.adapters

import android.content.Context
import android.view.View
import app.agreements.ui.AgreementViewHolder
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowAgreementBinding
import com.beldavik.old.core.data.local.model.Agreement

class AgreementAdapter(
    context: Context,
    onItemClickListener: (Agreement, Int, Map<View, String>) -> Unit,
) : BaseListAdapter<Agreement, AgreementViewHolder>(
    context,
    Agreement.COMPARATOR,
    onItemClickListener
) {

    override fun getItemLayout(position: Int): Int = R.layout.row_agreement

    override fun createItemHolder(itemView: View, viewType: Int): AgreementViewHolder {
        // The row binding is created once per holder, when the holder is made, and is not created
        // again on each bind.
        return AgreementViewHolder(RowAgreementBinding.bind(itemView))
    }

    override fun bindItem(
        context: Context,
        holder: AgreementViewHolder,
        item: Agreement,
        position: Int,
    ) {
        (holder as AgreementViewHolder).bindAgreement(context, item)
    }
}
