/*
 * Holds one small card row and fills it with a title and an image. bindCard sets the text, then
 * hands the image URL to a new ImageLoader and starts loading it into the row's image view.
 */
package app.discover.cards

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ImageLoader
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowSimpleSmallCardBinding

/**
 * The binding must come from the row_simple_small_card layout. The public constructor guarantees
 * this by binding an already inflated view.
 */
class SimpleCardViewHolder private constructor(
    binding: RowSimpleSmallCardBinding
) : ItemViewHolder<Any>(binding) {

    companion object {
        const val viewType = 0
    }

    constructor(view: View) : this(
        RowSimpleSmallCardBinding.bind(view)
    )

    var imageView: ImageView = binding.imageViewRowSimpleSmallCard
    var titleView: TextView = binding.textViewRowSimpleSmallCard

    /**
     * A null name clears the title. A fresh loader is created on each bind, so recycled rows
     * request the new item's image.
     */
    fun bindCard(context: Context, name: String?, imageUrl: Uri?) {
        titleView.text = name
        val loader = ImageLoader.from(context)
        loader.url = imageUrl
        loader.into(imageView)
        loader.load()
    }
}
