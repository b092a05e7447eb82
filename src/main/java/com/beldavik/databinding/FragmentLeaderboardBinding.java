/*
 * Wraps an inflated leaderboard screen: bind looks up required child views of a CoordinatorLayout
 * root by resource ID and passes them to the constructor, which keeps the root, the collapsing
 * toolbar layout, the header binding and the recycler as public final fields. Callers reach those
 * views through the fields, and getRoot returns the root given to bind. The first view not found
 * stops binding with a NullPointerException naming its ID.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beldavik.apilates.R;

/**
 * leaderboard view binding
 */
public final class FragmentLeaderboardBinding implements ViewBinding {

    /**
     * The root view
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * collapse toolbar layout
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * root header
     */
    @NonNull
    public final LayoutLeaderboardHeaderBinding layoutLeaderboardHeaderLeaderboard;

    /**
     * leaderboard items recycler
     */
    @NonNull
    public final RecyclerView viewPagerLeaderboard;

    /**
     * initiate binding
     *
     * @param root root view
     * @param appBarLayout app bar layout
     * @param collapsingToolbarLayout collapsing toolbar layout
     * @param container container nested scrollview
     * @param coordinatorLayout coordinator layout
     * @param header header layout
     * @param toolbar toolbar
     * @param viewPager leaderboard items recycler
     */
    public FragmentLeaderboardBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
        @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull NestedScrollView container,
        @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutLeaderboardHeaderBinding header,
        @NonNull Toolbar toolbar, @NonNull RecyclerView viewPager) {
        this.root = root;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        // The header is stored as the binding built in bind rather than as the raw header view, so
        // callers reach the header's children through it.
        this.layoutLeaderboardHeaderLeaderboard = header;
        this.viewPagerLeaderboard = viewPager;
    }

    /**
     * binding root view
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * bind the views of the given root view
     * @param view rootView
     * @return binding
     */
    @NonNull
    public static FragmentLeaderboardBinding bind(@NonNull View view) {
        // Each lookup sets id before calling findViewById, so when one returns null the nested ifs
        // fall through with id still naming that view, and the error below reports the first
        // missing one.
        int id;
        // Nothing breaks out of this labeled block; control leaves it either by the return or by
        // falling off its end into the throw.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                id = R.id.collapsingToolbarLayoutLeaderboard;
                CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(id);
                if (collapsingToolbarLayout != null) {
                    id = R.id.container;
                    NestedScrollView container = view.findViewById(id);
                    if (container != null) {
                        // The cast runs only after the first three lookups succeed, so a root that
                        // is not a CoordinatorLayout throws ClassCastException here instead of the
                        // missing-ID error.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                        id = R.id.layoutLeaderboardHeaderLeaderboard;
                        View layoutLeaderboardHeaderLeaderboard = view.findViewById(id);
                        if (layoutLeaderboardHeaderLeaderboard != null) {
                            LayoutLeaderboardHeaderBinding header = LayoutLeaderboardHeaderBinding.bind(layoutLeaderboardHeaderLeaderboard);
                            id = R.id.toolbar;
                            Toolbar toolbar = view.findViewById(id);
                            if (toolbar != null) {
                                id = R.id.viewPagerLeaderboard;
                                RecyclerView viewPager = view.findViewById(id);
                                if (viewPager != null) {
                                    // Reached only when all six lookups return non-null; the same
                                    // root view is passed as both root and coordinatorLayout.
                                    return new FragmentLeaderboardBinding((CoordinatorLayout) view, appBarLayout, collapsingToolbarLayout, container, coordinatorLayout, header, toolbar, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if appBarLayout is found but collapsingToolbarLayoutLeaderboard is not, id
        // still holds that second ID, and getResourceName turns it into its package:type/entry
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
