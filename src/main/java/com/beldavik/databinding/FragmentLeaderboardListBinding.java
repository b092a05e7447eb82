package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.beldavik.apilates.R;

/**
 * leaderboard list view binding
 */
public final class FragmentLeaderboardListBinding implements ViewBinding {

    /**
     * The root view
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * the main recycler view
     */
    @NonNull
    public final RecyclerView recyclerViewLeaderBoardList;

    /**
     * initiate binding
     *
     * @param root root view
     * @param appBarLayout app bar layout
     * @param coordinatorLayout coordinator layout
     * @param recyclerView recycler view of leaderboard
     * @param swipeRefreshLayout swipe refresh layout
     * @param toolbar toolbar
     */
    public FragmentLeaderboardListBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
        @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
        @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
        // Only the root and recycler are kept. The app bar, coordinator, swipe refresh layout and
        // toolbar must exist but are dropped after bind.
        this.root = root;
        this.recyclerViewLeaderBoardList = recyclerView;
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
    public static FragmentLeaderboardListBinding bind(@NonNull View view) {
        // Tracks the ID being looked up, so the exception below names the first view found
        // missing.
        int id;
        // A null from any lookup leaves this block and reaches the throw. Views are checked in the
        // order app bar, recycler, swipe refresh layout, toolbar.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                // Cast right after the app bar is found. A root that is not a CoordinatorLayout
                // throws ClassCastException here, before the remaining views are checked. The same
                // object is passed as both root and coordinatorLayout.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                id = R.id.recyclerViewLeaderBoardList;
                RecyclerView recyclerViewLeaderBoardList = view.findViewById(id);
                if (recyclerViewLeaderBoardList != null) {
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = view.findViewById(id);
                    if (swipeRefreshLayout != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = view.findViewById(id);
                        if (toolbar != null) {
                            return new FragmentLeaderboardListBinding((CoordinatorLayout) view, appBarLayout, coordinatorLayout, recyclerViewLeaderBoardList, swipeRefreshLayout, toolbar);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
