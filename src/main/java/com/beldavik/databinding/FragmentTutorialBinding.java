/*
 * Binds a tutorial layout rooted at a ConstraintLayout and exposes a login button, a DotsIndicator
 * and a ViewPager. bind looks them up in that order. It returns a binding holding all three plus
 * the root, or throws a NullPointerException naming the first one it could not find.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.beldavik.apilates.R;

public final class FragmentTutorialBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final MaterialButton appCompatButtonTutorialLogin;
    public final DotsIndicator circleIndicatorTutorial;
    public final ViewPager viewPagerTutorial;

    public FragmentTutorialBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, DotsIndicator dotsIndicator, ViewPager viewPager2) {
        this.rootView = constraintLayout;
        this.appCompatButtonTutorialLogin = materialButton;
        this.circleIndicatorTutorial = dotsIndicator;
        this.viewPagerTutorial = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentTutorialBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        // The cast is to MaterialButton, so a view under this ID that is not a MaterialButton or a
        // subclass of it throws ClassCastException.
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.appCompatButtonTutorialLogin);
        if (materialButton != null) {
            DotsIndicator dotsIndicator = (DotsIndicator) view.findViewById(R.id.circleIndicatorTutorial);
            if (dotsIndicator != null) {
                ViewPager viewPager2 = (ViewPager) view.findViewById(R.id.viewPagerTutorial);
                if (viewPager2 != null) {
                    // Every child is stored in a field here, so callers reach all three children
                    // directly instead of looking them up from the root.
                    return new FragmentTutorialBinding((ConstraintLayout) view, materialButton, dotsIndicator, viewPager2);
                }
                i = R.id.viewPagerTutorial;
            } else {
                i = R.id.circleIndicatorTutorial;
            }
        } else {
            i = R.id.appCompatButtonTutorialLogin;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
