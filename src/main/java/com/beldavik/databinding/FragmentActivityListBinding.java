/*
 * Binds a CoordinatorLayout-rooted list screen, exposing its activity list and extended floating
 * action button, while bind also requires an app bar, a swipe-refresh layout and a toolbar to be
 * present. bind validates the IDs in order and throws a NullPointerException naming the first
 * missing one; otherwise it constructs the binding, whose getRoot returns the root passed in.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.beldavik.apilates.R;

public final class FragmentActivityListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton floatingActionButtonActivityGroupSchedule;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  public FragmentActivityListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ExtendedFloatingActionButton floatingActionButtonActivityGroupSchedule,
      @NonNull RecyclerView recyclerViewActivity, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.floatingActionButtonActivityGroupSchedule = floatingActionButtonActivityGroupSchedule;
    this.recyclerViewActivity = recyclerViewActivity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The app bar is checked before the root is cast, so a root of another type that also lacks
   * appBarLayout reports the missing ID rather than a ClassCastException.
   */
  @NonNull
  public static FragmentActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // coordinatorLayout and the rootView passed to the constructor end up as the same reference.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.floatingActionButtonActivityGroupSchedule;
      // findViewById is generic, so a view with this ID that is not an
      // ExtendedFloatingActionButton fails with ClassCastException on assignment instead of being
      // treated as missing.
      ExtendedFloatingActionButton floatingActionButtonActivityGroupSchedule = rootView.findViewById(id);
      if (floatingActionButtonActivityGroupSchedule == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivity;
      RecyclerView recyclerViewActivity = rootView.findViewById(id);
      if (recyclerViewActivity == null) {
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

      return new FragmentActivityListBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, floatingActionButtonActivityGroupSchedule, recyclerViewActivity,
          swipeRefreshLayout, toolbar);
    }
    // Only reached through a break, so id is the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
