/*
 * Stand-in for the YouTube Android Player API's YouTubeThumbnailView
 * (com.google.android.youtube.player, never published to a Maven registry). The real view asks the
 * YouTube app's service for a loader, which fetches the video's thumbnail. That service does not
 * exist here: initialize hands the listener a loader of its own, which, once it has the video and
 * its listener, shows a plain placeholder (one solid colour) and reports the thumbnail loaded.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    /** The placeholder's colour: a dark blue-grey, under which the white play mark stays readable. */
    private static final int PLACEHOLDER = 0xFF37474F;

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Loader());
    }

    /** The service's loader: the thumbnail "loads" once both the video and the listener are set. */
    private final class Loader implements YouTubeThumbnailLoader {
        private String videoId;
        private OnThumbnailLoadedListener listener;

        @Override
        public void setVideo(String videoId) {
            this.videoId = videoId;
            load();
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
            load();
        }

        private void load() {
            if (videoId == null || listener == null) {
                return;
            }
            setImageDrawable(new ColorDrawable(PLACEHOLDER));
            listener.onThumbnailLoaded(YouTubeThumbnailView.this, videoId);
        }
    }
}
