/*
 * Binds a ConstraintLayout row with one image and three text views for day, month and week as
 * final fields. bind looks the four ids up in that order and either builds the binding or throws
 * naming the first id without a view.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowActivityDaysBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as a plain ImageView, so any ImageView subclass with this id passes the lookup's
     * cast.
     */
    @NonNull
    public final ImageView circleImageViewRowActivityDays;

    @NonNull
    public final TextView textViewRowActivityDaysDay;

    @NonNull
    public final TextView textViewRowActivityDaysMonth;

    @NonNull
    public final TextView textViewRowActivityDaysWeek;

    /**
     * Assigns without checks; only bind ensures the arguments are non-null.
     */
    public RowActivityDaysBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView circleImageViewRowActivityDays,
                                  @NonNull TextView textViewRowActivityDaysDay,
                                  @NonNull TextView textViewRowActivityDaysMonth,
                                  @NonNull TextView textViewRowActivityDaysWeek) {
        this.rootView = rootView;
        this.circleImageViewRowActivityDays = circleImageViewRowActivityDays;
        this.textViewRowActivityDaysDay = textViewRowActivityDaysDay;
        this.textViewRowActivityDaysMonth = textViewRowActivityDaysMonth;
        this.textViewRowActivityDaysWeek = textViewRowActivityDaysWeek;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowActivityDaysBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId:
        {
            // id is set before each lookup so that, on a null result, it already names the id that
            // failed.
            id = R.id.circleImageViewRowActivityDays;
            ImageView circleImageViewRowActivityDays = rootView.findViewById(id);
            if (circleImageViewRowActivityDays == null) {
                break missingId;
            }

            id = R.id.textViewRowActivityDaysDay;
            TextView textViewRowActivityDaysDay = rootView.findViewById(id);
            if (textViewRowActivityDaysDay == null) {
                break missingId;
            }

            id = R.id.textViewRowActivityDaysMonth;
            TextView textViewRowActivityDaysMonth = rootView.findViewById(id);
            if (textViewRowActivityDaysMonth == null) {
                break missingId;
            }

            id = R.id.textViewRowActivityDaysWeek;
            TextView textViewRowActivityDaysWeek = rootView.findViewById(id);
            if (textViewRowActivityDaysWeek == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all lookups; a root of another type fails here
            // with ClassCastException.
            return new RowActivityDaysBinding((ConstraintLayout) rootView, circleImageViewRowActivityDays,
                    textViewRowActivityDaysDay, textViewRowActivityDaysMonth, textViewRowActivityDaysWeek);
        }
        // If the image and day views exist but the month view does not, the block exits at the
        // third lookup and this is the resource name of textViewRowActivityDaysMonth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
