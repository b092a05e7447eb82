/*
 * Binds a LinearLayout-rooted layout that must contain a RecyclerView with ID
 * recyclerViewInAppVoucherSelector; only the root is kept as a field.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class FragmentInAppVoucherSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentInAppVoucherSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewInAppVoucherSelector) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The recycler view must exist for bind to succeed. The cast to LinearLayout runs after the
   * lookup, so a missing recycler view is reported before a wrong root type would be.
   */
  @NonNull
  public static FragmentInAppVoucherSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewInAppVoucherSelector;
      RecyclerView recyclerViewInAppVoucherSelector = rootView.findViewById(id);
      if (recyclerViewInAppVoucherSelector == null) {
        break missingId;
      }

      return new FragmentInAppVoucherSelectorBinding((LinearLayout) rootView,
          recyclerViewInAppVoucherSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
