/*
 * Binds a list layout whose root is itself a SwipeRefreshLayout and exposes its recycler view.
 * bind requires an EmptyView and the recycler view, checks them in that order, and reports the
 * first missing one through a NullPointerException.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;
import com.beldavik.old.core.view.components.EmptyView;

public final class FragmentScheduleListBinding implements ViewBinding {

    public final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerViewFeaturedActivity;

    /**
     * The root is passed both as swipeRefreshLayout and as swipeRefreshLayout2. Only the first is
     * stored, as rootView, and the EmptyView is not kept.
     */
    public FragmentScheduleListBinding(SwipeRefreshLayout swipeRefreshLayout, EmptyView emptyView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout2) {
        this.rootView = swipeRefreshLayout;
        this.recyclerViewFeaturedActivity = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentScheduleListBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        EmptyView emptyView = (EmptyView) view.findViewById(R.id.emptyView);
        if (emptyView != null) {
            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recyclerViewFeaturedActivity);
            if (recyclerView2 != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before a wrong root type would be.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                return new FragmentScheduleListBinding(swipeRefreshLayout, emptyView, recyclerView2, swipeRefreshLayout);
            }
            i = R.id.recyclerViewFeaturedActivity;
        } else {
            i = R.id.emptyView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
