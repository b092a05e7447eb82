/*
 * Holds the views of a profile data form screen: a confirm button and a ProfileDataView container.
 * The static bind method checks five ids under the given root, in order, throws a
 * NullPointerException naming the first absent one, and otherwise builds the binding; getRoot
 * returns the root CoordinatorLayout.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;
import com.beldavik.old.main.account.profile.profileData.ProfileDataView;

public final class FragmentProfileDataBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Holds the custom ProfileDataView found under id profileDataViewContainer, so the layout
   * element must be of that type or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ProfileDataView profileDataView;

  /**
   * Arguments are positional; bind passes them in this order, and only the root, the confirm
   * button and the data view are kept.
   */
  public FragmentProfileDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonDataConfirm,
      @NonNull NestedScrollView nestedScrollViewProfileData,
      @NonNull ProfileDataView profileDataViewContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = buttonDataConfirm;
    this.profileDataView = profileDataViewContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated data form layout; its top element is cast to CoordinatorLayout
   * once every lookup has succeeded.
   */
  @NonNull
  public static FragmentProfileDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves id holding the missing id for the message that follows the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonDataConfirm;
      MaterialButton buttonDataConfirm = rootView.findViewById(id);
      if (buttonDataConfirm == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewProfileData;
      NestedScrollView nestedScrollViewProfileData = rootView.findViewById(id);
      if (nestedScrollViewProfileData == null) {
        break missingId;
      }

      // The custom view type is resolved at this assignment.
      id = R.id.profileDataViewContainer;
      ProfileDataView profileDataViewContainer = rootView.findViewById(id);
      if (profileDataViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded.
      return new FragmentProfileDataBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonDataConfirm, nestedScrollViewProfileData, profileDataViewContainer, toolbar);
    }
    // Names the first missing id in lookup order, in package:type/entry form, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
