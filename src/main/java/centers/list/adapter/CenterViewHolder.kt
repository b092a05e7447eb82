/*
 * Binds a center item's caption, price and main image into a list row, with a square layout and a
 * line layout sharing one binding path. Subclasses only expose their views through the three
 * getters, and the base bindItem fills them. The line variant extends bindItem with description,
 * stock and highlight views. Images load through Glide, with one drawable shown as placeholder and
 * on error.
 */
package centers.list.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.glide.GlideRequests
import app.ui.branches.ItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldavik.apilates.R
import com.beldavik.databinding.RowCenterItemLineBinding
import com.beldavik.databinding.RowCenterItemSquareBinding
import com.beldavik.old.core.data.local.model.CenterItem
import com.bumptech.glide.load.resource.bitmap.CenterCrop

abstract class CenterViewHolder(itemView: View) : ItemViewHolder<CenterItem>(itemView) {

    /**
     * The getters return nullable views. Text is skipped for a null view, but the image calls use
     * !! and need a non-null ImageView.
     */
    abstract fun getCaptionView(): TextView?

    abstract fun getPriceView(): TextView?

    abstract fun getImageView(): ImageView?

    open fun bindItem(context: Context, item: CenterItem, position: Int) {
        getCaptionView()?.text = item.captionForCustomers
        getPriceView()?.text = item.getDisplayPrice()
        (Glide.with(context) as GlideRequests).clear(getImageView()!!)
        getImageView()?.setImageDrawable(null)
        // If a NullPointerException is thrown while building the request, the placeholder is set
        // directly instead.
        try {
            (Glide.with(context) as GlideRequests)
                .load(item.getMainImage())
                .thumbnail(0.5f)
                .apply(
                    RequestOptions().transform(CenterCrop()).error(R.drawable.illustration_placeholder_no_photo)
                        .placeholder(R.drawable.illustration_placeholder_no_photo)
                )
                .into(getImageView()!!)
        } catch (e: NullPointerException) {
            getImageView()?.setImageResource(R.drawable.illustration_placeholder_no_photo)
        }
    }

    class SquareViewHolder(
        itemView: RowCenterItemSquareBinding
    ) : CenterViewHolder(itemView.root) {
        companion object {
            const val SQUARE_TYPE = 0
        }

        val image = itemView.image
        val price = itemView.price
        val caption = itemView.title

        override fun getCaptionView(): TextView? {
            return caption
        }

        override fun getPriceView(): TextView? {
            return price
        }

        override fun getImageView(): ImageView? {
            return image
        }

    }

    class LineViewHolder(
        itemView: RowCenterItemLineBinding
    ) : CenterViewHolder(itemView.root) {
        companion object {
            const val LINE_TYPE = 0
        }

        val image = itemView.image
        val price = itemView.price
        val caption = itemView.title
        val highlightIcon = itemView.highlightedImage
        val description = itemView.subtitle
        val stockLabel = itemView.status

        override fun getCaptionView(): TextView? {
            return caption
        }

        override fun getPriceView(): TextView? {
            return price
        }

        override fun getImageView(): ImageView? {
            return image
        }

        override fun bindItem(context: Context, item: CenterItem, position: Int) {
            // Runs the shared caption, price and image binding first, then binds the line-only
            // views.
            super.bindItem(context, item, position)
            description?.text = item.description
            // A null or empty description hides the view; for example, "" gives GONE.
            description?.visibility = if (item.description?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // The stock label stays visible unless a non-zero stock is known
            stockLabel?.visibility = if (item.stock == null || item.stock == 0) View.VISIBLE else View.GONE
            // The highlight icon is tinted white on every bind, whether it ends up shown or not.
            highlightIcon?.setColorFilter(context.getColor(R.color.white))
            // The icon is shown only when highlighted is true; null and false both hide it.
            highlightIcon?.visibility = if (item.highlighted == true) View.VISIBLE else View.GONE
        }
    }
}
