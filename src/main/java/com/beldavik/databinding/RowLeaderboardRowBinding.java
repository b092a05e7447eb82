/*
 * Wraps a leaderboard entry row with a LinearLayout root: an info TextView, an image, a title, and
 * a count TextView inside a FrameLayout. bind looks up the five children in a fixed order and
 * stops at the first one that is absent, so the wrapper is built only when all five exist. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowLeaderboardRowBinding implements ViewBinding {
    public final TextView chipRowLeaderboardRowInfo;
    public final FrameLayout frameLayoutRowLeaderboardRowCount;
    public final ImageView imageViewRowLeaderboardRow;
    public final LinearLayout rootView;
    public final TextView textViewRowLeaderboardRowCount;
    public final TextView textViewRowLeaderboardRowTitle;

    /**
     * The constructor only stores references and checks nothing. Only bind guarantees that every
     * field is non-null.
     */
    public RowLeaderboardRowBinding(LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, ImageView imageView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.chipRowLeaderboardRowInfo = textView;
        this.frameLayoutRowLeaderboardRowCount = frameLayout;
        this.imageViewRowLeaderboardRow = imageView;
        this.textViewRowLeaderboardRowCount = textView2;
        this.textViewRowLeaderboardRowTitle = textView3;
    }

    public static RowLeaderboardRowBinding bind(View view) {
        // Each lookup first overwrites i with the ID it will search for. The failure message after
        // the nested ifs therefore names exactly the view that broke the chain; for example, a
        // missing imageViewRowLeaderboardRow leaves i at that ID and skips the two TextView
        // lookups.
        int i = R.id.chipRowLeaderboardRowInfo;
        TextView textView = (TextView) view.findViewById(R.id.chipRowLeaderboardRowInfo);
        if (textView != null) {
            i = R.id.frameLayoutRowLeaderboardRowCount;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayoutRowLeaderboardRowCount);
            if (frameLayout != null) {
                i = R.id.imageViewRowLeaderboardRow;
                ImageView imageView = (ImageView) view.findViewById(R.id.imageViewRowLeaderboardRow);
                if (imageView != null) {
                    i = R.id.textViewRowLeaderboardRowCount;
                    // The count text is a separate view from its FrameLayout container, and
                    // both are required.
                    TextView textView2 = (TextView) view.findViewById(R.id.textViewRowLeaderboardRowCount);
                    if (textView2 != null) {
                        i = R.id.textViewRowLeaderboardRowTitle;
                        TextView textView3 = (TextView) view.findViewById(R.id.textViewRowLeaderboardRowTitle);
                        if (textView3 != null) {
                            // The root is cast last, so a layout whose root is not a LinearLayout
                            // fails here with a ClassCastException, and only after all five
                            // children were found.
                            return new RowLeaderboardRowBinding((LinearLayout) view, textView, frameLayout, imageView, textView2, textView3);
                        }
                    }
                }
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
