/*
 * Binds a list layout made of a CoordinatorLayout root with an app bar, EmptyView, recycler view,
 * SwipeRefreshLayout and toolbar. bind checks those five in that order, stops at the first null
 * and throws a NullPointerException naming it. On success the binding holds the root and the
 * SwipeRefreshLayout.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.beldavik.apilates.R;
import com.beldavik.old.core.view.components.EmptyView;

public final class FragmentSimpleListBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * coordinatorLayout and coordinatorLayout2 are the same root object when built by bind. The
     * recycler view, EmptyView, app bar and toolbar are not stored, which leaves
     * swipeRefreshLayout as the only child field.
     */
    public FragmentSimpleListBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout2, EmptyView emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentSimpleListBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            // Cast right after the app bar check, so a root that is not a CoordinatorLayout throws
            // ClassCastException before the EmptyView lookup runs.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            EmptyView emptyView = (EmptyView) view.findViewById(R.id.emptyView);
            if (emptyView != null) {
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    // Here the SwipeRefreshLayout is a child found by ID, not the root view
                    // itself.
                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
                    if (swipeRefreshLayout2 != null) {
                        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            return new FragmentSimpleListBinding(coordinatorLayout, appBarLayout, coordinatorLayout, emptyView, recyclerView, swipeRefreshLayout2, toolbar);
                        }
                        i = R.id.toolbar;
                    } else {
                        i = R.id.swipeRefreshLayout;
                    }
                } else {
                    i = R.id.recyclerView;
                }
            } else {
                i = R.id.emptyView;
            }
        } else {
            i = R.id.appBarLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
