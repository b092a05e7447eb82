/*
 * Glide request listener that hides a story's media container and header image when its image
 * fails to load. Both callbacks return false, so Glide still goes on with its own handling of the
 * target.
 */
package app.mitalix

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view.MitaLixFragment

class GlideStoryImageListener(
    private val fragment: MitaLixFragment.StoryViewHolder
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = false.apply {
        // apply runs these hides first and then yields false as the result.
        fragment.mediaContainer.visibility = View.GONE
        fragment.headerImage.visibility = View.GONE
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ) = false
}
