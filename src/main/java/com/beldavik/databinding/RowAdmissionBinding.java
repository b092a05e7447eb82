/*
 * Binds a RelativeLayout row with an icon and text views for capacity, professional, schedule and
 * status, kept as final fields. bind checks six ids in order, including a schedule container
 * LinearLayout. It either constructs the binding or throws naming the first id with no view.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowAdmissionBinding implements ViewBinding {
    /**
     * The RelativeLayout that bind received, returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageViewRowAdmissionIcon;

    @NonNull
    public final TextView textViewRowAdmissionCapacity;

    @NonNull
    public final TextView textViewRowAdmissionProfessional;

    @NonNull
    public final TextView textViewRowAdmissionSchedule;

    @NonNull
    public final TextView textViewRowAdmissionStatus;

    /**
     * Stores arguments without checks; bind is the path here that guarantees each one is non-null
     * and passes them in lookup order.
     */
    public RowAdmissionBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageView imageViewRowAdmissionIcon,
                               @NonNull LinearLayout linearLayoutRowAdmissionScheduleContainer,
                               @NonNull TextView textViewRowAdmissionCapacity,
                               @NonNull TextView textViewRowAdmissionProfessional,
                               @NonNull TextView textViewRowAdmissionSchedule,
                               @NonNull TextView textViewRowAdmissionStatus) {
        this.rootView = rootView;
        this.imageViewRowAdmissionIcon = imageViewRowAdmissionIcon;
        this.textViewRowAdmissionCapacity = textViewRowAdmissionCapacity;
        this.textViewRowAdmissionProfessional = textViewRowAdmissionProfessional;
        this.textViewRowAdmissionSchedule = textViewRowAdmissionSchedule;
        this.textViewRowAdmissionStatus = textViewRowAdmissionStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAdmissionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId:
        {
            // id is written before the lookup so that, if the icon is missing, the message names
            // the icon's id.
            id = R.id.imageViewRowAdmissionIcon;
            ImageView imageViewRowAdmissionIcon = rootView.findViewById(id);
            if (imageViewRowAdmissionIcon == null) {
                break missingId;
            }

            // The container lookup is required like the others: if it is absent, the block exits
            // here, the message names linearLayoutRowAdmissionScheduleContainer, and the four text
            // lookups never run.
            id = R.id.linearLayoutRowAdmissionScheduleContainer;
            LinearLayout linearLayoutRowAdmissionScheduleContainer = rootView.findViewById(id);
            if (linearLayoutRowAdmissionScheduleContainer == null) {
                break missingId;
            }

            id = R.id.textViewRowAdmissionCapacity;
            TextView textViewRowAdmissionCapacity = rootView.findViewById(id);
            if (textViewRowAdmissionCapacity == null) {
                break missingId;
            }

            id = R.id.textViewRowAdmissionProfessional;
            TextView textViewRowAdmissionProfessional = rootView.findViewById(id);
            if (textViewRowAdmissionProfessional == null) {
                break missingId;
            }

            id = R.id.textViewRowAdmissionSchedule;
            TextView textViewRowAdmissionSchedule = rootView.findViewById(id);
            if (textViewRowAdmissionSchedule == null) {
                break missingId;
            }

            // Status is checked last; with every other view present and the status view missing,
            // the message names textViewRowAdmissionStatus.
            id = R.id.textViewRowAdmissionStatus;
            TextView textViewRowAdmissionStatus = rootView.findViewById(id);
            if (textViewRowAdmissionStatus == null) {
                break missingId;
            }

            // Cast to RelativeLayout only after all six lookups succeed, so a root of another type
            // fails here with ClassCastException.
            return new RowAdmissionBinding((RelativeLayout) rootView, imageViewRowAdmissionIcon,
                    linearLayoutRowAdmissionScheduleContainer, textViewRowAdmissionCapacity,
                    textViewRowAdmissionProfessional, textViewRowAdmissionSchedule,
                    textViewRowAdmissionStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the full package:id/entry resource name from getResourceName; the type
        // is NullPointerException though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
