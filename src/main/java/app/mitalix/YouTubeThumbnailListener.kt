/*
 * Initialization listener for a YouTube thumbnail view. On success it gives the loader the video
 * id and registers the YouTubeThumbnailCallback that reveals the thumbnail and play button. On
 * failure it does nothing, so no thumbnail is requested.
 */
package app.mitalix

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView

class YouTubeThumbnailListener(
    private val videoId: String,
    private val callback: YouTubeThumbnailCallback
) : YouTubeThumbnailView.OnInitializedListener {

    override fun onInitializationSuccess(
        youTubeThumbnailView: YouTubeThumbnailView,
        youTubeThumbnailLoader: YouTubeThumbnailLoader
    ) {
        youTubeThumbnailLoader.setVideo(videoId)
        youTubeThumbnailLoader.setOnThumbnailLoadedListener(callback)
    }

    override fun onInitializationFailure(
        youTubeThumbnailView: YouTubeThumbnailView,
        youTubeInitializationResult: YouTubeInitializationResult
    ) = Unit
}
