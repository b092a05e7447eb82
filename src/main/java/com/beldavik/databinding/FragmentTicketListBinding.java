/*
 * Binds a ticket list layout whose root is a FrameLayout and exposes its recycler view. bind
 * requires an EmptyView, the recycler view and a SwipeRefreshLayout, checked in that order. It
 * throws a NullPointerException naming the first one missing.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;
import com.beldavik.old.core.view.components.EmptyView;

public final class FragmentTicketListBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final RecyclerView recyclerViewTicketList;

    /**
     * Only the root and the recycler view are kept. The EmptyView and SwipeRefreshLayout arguments
     * are not stored.
     */
    public FragmentTicketListBinding(FrameLayout frameLayout, EmptyView emptyView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = frameLayout;
        this.recyclerViewTicketList = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentTicketListBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        EmptyView emptyView = (EmptyView) view.findViewById(R.id.emptyView);
        if (emptyView != null) {
            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recyclerViewTicketList);
            if (recyclerView2 != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    // The FrameLayout cast on the root happens last, so a root of another type
                    // throws ClassCastException only when all three children exist.
                    return new FragmentTicketListBinding((FrameLayout) view, emptyView, recyclerView2, swipeRefreshLayout);
                }
                i = R.id.swipeRefreshLayout;
            } else {
                i = R.id.recyclerViewTicketList;
            }
        } else {
            i = R.id.emptyView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
