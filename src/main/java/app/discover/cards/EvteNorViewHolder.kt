/*
 * Shows an EvteNor as a card in a small or a large variant, each with an expandable subtype. Each
 * variant assigns the shared logo and overline views in its init block. bind then loads the logo
 * through Glide or falls back to a letter placeholder, and observes the item's center so the
 * overline shows the center's name. onCenterChanged runs after every center update, and only the
 * large variant uses it, to show a more-items link. getTransitionNames names the logo, and in the
 * large variant the whole row, by position for shared-element transitions.
 */
package app.discover.cards

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.TransitionName
import app.data.repository.RequestRegistry
import app.glide.GlideRequests
import app.network.result.Resource
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowEvteNorLargeBinding
import com.beldavik.databinding.RowEvteNorSmallBinding
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Center
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide

abstract class EvteNorViewHolder(
    itemView: View,
    repositoryHelper: RequestRegistry<Center>
) : ItemViewHolder<EvteNor>(itemView) {
    @JvmField
    val centerRepository: RequestRegistry<Center> = repositoryHelper
    /**
     * Assigned in each subclass's init block, as is logoImageView; reading either before that
     * throws because they are lateinit.
     */
    lateinit var overlineTextView: TextView
    /**
     * Stays null in the small variant, so the name calls in bind do nothing there; the large
     * variant sets it to its title view.
     */
    @JvmField
    var nameView: TextView? = null

    lateinit var logoImageView: ImageView

    override fun getTransitionNames(
        context: Context,
        position: Int
    ): MutableMap<View, String> {
        // Copied into a mutable map so entries can be added to whatever the base class returns.
        val names = super.getTransitionNames(context, position).toMutableMap()
        logoImageView.let {
            // The same indexed name is set on the view and stored as its map value, so the view
            // can be matched by that name in a shared-element transition.
            it.transitionName =
                TransitionName.ICON.resolveIndexed(
                    context,
                    position
                )
            names[it] = TransitionName.ICON.resolveIndexed(context, position)
        }
        return names
    }

    open fun bind(context: Context, item: EvteNor, position: Int) {
        // Hidden until the center observer below receives a center with data.
        overlineTextView.visibility = View.GONE
        if (item.name?.isNotEmpty() == true) {
            nameView?.text = item.name
            nameView?.visibility = View.VISIBLE
        } else {
            nameView?.visibility = View.GONE
        }
        // Each emission sets the overline to the center's name, or hides it when the resource or
        // its data is null, and then calls onCenterChanged with the same resource.
        item.getCenter(centerRepository).observe(this,
            Observer { resource ->
                resource?.data?.let {
                    overlineTextView.text = it.name
                    overlineTextView.visibility = View.VISIBLE
                } ?: run { overlineTextView.visibility = View.GONE }
                onCenterChanged(context, resource)
            }
        )
    }

    /**
     * Called after every center emission, once the overline has been updated.
     */
    abstract fun onCenterChanged(context: Context, resource: Resource<Center>?)

    fun createPlaceholder(context: Context, item: EvteNor): TextDrawable {
        // Falls back to the app's primaryColor resource when the item has no colour of its own.
        val primaryColor =
            item.primaryColor ?: ContextCompat.getColor(context, R.color.primaryColor)
        val result = TextDrawable.builder().beginConfig()
        result.width(60)
        result.height(60)

        // Получаем яркость исходного цвета
        val y =
            0.299 * Color.red(primaryColor) + 0.587 * Color.green(primaryColor) + 0.114 * Color.blue(
                primaryColor
            )

        // The weights 0.299, 0.587 and 0.114 give a luminance y from 0 to 255; when 1 - y/255 is
        // at least 0.5, that is y at most 127.5, the text is white_87, otherwise black_87. Pure
        // red gives y about 76 and white text; yellow (255, 255, 0) gives about 226 and black
        // text.
        result.textColor(ContextCompat.getColor(
            context,
            if (1 - y / 255 >= 0.5) R.color.white_87 else R.color.black_87
        ))
        // The first character of the name, or empty text when the name is null or empty.
        val char = item.name?.firstOrNull()?.toString().orEmpty()
        // A rounded rectangle with 4 px corners, filled with the primary colour.
        return result.endConfig().buildRoundRect(char, primaryColor, 4)
    }

    open class SmallViewHolder(
        val binding: RowEvteNorSmallBinding,
        repositoryHelper: RequestRegistry<Center>
    ) : EvteNorViewHolder(binding.root, repositoryHelper) {
        var iconView: ImageView = binding.imageViewRowbranchBuildingIcon
        /**
         * Read in bind to show the expand icon; only ExpandableSmallViewHolder sets it to true.
         */
        var expandable = false

        init {
            logoImageView = binding.imageViewRowEvteNorLogo
            overlineTextView = binding.textViewRowEvteNorOverline
        }

        override fun bind(context: Context, item: EvteNor, position: Int) {
            // Runs the shared name and center binding first; since nameView is null here, only the
            // overline part has an effect.
            super.bind(context, item, position)
            iconView.visibility = if (expandable) View.VISIBLE else View.GONE
            // The placeholder stays visible while Glide loads the large avatar with centerInside
            // scaling; when there is no large avatar, the placeholder is set directly.
            createPlaceholder(context, item).let { placeholder ->
                item.avatar?.large?.let { logo ->
                    val request = (Glide.with(context) as GlideRequests).asDrawable().load(logo)
                    val scaled = request.centerInside()
                    scaled
                        .placeholder(placeholder)
                        .into(logoImageView)
                } ?: logoImageView.setImageDrawable(placeholder)
            }
        }

        /**
         * The small card needs nothing beyond the overline update.
         */
        override fun onCenterChanged(context: Context, resource: Resource<Center>?) {}

        class ExpandableSmallViewHolder(
            itemView: View,
            repositoryHelper: RequestRegistry<Center>
        )
            : SmallViewHolder(RowEvteNorSmallBinding.bind(itemView), repositoryHelper) {
            init {
                // Runs after SmallViewHolder's init, so bind shows the expand icon for this
                // subtype.
                expandable = true
            }
        }

        companion object {
            const val TYPE_SMALL = 0
        }
    }

    open class LargeViewHolder(
        val binding: RowEvteNorLargeBinding,
        repositoryHelper: RequestRegistry<Center>
    ) : EvteNorViewHolder(binding.root, repositoryHelper) {
        var addressView: TextView = binding.textViewRowEvteNorLargeInfo
        val seeMoreView: TextView = binding.seeMoreText
        /**
         * Checked by onCenterChanged; only ExpandableLargeViewHolder sets it to true.
         */
        var expandable = false

        init {
            logoImageView = binding.imageViewRowEvteNorLogo
            overlineTextView = binding.textViewRowEvteNorOverline
            nameView = binding.titleText
        }

        override fun getTransitionNames(
            context: Context,
            position: Int
        ): MutableMap<View, String> {
            // Adds the whole row under the CONTAINER name, both set on itemView and stored as its
            // value, next to the logo entry from the parent.
            return super.getTransitionNames(context, position).apply {
                put(
                    itemView.apply { transitionName = TransitionName.CONTAINER.resolveIndexed(context, position) },
                    TransitionName.CONTAINER.resolveIndexed(context, position)
                )
            }
        }

        /**
         * Does not call super.bind and does the logo, name and center binding itself, so changes
         * to the base bind do not reach this variant.
         */
        override fun bind(context: Context, item: EvteNor, position: Int) {
            val placeholder = createPlaceholder(context, item)
            item.avatar?.large?.let { logo ->
                val request = (Glide.with(context) as GlideRequests).asDrawable().load(logo)
                val scaled = request.centerInside()
                scaled
                    .placeholder(placeholder)
                    .into(logoImageView)
            } ?: logoImageView.setImageDrawable(placeholder)

            // The address text and the location layout are shown or hidden together, and a null or
            // empty address hides both.
            if (item.address?.isNotEmpty() == true) {
                addressView.text = item.address
                addressView.visibility = View.VISIBLE
                binding.locationLayout.visibility = View.VISIBLE
            } else {
                binding.locationLayout.visibility = View.GONE
                addressView.visibility = View.GONE
            }

            if (item.name?.isNotEmpty() == true) {
                nameView?.text = item.name
                nameView?.visibility = View.VISIBLE
            } else {
                nameView?.visibility = View.GONE
            }

            item.getCenter(centerRepository).observe(this,
                Observer { resource ->
                    resource?.data?.let {
                        overlineTextView.text = it.name
                        overlineTextView.visibility = View.VISIBLE
                    } ?: run { overlineTextView.visibility = View.GONE }
                    onCenterChanged(context, resource)
                }
            )
        }

        class ExpandableLargeViewHolder(
            itemView: View,
            repositoryHelper: RequestRegistry<Center>
        ) : LargeViewHolder(RowEvteNorLargeBinding.bind(itemView), repositoryHelper) {
            init {
                // Set after LargeViewHolder's init, which turns on the see-more link in
                // onCenterChanged.
                expandable = true
            }
        }

        override fun onCenterChanged(context: Context, resource: Resource<Center>?) {
            // The elvis operator binds tighter than >, so a null resource, data or count is
            // treated as 0. In an expandable card with a count of 3, the link shows the more-items
            // string with 3, the separator appears, and a tap anywhere on the row clicks the link.
            // A count of 1 or less hides both the link and the separator.
            if (expandable && resource?.data?.visibleAtAppBranchBuildingsCount ?: 0 > 1) {
                binding.seeMoreText.text = context.getString(
                    R.string.global_more_items,
                    resource?.data?.visibleAtAppBranchBuildingsCount
                )
                binding.separator.visibility = View.VISIBLE
                seeMoreView.visibility = View.VISIBLE
                itemView.setOnClickListener { seeMoreView.callOnClick() }
            } else {
                seeMoreView.visibility = View.GONE
                binding.separator.visibility = View.GONE
            }
        }

        companion object {
            const val TYPE_LARGE = 0
        }
    }
}
