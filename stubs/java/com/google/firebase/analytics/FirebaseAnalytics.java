/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which can't start here
 * without Google's services. Only the members the app calls; the screen views it is told of go to
 * the log instead of an analytics server.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.d("Analytics", "screen_view " + screenName + " (" + screenClassOverride + ") in " + activity.getClass().getSimpleName());
    }
}
