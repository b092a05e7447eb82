/*
 * Binds a list layout whose root must be a CoordinatorLayout. bind requires five views to exist:
 * the app bar, the EmptyView, the RecyclerView, the SwipeRefreshLayout and the toolbar. It throws
 * on the first one that is absent, naming it by resource, while the resulting object keeps only
 * the root and the RecyclerView.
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

public final class FragmentPaymentListBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final RecyclerView recyclerViewList;

  /**
   * Receives seven views but stores two. When called from bind, rootView and coordinatorLayout are
   * the same object.
   */
  public FragmentPaymentListBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      CoordinatorLayout coordinatorLayout, EmptyView emptyView, RecyclerView recyclerViewList,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentPaymentListBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it is passed twice to the constructor, and
      // id keeps the app bar's ID at this point.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPaymentListBinding(coordinatorLayout, appBarLayout,
          coordinatorLayout, emptyView, recyclerViewList, swipeRefreshLayout, toolbar);
    }
    // Reached only by a break, with id holding the first ID whose lookup returned null. For
    // example, a layout without swipeRefreshLayout reports that name after the app bar, EmptyView
    // and list were found, and the toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
