/*
 * Wraps a ConstraintLayout with two images and two text views, and exposes only the two images.
 * bind requires all four children in a fixed order and throws with the name of the first missing
 * one. The message and title text views are checked and passed on but not kept.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class ViewEmptyBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Holds the view found under id imageViewEmptyImageContainer.
     */
    public final ImageView imageContainer;

    /**
     * Holds the view found under id imageViewEmptyView; both image field names are shorter than
     * their ids.
     */
    public final ImageView image;

    public ViewEmptyBinding(ConstraintLayout rootView,
            ImageView imageViewEmptyImageContainer,
            ImageView imageViewEmptyView, TextView textViewEmptyViewMessage,
            TextView textViewEmptyViewTitle) {
        this.root = rootView;
        this.imageContainer = imageViewEmptyImageContainer;
        this.image = imageViewEmptyView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewEmptyBinding bind(View rootView) {
        int id;
        // id is updated before each lookup so that the exception below names whichever child was
        // absent.
        id = R.id.imageViewEmptyImageContainer;
        ImageView imageViewEmptyImageContainer = rootView.findViewById(R.id.imageViewEmptyImageContainer);
        if (imageViewEmptyImageContainer != null) {
            id = R.id.imageViewEmptyView;
            ImageView imageViewEmptyView = rootView.findViewById(R.id.imageViewEmptyView);
            if (imageViewEmptyView != null) {
                id = R.id.textViewEmptyViewMessage;
                TextView textViewEmptyViewMessage = rootView.findViewById(R.id.textViewEmptyViewMessage);
                if (textViewEmptyViewMessage != null) {
                    id = R.id.textViewEmptyViewTitle;
                    TextView textViewEmptyViewTitle = rootView.findViewById(R.id.textViewEmptyViewTitle);
                    if (textViewEmptyViewTitle != null) {
                        return new ViewEmptyBinding((ConstraintLayout) rootView,
                                imageViewEmptyImageContainer, imageViewEmptyView, textViewEmptyViewMessage,
                                textViewEmptyViewTitle);
                    }
                }
            }
        }
        // For example, a missing title view leaves id at R.id.textViewEmptyViewTitle after the
        // three earlier checks pass.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
