/*
 * Thumbnail-load listener for a story's YouTube preview: once a thumbnail arrives, it shows the
 * thumbnail view and the holder's play button.
 */
package app.mitalix

import android.view.View
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view.MitaLixFragment

class YouTubeThumbnailCallback(
    private val fragment: MitaLixFragment.StoryViewHolder
) : YouTubeThumbnailLoader.OnThumbnailLoadedListener {

    override fun onThumbnailLoaded(youTubeThumbnailView: YouTubeThumbnailView, s: String) {
        youTubeThumbnailView.visibility = View.VISIBLE
        fragment.playButton.visibility = View.VISIBLE
    }

    /**
     * Errors are ignored, so both views keep whatever visibility they had before.
     */
    override fun onThumbnailError(
        youTubeThumbnailView: YouTubeThumbnailView,
        errorReason: YouTubeThumbnailLoader.ErrorReason
    ) = Unit
}
