/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult
 * (com.google.android.youtube.player, not served): why a YouTube view could not start.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
