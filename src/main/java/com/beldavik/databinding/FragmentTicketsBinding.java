/*
 * Binds a tickets screen layout rooted at a CoordinatorLayout and exposes a tab layout and a view
 * pager. bind checks the app bar, tab layout, toolbar and view pager in that order. The first null
 * stops it with a NullPointerException naming that resource. Otherwise it returns a binding
 * holding the root, the tabs and the pager.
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

public final class FragmentTicketsBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final TabLayout tabLayoutMyTickets;
    public final ViewPager viewPagerMyTickets;

    /**
     * Both CoordinatorLayout arguments receive the same root object from bind. The app bar and
     * toolbar are required but not kept.
     */
    public FragmentTicketsBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout2, TabLayout tabLayout2, Toolbar toolbar, ViewPager viewPager2) {
        this.rootView = coordinatorLayout;
        this.tabLayoutMyTickets = tabLayout2;
        this.viewPagerMyTickets = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentTicketsBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            // The root cast happens after only the app bar check, so a wrong root type surfaces as
            // ClassCastException before the tab, toolbar and pager lookups.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            TabLayout tabLayout2 = (TabLayout) view.findViewById(R.id.tabLayoutMyTickets);
            if (tabLayout2 != null) {
                Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    ViewPager viewPager2 = (ViewPager) view.findViewById(R.id.viewPagerMyTickets);
                    if (viewPager2 != null) {
                        return new FragmentTicketsBinding(coordinatorLayout, appBarLayout, coordinatorLayout, tabLayout2, toolbar, viewPager2);
                    }
                    i = R.id.viewPagerMyTickets;
                } else {
                    i = R.id.toolbar;
                }
            } else {
                i = R.id.tabLayoutMyTickets;
            }
        } else {
            i = R.id.appBarLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
