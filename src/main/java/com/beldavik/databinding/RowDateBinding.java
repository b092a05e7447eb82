/*
 * Binds a ConstraintLayout row with three date labels for day, month and week. bind looks them up
 * in that order and returns a binding when all exist. Otherwise it throws a NullPointerException
 * that names the first missing ID's resource.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowDateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView day;
    public final TextView month;
    public final TextView week;

    public RowDateBinding(ConstraintLayout root, TextView day2, TextView month2, TextView week2, ConstraintLayout constraintLayout) {
        this.root = root;
        this.day = day2;
        this.month = month2;
        this.week = week2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * rootView must be non-null and, for the build to succeed, a ConstraintLayout. It is cast
     * twice: once as the root and once as the trailing layout argument.
     */
    public static RowDateBinding bind(View rootView) {
        int missingId;
        TextView day = (TextView) rootView.findViewById(R.id.textViewRowDateDay);
        // A missing day label ends the search at once, so absent month or week labels go
        // unreported until the day label exists.
        if (day != null) {
            TextView month = (TextView) rootView.findViewById(R.id.textViewRowDateMonth);
            if (month != null) {
                TextView week = (TextView) rootView.findViewById(R.id.textViewRowDateWeek);
                if (week != null) {
                    return new RowDateBinding((ConstraintLayout) rootView, day, month, week, (ConstraintLayout) rootView);
                }
                missingId = R.id.textViewRowDateWeek;
            } else {
                missingId = R.id.textViewRowDateMonth;
            }
        } else {
            missingId = R.id.textViewRowDateDay;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
