/*
 * Wraps a schedule card with a MaterialCardView root and three TextViews for details, subtitle and
 * title. bind casts the root before any lookup, then finds the details, subtitle and title in that
 * order, and throws naming the first ID it cannot find.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

/**
 * Schedule card row. cardViewRowFeaturedActivity and rootView refer to the same MaterialCardView.
 */
public final class RowScheduleBinding implements ViewBinding {
    public final MaterialCardView cardViewRowFeaturedActivity;
    public final MaterialCardView rootView;
    public final TextView textViewRowFeaturedActivityDetails;
    public final TextView textViewRowFeaturedActivitySubtitle;
    public final TextView textViewRowFeaturedActivityTitle;

    /**
     * Arguments map to fields by position: details, then subtitle, then title. Swapping two
     * TextView arguments compiles but puts text in the wrong view.
     */
    public RowScheduleBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = materialCardView;
        this.cardViewRowFeaturedActivity = materialCardView2;
        this.textViewRowFeaturedActivityDetails = textView;
        this.textViewRowFeaturedActivitySubtitle = textView2;
        this.textViewRowFeaturedActivityTitle = textView3;
    }

    public static RowScheduleBinding bind(View view) {
        // A root that is not a MaterialCardView fails here with a ClassCastException, before any
        // child lookup.
        MaterialCardView materialCardView = (MaterialCardView) view;
        // The IDs use the FeaturedActivity prefix rather than Schedule.
        int i = R.id.textViewRowFeaturedActivityDetails;
        TextView textView = (TextView) view.findViewById(R.id.textViewRowFeaturedActivityDetails);
        if (textView != null) {
            i = R.id.textViewRowFeaturedActivitySubtitle;
            TextView textView2 = (TextView) view.findViewById(R.id.textViewRowFeaturedActivitySubtitle);
            if (textView2 != null) {
                // If details and subtitle exist but the title does not, i ends at
                // textViewRowFeaturedActivityTitle and the message names that ID.
                i = R.id.textViewRowFeaturedActivityTitle;
                TextView textView3 = (TextView) view.findViewById(R.id.textViewRowFeaturedActivityTitle);
                if (textView3 != null) {
                    return new RowScheduleBinding((MaterialCardView) view, materialCardView, textView, textView2, textView3);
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
