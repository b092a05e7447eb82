/*
 * Binds a voucher screen rooted at a CoordinatorLayout. bind checks six children in a fixed order:
 * app bar, EmptyView, bottom-sheet LinearLayout, recycler view, SwipeRefreshLayout and toolbar. It
 * returns a binding only when all six resolve. The first null triggers a NullPointerException
 * carrying that view's resource name.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.beldavik.apilates.R;
import com.beldavik.old.core.view.components.EmptyView;

/**
 * Voucher screen binding. Of its six child views, only linearLayoutVoucherBottomSheet and
 * recyclerViewVoucherList are exposed.
 */
public final class FragmentVoucherBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final LinearLayout linearLayoutVoucherBottomSheet;
    public final RecyclerView recyclerViewVoucherList;

    /**
     * bind calls this with the same root object for coordinatorLayout and coordinatorLayout2, so
     * both refer to the view that getRoot returns.
     */
    public FragmentVoucherBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout2, EmptyView emptyView, LinearLayout linearLayout2, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.linearLayoutVoucherBottomSheet = linearLayout2;
        this.recyclerViewVoucherList = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentVoucherBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            // The root is cast right after the app bar lookup succeeds, so a root that is not a
            // CoordinatorLayout fails with ClassCastException before any of the other five
            // lookups.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            EmptyView emptyView = (EmptyView) view.findViewById(R.id.emptyView);
            if (emptyView != null) {
                // The view under this ID must be a LinearLayout or a subclass of it. Any other
                // type throws ClassCastException.
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.linearLayoutVoucherBottomSheet);
                if (linearLayout2 != null) {
                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recyclerViewVoucherList);
                    if (recyclerView2 != null) {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
                        if (swipeRefreshLayout != null) {
                            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                            if (toolbar != null) {
                                return new FragmentVoucherBinding(coordinatorLayout, appBarLayout, coordinatorLayout, emptyView, linearLayout2, recyclerView2, swipeRefreshLayout, toolbar);
                            }
                            i = R.id.toolbar;
                        } else {
                            i = R.id.swipeRefreshLayout;
                        }
                    } else {
                        i = R.id.recyclerViewVoucherList;
                    }
                } else {
                    i = R.id.linearLayoutVoucherBottomSheet;
                }
            } else {
                i = R.id.emptyView;
            }
        } else {
            i = R.id.appBarLayout;
        }
        // Example: if the app bar and EmptyView exist but the bottom sheet and toolbar do not, i
        // is set to linearLayoutVoucherBottomSheet and the toolbar is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
