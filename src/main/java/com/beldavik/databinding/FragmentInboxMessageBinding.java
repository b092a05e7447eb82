/*
 * Binds the inbox list screen together with the message-detail layout nested inside it. bind
 * checks the outer IDs in order, then hands the found detail view to
 * FragmentInboxMessageDetailBinding.bind. It stores that result so callers reach detail widgets
 * through viewInboxMessageDetail. The CoordinatorLayout root also fills the container argument.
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

public final class FragmentInboxMessageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewInboxList;

  /**
   * A separate binding whose root is the nested detail view, not this layout's root.
   */
  @NonNull
  public final FragmentInboxMessageDetailBinding viewInboxMessageDetail;

  public FragmentInboxMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout container,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerViewInboxList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull FragmentInboxMessageDetailBinding detailBinding) {
    this.rootView = rootView;
    this.recyclerViewInboxList = recyclerViewInboxList;
    this.viewInboxMessageDetail = detailBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type throws ClassCastException here,
      // before the later IDs are checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewInboxList;
      RecyclerView recyclerViewInboxList = rootView.findViewById(id);
      if (recyclerViewInboxList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, and the detail subtree also contains an
      // R.id.toolbar view. This check alone therefore does not prove the outer layout has a
      // toolbar of its own.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewInboxMessageDetail;
      View viewInboxMessageDetail = rootView.findViewById(id);
      if (viewInboxMessageDetail == null) {
        break missingId;
      }
      // The nested bind searches only inside the detail view and throws its own
      // NullPointerException naming the inner missing ID. That exception passes straight out of
      // this method, skipping the message built below.
      FragmentInboxMessageDetailBinding detailBinding = FragmentInboxMessageDetailBinding.bind(viewInboxMessageDetail);

      return new FragmentInboxMessageBinding((CoordinatorLayout) rootView, appBarLayout, container,
          emptyView, recyclerViewInboxList, swipeRefreshLayout, toolbar, detailBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
