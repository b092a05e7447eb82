/*
 * Stand-in for the YouTube Android Player API's YouTubeThumbnailView
 * (com.google.android.youtube.player, never published to a Maven registry). The real view asks the
 * YouTube app's service for a loader; that service does not exist here, so initialize reports
 * SERVICE_MISSING to the listener, as the real view does on a device without the YouTube app.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
