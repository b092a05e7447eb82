/*
 * Wraps a LinearLayout that must contain three text views and exposes only the layout itself. bind
 * checks the three children in order and throws with the resource name of the first missing one.
 * The constructor receives all three views but keeps none of them.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class ViewBarsBinding implements ViewBinding {
    public final LinearLayout root;

    public ViewBarsBinding(LinearLayout rootView, TextView firstViewBarsTextView,
            TextView secondViewBarsTextView, TextView thirdViewBarsTextView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The root is cast to LinearLayout only after all three text views are found. A root of
     * another type therefore fails with a ClassCastException rather than the missing-view message.
     */
    public static ViewBarsBinding bind(View rootView) {
        int id;
        id = R.id.firstViewBarsTextView;
        TextView firstViewBarsTextView = rootView.findViewById(R.id.firstViewBarsTextView);
        if (firstViewBarsTextView != null) {
            id = R.id.secondViewBarsTextView;
            TextView secondViewBarsTextView = rootView.findViewById(R.id.secondViewBarsTextView);
            if (secondViewBarsTextView != null) {
                id = R.id.thirdViewBarsTextView;
                TextView thirdViewBarsTextView = rootView.findViewById(R.id.thirdViewBarsTextView);
                if (thirdViewBarsTextView != null) {
                    return new ViewBarsBinding((LinearLayout) rootView, firstViewBarsTextView,
                            secondViewBarsTextView, thirdViewBarsTextView);
                }
            }
        }
        // For example, if only thirdViewBarsTextView is absent, id is left at
        // R.id.thirdViewBarsTextView and its name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
