/*
 * Shows agreements in a list built on the shared state-list base. The row layout resource doubles
 * as the view type, each row view is wrapped in an AgreementViewHolder, and binding hands off to
 * that holder.
 */
package app.agreements.ui

import android.content.Context
import android.view.View
import app.ui.branches.BaseStateListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowAgreementBinding
import com.beldavik.old.core.data.local.model.Agreement

class AgreementAdapter(
    context: Context,
    onItemClick: (Agreement, Int, Map<View, String>) -> Unit,
) : BaseStateListAdapter<Agreement, ItemViewHolder<Agreement>>(
    context,
    Agreement.COMPARATOR,
    onItemClick = onItemClick,
) {

    override fun getItemLayout(viewType: Int) = AgreementViewHolder.VIEW_TYPE

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<Agreement> {
        val binding = RowAgreementBinding.bind(itemView)
        return AgreementViewHolder(binding)
    }

    override fun bindItem(context: Context, holder: ItemViewHolder<Agreement>, item: Agreement, position: Int) {
        // The cast holds because createItemHolder only ever returns an AgreementViewHolder.
        val viewHolder = holder as AgreementViewHolder
        viewHolder.bindAgreement(context, item)
    }

}
