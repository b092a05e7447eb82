/*
 * Binds a ConstraintLayout row with an image and title and subtitle texts as final fields; bind
 * finds the image, then the subtitle, then the title, and throws naming the first id that has no
 * view.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The lookup in bind uses R.id.imageViewRowAgrrmentNotSigned with this exact spelling;
     * renaming the id in the layout means changing that reference too.
     */
    @NonNull
    public final ImageView imageViewRowAgrrmentNotSigned;

    @NonNull
    public final TextView textViewRowAgreementSubtitle;

    @NonNull
    public final TextView textViewRowAgreementTitle;

    public RowAgreementBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView imageViewRowAgrrmentNotSigned,
                               @NonNull TextView textViewRowAgreementSubtitle,
                               @NonNull TextView textViewRowAgreementTitle) {
        this.rootView = rootView;
        this.imageViewRowAgrrmentNotSigned = imageViewRowAgrrmentNotSigned;
        this.textViewRowAgreementSubtitle = textViewRowAgreementSubtitle;
        this.textViewRowAgreementTitle = textViewRowAgreementTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAgreementBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId:
        {
            // Setting id before findViewById keeps it naming the lookup just tried, which the
            // message after the block depends on.
            id = R.id.imageViewRowAgrrmentNotSigned;
            ImageView imageViewRowAgrrmentNotSigned = rootView.findViewById(id);
            if (imageViewRowAgrrmentNotSigned == null) {
                break missingId;
            }

            id = R.id.textViewRowAgreementSubtitle;
            TextView textViewRowAgreementSubtitle = rootView.findViewById(id);
            if (textViewRowAgreementSubtitle == null) {
                break missingId;
            }

            id = R.id.textViewRowAgreementTitle;
            TextView textViewRowAgreementTitle = rootView.findViewById(id);
            if (textViewRowAgreementTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after all three lookups, so a root of another type
            // fails here with ClassCastException.
            return new RowAgreementBinding((ConstraintLayout) rootView, imageViewRowAgrrmentNotSigned,
                    textViewRowAgreementSubtitle, textViewRowAgreementTitle);
        }
        // With the image present and the subtitle missing, the block exits at the second lookup
        // and this returns the resource name of textViewRowAgreementSubtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
