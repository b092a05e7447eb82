/*
 * Binds a list layout whose root is a CoordinatorLayout and exposes its category chip group and
 * recycler view as final fields. bind looks up each required id under the root in order and throws
 * with the resource name of the first id it cannot find. When every view is found, it passes them
 * all to the constructor, which keeps the root and those two views; getRoot returns the root.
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
import com.google.android.material.chip.ChipGroup;
import com.beldavik.apilates.R;

public final class FragmentCenterItemListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup chipGroupCenterItemListCategories;

  @NonNull
  public final RecyclerView recyclerViewCenterItemList;

  /**
   * The constructor assigns its arguments without checking them, so the fields are non-null only
   * when the caller guarantees it; bind is the path that does.
   */
  public FragmentCenterItemListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ChipGroup chipGroupCenterItemListCategories,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recyclerViewCenterItemList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chipGroupCenterItemListCategories = chipGroupCenterItemListCategories;
    this.recyclerViewCenterItemList = recyclerViewCenterItemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterItemListBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block only through a break on a missing view; on success, the method
    // returns from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chipGroupCenterItemListCategories;
      ChipGroup chipGroupCenterItemListCategories = rootView.findViewById(id);
      if (chipGroupCenterItemListCategories == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, once the app bar and chip group lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recyclerViewCenterItemList;
      RecyclerView recyclerViewCenterItemList = rootView.findViewById(id);
      if (recyclerViewCenterItemList == null) {
        break missingId;
      }

      // The swipe refresh layout and the toolbar must exist for bind to succeed, even though no
      // field exposes them.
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

      return new FragmentCenterItemListBinding((CoordinatorLayout) rootView, appBarLayout,
          chipGroupCenterItemListCategories, coordinatorLayout, recyclerViewCenterItemList,
          swipeRefreshLayout, toolbar);
    }
    // Example: if the layout has no R.id.toolbar, every earlier lookup passes, id ends holding
    // R.id.toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
