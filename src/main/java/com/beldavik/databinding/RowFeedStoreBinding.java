/*
 * Binds a ConstraintLayout store row with an action button, a guideline, a header label, an
 * illustration image and a RecyclerView. bind looks these up in that order and wraps the header in
 * a RowHeaderBinding as soon as it is found. It builds the binding when all five exist; otherwise
 * the NullPointerException names the first missing ID.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

public final class RowFeedStoreBinding implements ViewBinding {
    public final MaterialButton buttonFeedStoreAction;
    public final RowHeaderBinding headerTextView;
    public final ImageView imageViewFeedStoreIlustration;
    public final ConstraintLayout root;
    /**
     * The store list, found under R.id.recyclerViewFeedStore; it is the last view checked in bind.
     */
    public final RecyclerView recyclerViewFeedStore;

    public RowFeedStoreBinding(ConstraintLayout root, MaterialButton actionButton2, Guideline guideline, RowHeaderBinding header2, ImageView illustration2, RecyclerView recyclerView2, ConstraintLayout constraintLayout) {
        this.root = root;
        this.buttonFeedStoreAction = actionButton2;
        this.headerTextView = header2;
        this.imageViewFeedStoreIlustration = illustration2;
        this.recyclerViewFeedStore = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * rootView must be non-null and a ConstraintLayout; it fills both the root argument and the
     * trailing layout argument of the constructor.
     */
    public static RowFeedStoreBinding bind(View rootView) {
        int missingId;
        MaterialButton actionButton = (MaterialButton) rootView.findViewById(R.id.buttonFeedStoreAction);
        if (actionButton != null) {
            Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
            if (guideline != null) {
                View header = rootView.findViewById(R.id.headerTextView);
                if (header != null) {
                    // Because the header is bound here, a header of the wrong type throws
                    // ClassCastException before the illustration and the list are checked.
                    RowHeaderBinding bindHeader = RowHeaderBinding.bind(header);
                    ImageView illustration = (ImageView) rootView.findViewById(R.id.imageViewFeedStoreIlustration);
                    if (illustration != null) {
                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewFeedStore);
                        if (recyclerView != null) {
                            return new RowFeedStoreBinding((ConstraintLayout) rootView, actionButton, guideline, bindHeader, illustration, recyclerView, (ConstraintLayout) rootView);
                        }
                        // Reached only when the button, guideline, header and illustration all
                        // exist, so this message always names the list.
                        missingId = R.id.recyclerViewFeedStore;
                    } else {
                        missingId = R.id.imageViewFeedStoreIlustration;
                    }
                } else {
                    missingId = R.id.headerTextView;
                }
            } else {
                missingId = R.id.guideline;
            }
        } else {
            missingId = R.id.buttonFeedStoreAction;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
