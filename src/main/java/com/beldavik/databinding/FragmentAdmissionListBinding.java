/*
 * Binds a layout whose root is itself a SwipeRefreshLayout and exposes the admission list inside
 * it; bind requires an EmptyView and the list to be present, then casts the root.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;
import com.beldavik.old.core.view.components.EmptyView;

public final class FragmentAdmissionListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewActivityAdmission;

  public FragmentAdmissionListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerViewActivityAdmission,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewActivityAdmission = recyclerViewActivityAdmission;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdmissionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivityAdmission;
      RecyclerView recyclerViewActivityAdmission = rootView.findViewById(id);
      if (recyclerViewActivityAdmission == null) {
        break missingId;
      }

      // Here the refresh layout is the root, so it is cast rather than found; a root of another
      // type throws ClassCastException at this point, after both lookups have succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentAdmissionListBinding((SwipeRefreshLayout) rootView, emptyView,
          recyclerViewActivityAdmission, swipeRefreshLayout);
    }
    // Reached only via break. If emptyView is missing, recyclerViewActivityAdmission is never
    // looked up, so the message names emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
