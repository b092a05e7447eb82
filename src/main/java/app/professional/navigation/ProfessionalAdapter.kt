package app.professional.navigation

import android.content.Context
import android.view.View
import app.common.ImageLoader
import app.ui.branches.BaseListAdapter
import com.beldavik.apilates.R
import com.beldavik.databinding.RowProfessionalBinding
import com.beldavik.old.core.data.local.model.Professional

/**
 * Adapter class for handling a list of [Professional] items within a RecyclerView.
 *
 * @param context The context in which the adapter is operating.
 * @param onItemClick Lambda function to handle item click events, providing the clicked professional,
 * the item position, and shared elements for transitions if applicable.
 */
class ProfessionalAdapter(
    context: Context,
    onItemClick: (Professional, Int, Map<View, String>?) -> Unit
) : BaseListAdapter<Professional, ProfessionalViewHolder>(
    context,
    Professional.COMPARATOR,
    onItemClick
) {

    /**
     * The binding wraps the view inflated from getItemLayout, which is row_professional for every
     * viewType.
     */
    override fun createItemHolder(itemView: View, viewType: Int) =
        ProfessionalViewHolder(RowProfessionalBinding.bind(itemView))

    override fun bindItem(
        context: Context,
        holder: ProfessionalViewHolder,
        item: Professional,
        position: Int
    ) {
        // Bind professional data to the ViewHolder's views.
        // If the item's avatar data is not available (large image is null),
        // display a placeholder with the professional's name and clear the image view.
        if (item.avatar?.large == null) {
            // Rows are recycled, so each branch sets every view it uses. Clearing the image keeps
            // a reused row from showing the previous avatar.
            ImageLoader.with(context).clear(holder.image)
            holder.namePlaceholder.text = item.name
            holder.nameText.visibility = View.GONE
            holder.protectionImage.visibility = View.GONE
        }
        // If the item's avatar data is available, load the professional's avatar into the image view.
        else {
            val imageLoader = ImageLoader.with(context)
            // The URL and the target view are set before load() is called.
            imageLoader.url = item.avatar?.large
            imageLoader.into(holder.image)
            imageLoader.load()
            holder.namePlaceholder.text = item.name
            holder.nameText.text = item.name
            holder.nameText.visibility = View.VISIBLE
            holder.protectionImage.visibility = View.VISIBLE
        }
    }

    override fun getItemLayout(viewType: Int) = R.layout.row_professional
}
