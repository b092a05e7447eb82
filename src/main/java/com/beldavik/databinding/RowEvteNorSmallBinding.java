/*
 * Binds a ConstraintLayout row with a logo image, a branch-building icon and an overline text as
 * final fields. bind requires four views, those three plus a title text, and looks them up in that
 * order. It throws naming the first id with no view, and casts the root only at construction.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowEvteNorSmallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewRowEvteNorLogo;

    /**
     * Looked up as ImageView second in bind; a view of another class with this id throws
     * ClassCastException there.
     */
    @NonNull
    public final ImageView imageViewRowbranchBuildingIcon;

    @NonNull
    public final TextView textViewRowEvteNorOverline;

    /**
     * Stores arguments without checks; bind is the path that guarantees each is non-null.
     */
    public RowEvteNorSmallBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView imageViewRowEvteNorLogo,
                                         @NonNull ImageView imageViewRowbranchBuildingIcon,
                                         @NonNull TextView textViewRowEvteNorOverline,
                                         @NonNull TextView textViewRowEvteNorTitle) {
        this.rootView = rootView;
        this.imageViewRowEvteNorLogo = imageViewRowEvteNorLogo;
        this.imageViewRowbranchBuildingIcon = imageViewRowbranchBuildingIcon;
        this.textViewRowEvteNorOverline = textViewRowEvteNorOverline;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowEvteNorSmallBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId:
        {
            // id is written before each lookup, so when one returns null the message after the
            // block names that lookup's id.
            id = R.id.imageViewRowEvteNorLogo;
            ImageView imaheViewRowEvteNorLogo = rootView.findViewById(id);
            if (imaheViewRowEvteNorLogo == null) {
                break missingId;
            }

            id = R.id.imageViewRowbranchBuildingIcon;
            ImageView imageViewRowbranchBuildingIcon = rootView.findViewById(id);
            if (imageViewRowbranchBuildingIcon == null) {
                break missingId;
            }

            id = R.id.textViewRowEvteNorOverline;
            TextView textViewRowEvteNorOverline = rootView.findViewById(id);
            if (textViewRowEvteNorOverline == null) {
                break missingId;
            }

            // Last required lookup; construction runs only after it succeeds.
            id = R.id.textViewRowEvteNorTitle;
            TextView textViewRowEvteNorTitle = rootView.findViewById(id);
            if (textViewRowEvteNorTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all four lookups, so a root of another type
            // fails here with ClassCastException.
            return new RowEvteNorSmallBinding((ConstraintLayout) rootView,
                    imaheViewRowEvteNorLogo, imageViewRowbranchBuildingIcon,
                    textViewRowEvteNorOverline, textViewRowEvteNorTitle);
        }
        // If only the title is missing, the three earlier lookups succeed and the message names
        // textViewRowEvteNorTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
