package app.professional.navigation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowProfessionalBinding
import com.beldavik.old.core.data.local.model.Professional

/**
 * ViewHolder class for displaying a Professional item in a RecyclerView.
 * Extends [ItemViewHolder] for handling Professional data.
 *
 * @param itemView A binding instance of RowProfessionalBinding representing the layout of the item view.
 */
class ProfessionalViewHolder(itemView: RowProfessionalBinding) :
    ItemViewHolder<Professional>(itemView.root) {

    companion object {
        /**
         * createItemHolder and getItemLayout ignore viewType, so every row in ProfessionalAdapter
         * uses this holder whatever type is passed.
         */
        const val VIEW_TYPE = 0
    }

    /**
     * The ImageView for displaying the professional's avatar.
     */
    var image: ImageView = itemView.textViewRowProfessionalImage

    /**
     * The ImageView for displaying a protection icon.
     */
    var protectionImage: View = itemView.imageViewRowProfessionalProtection

    /**
     * The TextView for displaying the professional's name.
     */
    var nameText: TextView = itemView.textViewRowProfessionalName

    /**
     * The TextView for displaying a name placeholder when the avatar is not available.
     */
    var namePlaceholder: TextView = itemView.textViewRowProfessionalNamePlaceholder
}
