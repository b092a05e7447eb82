/*
 * Wraps an inflated leaderboard row whose root is a LinearLayout, exposing its subtitle and title
 * TextViews as final fields so callers do not repeat lookups. The static bind method finds each
 * child by ID, then either builds the wrapper or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowLeaderboardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView rowLeaderboardSubtitle;
    public final TextView rowLeaderboardTitle;

    public RowLeaderboardBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.rowLeaderboardSubtitle = textView;
        this.rowLeaderboardTitle = textView2;
    }

    /**
     * Before each lookup, i is set to the ID about to be searched. If the subtitle is found but
     * the title is not, i holds rowLeaderboardTitle when the exception is built, so the message
     * names the view that is actually missing.
     */
    public static RowLeaderboardBinding bind(View view) {
        int i = R.id.rowLeaderboardSubtitle;
        TextView textView = (TextView) view.findViewById(R.id.rowLeaderboardSubtitle);
        if (textView != null) {
            i = R.id.rowLeaderboardTitle;
            TextView textView2 = (TextView) view.findViewById(R.id.rowLeaderboardTitle);
            if (textView2 != null) {
                return new RowLeaderboardBinding((LinearLayout) view, textView, textView2);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
