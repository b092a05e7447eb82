/*
 * Binds a ConstraintLayout wall row with an action button, a MitaLixView, a guideline and a header
 * label. bind looks them up in that order. It wraps the header in a RowHeaderBinding only after
 * every lookup has succeeded. The first missing ID is named in the thrown NullPointerException.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;
import com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view.MitaLixView;

public final class RowFeedWallBinding implements ViewBinding {
    public final MaterialButton buttonFeedWallAction;
    public final RowHeaderBinding headerTextView;
    public final ConstraintLayout root;
    public final MitaLixView mitaLixView;

    public RowFeedWallBinding(ConstraintLayout root, MaterialButton actionButton2, MitaLixView storyView2, Guideline guideline, RowHeaderBinding header2) {
        this.root = root;
        this.buttonFeedWallAction = actionButton2;
        this.mitaLixView = storyView2;
        this.headerTextView = header2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static RowFeedWallBinding bind(View rootView) {
        int missingId;
        MaterialButton actionButton = (MaterialButton) rootView.findViewById(R.id.buttonFeedWallAction);
        if (actionButton != null) {
            // The MitaLixView is found by R.id.mitaLixView and must be present; a view of another
            // type under that ID throws ClassCastException.
            MitaLixView storyView = (MitaLixView) rootView.findViewById(R.id.mitaLixView);
            if (storyView != null) {
                Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
                if (guideline != null) {
                    View header = rootView.findViewById(R.id.headerTextView);
                    if (header != null) {
                        // RowHeaderBinding.bind runs as an argument here, so a header that is not
                        // a TextView throws ClassCastException only after all four lookups have
                        // passed.
                        return new RowFeedWallBinding((ConstraintLayout) rootView, actionButton, storyView, guideline, RowHeaderBinding.bind(header));
                    }
                    missingId = R.id.headerTextView;
                } else {
                    missingId = R.id.guideline;
                }
            } else {
                missingId = R.id.mitaLixView;
            }
        } else {
            missingId = R.id.buttonFeedWallAction;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
