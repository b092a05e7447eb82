/*
 * Binds a schedule layout rooted at a CoordinatorLayout and holds its tab layout and view pager
 * for callers. bind verifies four children in order (app bar, tab layout, toolbar, pager). It
 * either returns the binding or throws a NullPointerException naming the first child that is
 * missing.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.beldavik.apilates.R;

/**
 * Binding for the schedule layout. It keeps rootView, tabLayoutSchedule and viewPagerFeaturedActivity as fields.
 */
public final class FragmentScheduleBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final TabLayout tabLayoutSchedule;
    public final ViewPager viewPagerFeaturedActivity;

    /**
     * The root arrives twice, as coordinatorLayout and as coordinatorLayout2, and bind passes the
     * same object for both. The app bar and toolbar are required by bind but are not stored.
     */
    public FragmentScheduleBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout2, TabLayout tabLayout2, Toolbar toolbar, ViewPager viewPager2) {
        this.rootView = coordinatorLayout;
        this.tabLayoutSchedule = tabLayout2;
        this.viewPagerFeaturedActivity = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentScheduleBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            // The root is cast as soon as the app bar is found, before the remaining lookups. A
            // root that is not a CoordinatorLayout therefore throws ClassCastException even if
            // later children are missing.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            TabLayout tabLayout2 = (TabLayout) view.findViewById(R.id.tabLayoutSchedule);
            if (tabLayout2 != null) {
                Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    ViewPager viewPager2 = (ViewPager) view.findViewById(R.id.viewPagerFeaturedActivity);
                    if (viewPager2 != null) {
                        return new FragmentScheduleBinding(coordinatorLayout, appBarLayout, coordinatorLayout, tabLayout2, toolbar, viewPager2);
                    }
                    i = R.id.viewPagerFeaturedActivity;
                } else {
                    i = R.id.toolbar;
                }
            } else {
                i = R.id.tabLayoutSchedule;
            }
        } else {
            i = R.id.appBarLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
