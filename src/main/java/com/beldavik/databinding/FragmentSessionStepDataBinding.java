/*
 * Binds a session-step layout rooted at a CoordinatorLayout and confirms five children exist: app
 * bar, button, nested scroll view, ProfileDataView container and toolbar. bind looks them up in
 * that order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing ID. Only the root is stored, so
 * getRoot is the binding's one accessor.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;
import com.beldavik.old.main.account.profile.profileData.ProfileDataView;

public final class FragmentSessionStepDataBinding implements ViewBinding {

    public final CoordinatorLayout rootView;

    /**
     * Keeps just the root. The five child arguments are not assigned to fields.
     */
    public FragmentSessionStepDataBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, MaterialButton materialButton, NestedScrollView nestedScrollView, ProfileDataView profileDataView, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run in a fixed order. If profileDataViewContainer resolves to a view that is not
     * a ProfileDataView, the cast throws ClassCastException instead of the missing-view
     * NullPointerException.
     */
    public static FragmentSessionStepDataBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.buttonSessionStepData);
            if (materialButton != null) {
                NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollViewSessionStepData);
                if (nestedScrollView != null) {
                    ProfileDataView profileDataView = (ProfileDataView) view.findViewById(R.id.profileDataViewContainer);
                    if (profileDataView != null) {
                        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            // The root is cast to CoordinatorLayout only at this point, after all
                            // five lookups have succeeded.
                            return new FragmentSessionStepDataBinding((CoordinatorLayout) view, appBarLayout, materialButton, nestedScrollView, profileDataView, toolbar);
                        }
                        i = R.id.toolbar;
                    } else {
                        i = R.id.profileDataViewContainer;
                    }
                } else {
                    i = R.id.nestedScrollViewSessionStepData;
                }
            } else {
                i = R.id.buttonSessionStepData;
            }
        } else {
            i = R.id.appBarLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
