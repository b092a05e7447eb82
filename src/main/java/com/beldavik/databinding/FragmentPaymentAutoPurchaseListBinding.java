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
 * The auto purchase list view binding
 */
public final class FragmentPaymentAutoPurchaseListBinding implements ViewBinding {

    /**
     * The root view
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * auto purchases recycler view
     */
    @NonNull
    public final RecyclerView recyclerViewAutoPurchases;

    /**
     * initiate constructor
     *
     * @param root The root layout
     * @param appBarLayout app bar layout
     * @param coordinatorLayout coordinator layout
     * @param emptyView empty view
     * @param recyclerView recycler view
     * @param swipeRefreshLayout swipe refresh layout
     * @param toolbar toolbar
     */
    public FragmentPaymentAutoPurchaseListBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
        @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyView emptyView,
        @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
        @NonNull Toolbar toolbar) {
        // Only the root and recycler are kept. The empty view, swipe refresh layout, app bar,
        // coordinator and toolbar are required by bind but then dropped.
        this.root = root;
        this.recyclerViewAutoPurchases = recyclerView;
    }

    /**
     * binding root view
     * @return view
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
    public static FragmentPaymentAutoPurchaseListBinding bind(@NonNull View view) {
        // Set before each lookup, so after a null result it still identifies the missing view.
        int id;
        // The first null exits to the throw. Order: app bar, empty view, recycler, swipe refresh
        // layout, toolbar.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                // Cast as soon as the app bar is found. A root that is not a CoordinatorLayout
                // throws ClassCastException here, before the other views are checked. It is the
                // same object passed as root.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                id = R.id.emptyView;
                EmptyView emptyView = view.findViewById(id);
                if (emptyView != null) {
                    id = R.id.recyclerViewAutoPurchases;
                    RecyclerView recyclerViewAutoPurchases = view.findViewById(id);
                    if (recyclerViewAutoPurchases != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = view.findViewById(id);
                            if (toolbar != null) {
                                return new FragmentPaymentAutoPurchaseListBinding((CoordinatorLayout) view, appBarLayout, coordinatorLayout, emptyView, recyclerViewAutoPurchases, swipeRefreshLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Resource name of the ID left by the failed lookup, used in the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
