/*
 * Holds the views of one agreement row and fills them from an Agreement. The title always shows
 * the name. The subtitle and the not-signed icon switch on whether a fulfilment time is present.
 */
package app.agreements.ui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowAgreementBinding
import com.beldavik.old.core.data.local.model.Agreement

class AgreementViewHolder(itemView: RowAgreementBinding) : ItemViewHolder<Agreement>(itemView.root) {

    companion object {
        /**
         * The layout resource id itself serves as the view type, and the adapter returns it from
         * getItemLayout.
         */
        const val VIEW_TYPE = R.layout.row_agreement
    }

    val titleView: TextView = itemView.textViewRowAgreementTitle
    val subtitleView: TextView = itemView.textViewRowAgreementSubtitle
    val unsignedIcon: ImageView = itemView.imageViewRowAgrrmentNotSigned

    fun bindAgreement(context: Context, item: Agreement) {
        titleView.text = item.name

        // A non-null fulfilledAt means signed, so the subtitle shows that time in the Joda medium
        // date format and the icon is hidden. Both branches set both visibilities so a row never
        // keeps the state from an earlier binding.
        if (item.fulfilledAt != null) {
            subtitleView.text = context.getString(
                R.string.profile_agreements_signed_at,
                org.joda.time.format.DateTimeFormat.mediumDate().print(item.fulfilledAt),
            )
            subtitleView.isVisible = true
            unsignedIcon.isVisible = false
        } else {
            subtitleView.isVisible = false
            unsignedIcon.isVisible = true
        }
    }

}
