/*
 * Gives typed access to a CoordinatorLayout-rooted screen with an app bar, a toolbar, a progress
 * bar, a button and four text views. bind requires all eight children, checked in a fixed order.
 * The binding keeps only the progress bar, the button and one text view as fields; the other views
 * are passed to the constructor and dropped. When any child is absent, bind throws with the
 * resource name of the first one missing.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

public final class VerifyEmailFragmentBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final ProgressBar loading;

    public final MaterialButton sendAgainButton;

    public final TextView textVerifyEmailSent;

    /**
     * Five of the nine arguments are accepted but not stored: appBarLayout, textViewLoginSubtitle,
     * textViewLoginTitle, textViewSignUpVerifyEmailVerifyHint and toolbar.
     */
    public VerifyEmailFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            ProgressBar loading, MaterialButton sendAgainButton,
            TextView textVerifyEmailSent, TextView textViewLoginSubtitle,
            TextView textViewLoginTitle, TextView textViewSignUpVerifyEmailVerifyHint,
            Toolbar toolbar) {
        this.root = rootView;
        this.loading = loading;
        this.sendAgainButton = sendAgainButton;
        this.textVerifyEmailSent = textVerifyEmailSent;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static VerifyEmailFragmentBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so that it names the failing view when control drops
        // out of the nested ifs.
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(R.id.loading);
            if (loading != null) {
                id = R.id.sendAgainButton;
                MaterialButton sendAgainButton = rootView.findViewById(R.id.sendAgainButton);
                if (sendAgainButton != null) {
                    id = R.id.textVerifyEmailSent;
                    TextView textVerifyEmailSent = rootView.findViewById(R.id.textVerifyEmailSent);
                    if (textVerifyEmailSent != null) {
                        id = R.id.textViewLoginSubtitle;
                        TextView textViewLoginSubtitle = rootView.findViewById(R.id.textViewLoginSubtitle);
                        if (textViewLoginSubtitle != null) {
                            id = R.id.textViewLoginTitle;
                            TextView textViewLoginTitle = rootView.findViewById(R.id.textViewLoginTitle);
                            if (textViewLoginTitle != null) {
                                id = R.id.textViewSignUpVerifyEmailVerifyHint;
                                TextView textViewSignUpVerifyEmailVerifyHint = rootView.findViewById(R.id.textViewSignUpVerifyEmailVerifyHint);
                                if (textViewSignUpVerifyEmailVerifyHint != null) {
                                    id = R.id.toolbar;
                                    // toolbar is the last lookup. Only after it succeeds is the
                                    // root cast to CoordinatorLayout, which throws a
                                    // ClassCastException for a root of another type.
                                    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                    if (toolbar != null) {
                                        return new VerifyEmailFragmentBinding((CoordinatorLayout) rootView,
                                                appBarLayout, loading, sendAgainButton, textVerifyEmailSent,
                                                textViewLoginSubtitle, textViewLoginTitle, textViewSignUpVerifyEmailVerifyHint, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if sendAgainButton was null, the first two checks passed and id equals
        // R.id.sendAgainButton, so the message ends with id/sendAgainButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
