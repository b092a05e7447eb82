/*
 * Binds a ConstraintLayout leaderboard row with an action button, a guideline, a header label, an
 * included leaderboard header layout and a title label. bind checks them in that order. It wraps
 * the header in a RowHeaderBinding and the included layout in a LayoutLeaderboardHeaderBinding as
 * each is found. The row binding is built only when every lookup succeeds, and the first missing
 * ID is named in the thrown NullPointerException.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

public final class RowFeedLeaderboardListBinding implements ViewBinding {
    public final MaterialButton buttonFeedLeaderboard;
    public final RowHeaderBinding headerTextView;
    /**
     * Nested binding for the view found under R.id.layoutLeaderboardHeaderRowLeaderboardItem; bind
     * hands that view to LayoutLeaderboardHeaderBinding.bind.
     */
    public final LayoutLeaderboardHeaderBinding layoutLeaderboardHeaderRowLeaderboardItem;
    public final ConstraintLayout root;
    public final TextView textViewRowLeaderboardItemTitle;

    public RowFeedLeaderboardListBinding(ConstraintLayout root, MaterialButton button2, Guideline guideline, RowHeaderBinding header2, LayoutLeaderboardHeaderBinding leaderboardHeader2, TextView title2) {
        this.root = root;
        this.buttonFeedLeaderboard = button2;
        this.headerTextView = header2;
        this.layoutLeaderboardHeaderRowLeaderboardItem = leaderboardHeader2;
        this.textViewRowLeaderboardItemTitle = title2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static RowFeedLeaderboardListBinding bind(View rootView) {
        int missingId;
        MaterialButton button = (MaterialButton) rootView.findViewById(R.id.buttonFeedLeaderboard);
        if (button != null) {
            // The guideline is a required view: when it is absent, binding fails with
            // R.id.guideline named, even if the button exists.
            Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
            if (guideline != null) {
                View header = rootView.findViewById(R.id.headerTextView);
                if (header != null) {
                    RowHeaderBinding bindHeader = RowHeaderBinding.bind(header);
                    View leaderboardHeader = rootView.findViewById(R.id.layoutLeaderboardHeaderRowLeaderboardItem);
                    if (leaderboardHeader != null) {
                        // Both nested bindings are built before the title is searched, so any
                        // exception from them surfaces ahead of a missing-title error.
                        LayoutLeaderboardHeaderBinding bindLeaderboardHeader = LayoutLeaderboardHeaderBinding.bind(leaderboardHeader);
                        TextView title = (TextView) rootView.findViewById(R.id.textViewRowLeaderboardItemTitle);
                        if (title != null) {
                            return new RowFeedLeaderboardListBinding((ConstraintLayout) rootView, button, guideline, bindHeader, bindLeaderboardHeader, title);
                        }
                        missingId = R.id.textViewRowLeaderboardItemTitle;
                    } else {
                        missingId = R.id.layoutLeaderboardHeaderRowLeaderboardItem;
                    }
                } else {
                    missingId = R.id.headerTextView;
                }
            } else {
                missingId = R.id.guideline;
            }
        } else {
            missingId = R.id.buttonFeedLeaderboard;
        }
        // With the button present and the guideline absent, the search stops there and the message
        // names the guideline entry.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
