package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.beldavik.apilates.R;

/**
 * leaderboard row edit view binding
 */
public final class FragmentLeaderboardRowEditBinding implements ViewBinding {

    /**
     * The root view
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * the main recycler view
     */
    @NonNull
    public final RecyclerView recyclerViewLeaderboardEdit;

    /**
     * initiate binding
     *
     * @param root root view
     * @param appBarLayout app bar layout
     * @param recyclerView recycler view of leaderboard
     * @param toolbar toolbar
     */
    public FragmentLeaderboardRowEditBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
        @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        // The app bar and toolbar are required by bind but not kept.
        this.root = root;
        this.recyclerViewLeaderboardEdit = recyclerView;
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
    public static FragmentLeaderboardRowEditBinding bind(@NonNull View view) {
        // Holds the last ID tried. On failure it names the first missing view.
        int id;
        // Leaving this block means a lookup returned null. The order is app bar, recycler,
        // toolbar.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                id = R.id.recyclerViewLeaderboardEdit;
                RecyclerView recyclerViewLeaderboardEdit = view.findViewById(id);
                if (recyclerViewLeaderboardEdit != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = view.findViewById(id);
                    if (toolbar != null) {
                        // The root is cast only here. A missing view is therefore reported before
                        // a root of the wrong type would throw ClassCastException.
                        return new FragmentLeaderboardRowEditBinding((CoordinatorLayout) view, appBarLayout, recyclerViewLeaderboardEdit, toolbar);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
