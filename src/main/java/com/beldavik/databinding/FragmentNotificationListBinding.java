/*
 * Binds a notification list screen: bind finds the app bar, an EmptyView, the recycler, a
 * SwipeRefreshLayout and the toolbar under a CoordinatorLayout root, stopping with a
 * NullPointerException at the first one missing. The constructor keeps the root and the recycler
 * as public final fields, and getRoot returns that same root.
 */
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
import com.beldavik.old.core.view.components.EmptyView;

/**
 * notification list view binding
 */
public final class FragmentNotificationListBinding implements ViewBinding {

    /**
     * The root view
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * recycler view
     */
    @NonNull
    public final RecyclerView recyclerViewNotificationList;

    /**
     * initiate binding
     *
     * @param root root view
     * @param appBarLayout app bar layout
     * @param coordinatorLayout coordinator layout
     * @param emptyView empty view
     * @param recyclerView recycler view
     * @param swipeRefreshLayout swipe to refresh
     * @param toolbar toolbar
     */
    public FragmentNotificationListBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
        @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyView emptyView,
        @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
        @NonNull Toolbar toolbar) {
        // root and coordinatorLayout both arrive as the same view from bind.
        this.root = root;
        this.recyclerViewNotificationList = recyclerView;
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
    public static FragmentNotificationListBinding bind(@NonNull View view) {
        // Set before each lookup, so after a null result the fall-through leaves it naming the
        // missing view for the message below.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                // Here the cast runs right after the app bar is found, before the other lookups,
                // so a root with an app bar that is not a CoordinatorLayout throws
                // ClassCastException before any later ID is checked.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                id = R.id.emptyView;
                // findViewById's generic result is cast to EmptyView on assignment, so a view with
                // this ID but of another type throws ClassCastException instead of reaching the
                // null check.
                EmptyView emptyView = view.findViewById(id);
                if (emptyView != null) {
                    id = R.id.recyclerViewNotificationList;
                    RecyclerView recyclerViewNotificationList = view.findViewById(id);
                    if (recyclerViewNotificationList != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = view.findViewById(id);
                            if (toolbar != null) {
                                return new FragmentNotificationListBinding((CoordinatorLayout) view, appBarLayout, coordinatorLayout, emptyView, recyclerViewNotificationList, swipeRefreshLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the app bar and empty view exist but recyclerViewNotificationList does
        // not, id still holds that ID and the message reports its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
