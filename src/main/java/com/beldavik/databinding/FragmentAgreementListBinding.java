/*
 * Binds a CoordinatorLayout-rooted screen holding an agreements list, together with an EmptyView,
 * a swipe-refresh layout, an app bar and a toolbar that bind requires to exist. bind looks up each
 * ID and stops at the first absent view with a NullPointerException naming it. Otherwise it passes
 * all the views to the constructor, and getRoot returns the root.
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

public final class FragmentAgreementListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAgreementsList;

  /**
   * All arguments should come from the same tree; rootView and coordinatorLayout are the same
   * object when called from bind.
   */
  public FragmentAgreementListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerViewAgreementsList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewAgreementsList = recyclerViewAgreementsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The view under this ID must be an EmptyView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAgreementsList;
      RecyclerView recyclerViewAgreementsList = rootView.findViewById(id);
      if (recyclerViewAgreementsList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAgreementListBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, emptyView, recyclerViewAgreementsList, swipeRefreshLayout, toolbar);
    }
    // For example, a layout whose list carries a different ID breaks at
    // recyclerViewAgreementsList, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
