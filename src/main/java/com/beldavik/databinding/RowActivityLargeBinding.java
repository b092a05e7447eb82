/*
 * Binds a card row with duration and schedule chips, a separator image, a chip group, and title
 * and description texts. bind requires all six views under the MaterialCardView root, checks them
 * in field order, and throws naming the first absent id. On success the final fields give callers
 * direct, non-null access.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.beldavik.apilates.R;

public final class RowActivityLargeBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Typed as Material Chip; the lookup casts to Chip, so a plain TextView given this id throws
     * ClassCastException inside bind.
     */
    @NonNull
    public final Chip chipRowActivityLargeDuration;

    @NonNull
    public final Chip chipRowActivityLargeSchedule;

    @NonNull
    public final ImageView imageViewRowActivityLargeSeparator;

    /**
     * Typed ChipGroup despite the linearLayout prefix in its name; bind's lookup follows the type,
     * so the layout must declare a ChipGroup or subclass under this id.
     */
    @NonNull
    public final ChipGroup linearLayoutRowActivityLargeDataContainer;

    @NonNull
    public final TextView textViewRowActivityLargeDescription;

    @NonNull
    public final TextView textViewRowActivityLargeTitle;

    /**
     * Stores the arguments without checks, in the order bind passes them; only bind guarantees
     * they are non-null.
     */
    public RowActivityLargeBinding(@NonNull MaterialCardView rootView,
                                   @NonNull Chip chipRowActivityLargeDuration,
                                   @NonNull Chip chipRowActivityLargeSchedule,
                                   @NonNull ImageView imageViewRowActivityLargeSeparator,
                                   @NonNull ChipGroup linearLayoutRowActivityLargeDataContainer,
                                   @NonNull TextView textViewRowActivityLargeDescription,
                                   @NonNull TextView textViewRowActivityLargeTitle) {
        this.rootView = rootView;
        this.chipRowActivityLargeDuration = chipRowActivityLargeDuration;
        this.chipRowActivityLargeSchedule = chipRowActivityLargeSchedule;
        this.imageViewRowActivityLargeSeparator = imageViewRowActivityLargeSeparator;
        this.linearLayoutRowActivityLargeDataContainer = linearLayoutRowActivityLargeDataContainer;
        this.textViewRowActivityLargeDescription = textViewRowActivityLargeDescription;
        this.textViewRowActivityLargeTitle = textViewRowActivityLargeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowActivityLargeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId:
        {
            // Each step sets id before its lookup, so a null result leaves id naming exactly that
            // view for the message after the block.
            id = R.id.chipRowActivityLargeDuration;
            Chip chipRowActivityLargeDuration = rootView.findViewById(id);
            if (chipRowActivityLargeDuration == null) {
                break missingId;
            }

            id = R.id.chipRowActivityLargeSchedule;
            Chip chipRowActivityLargeSchedule = rootView.findViewById(id);
            if (chipRowActivityLargeSchedule == null) {
                break missingId;
            }

            id = R.id.imageViewRowActivityLargeSeparator;
            ImageView imageViewRowActivityLargeSeparator = rootView.findViewById(id);
            if (imageViewRowActivityLargeSeparator == null) {
                break missingId;
            }

            id = R.id.linearLayoutRowActivityLargeDataContainer;
            // If the layout gives this id to a view that is not a ChipGroup, the assignment throws
            // ClassCastException here before the null check.
            ChipGroup linearLayoutRowActivityLargeDataContainer = rootView.findViewById(id);
            if (linearLayoutRowActivityLargeDataContainer == null) {
                break missingId;
            }

            id = R.id.textViewRowActivityLargeDescription;
            TextView textViewRowActivityLargeDescription = rootView.findViewById(id);
            if (textViewRowActivityLargeDescription == null) {
                break missingId;
            }

            // Final lookup; construction below runs only after it succeeds, so no partly filled
            // binding is returned.
            id = R.id.textViewRowActivityLargeTitle;
            TextView textViewRowActivityLargeTitle = rootView.findViewById(id);
            if (textViewRowActivityLargeTitle == null) {
                break missingId;
            }

            // The MaterialCardView cast comes last; a root of another type with every id present
            // fails here with ClassCastException.
            return new RowActivityLargeBinding((MaterialCardView) rootView, chipRowActivityLargeDuration,
                    chipRowActivityLargeSchedule, imageViewRowActivityLargeSeparator,
                    linearLayoutRowActivityLargeDataContainer, textViewRowActivityLargeDescription,
                    textViewRowActivityLargeTitle);
        }
        // If the schedule chip is the first missing view, the message reads "Missing required view
        // with ID: com.beldavik.apilates:id/chipRowActivityLargeSchedule".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
