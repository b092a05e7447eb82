/*
 * Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer
 * (com.google.android.youtube.player, not served). The real intent opens the video in the YouTube
 * app; without that app this one opens the video's watch page in whatever handles web links.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + Uri.encode(videoId)));
    }
}
