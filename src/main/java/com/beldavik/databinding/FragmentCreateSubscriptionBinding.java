/*
 * Binds the subscription-creation screen. bind checks a fixed set of IDs below a CoordinatorLayout
 * root and, if all exist, builds an instance holding the extended floating button, the terms
 * checkbox and its text, the ProfileDataView, the progress bar and the comment input. Lookups run
 * in order and stop at the first missing ID, which the exception reports by resource name. The
 * root itself is also passed as the coordinatorlayoutProfileData argument, so one object fills two
 * constructor slots.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.beldavik.apilates.R;
import com.beldavik.old.main.account.profile.profileData.ProfileDataView;

public final class FragmentCreateSubscriptionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final MaterialCheckBox tosCheckBox;

  @NonNull
  public final ProfileDataView profileDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText textInputEditTextProfileDataComment;

  @NonNull
  public final MaterialTextView tosText;

  /**
   * Keeps six views in fields. The app bar, motion layout, inner coordinator, scroll container,
   * comment layout and toolbar are still required by bind, which fails if any is absent.
   */
  public FragmentCreateSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutProfileData, @NonNull MotionLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorlayoutProfileData,
      @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialCheckBox tosCheckBox,
      @NonNull NestedScrollView nestedScrollViewContainer,
      @NonNull ProfileDataView profileDataView, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText commentInput, @NonNull TextInputLayout commentLayout,
      @NonNull Toolbar toolbarProfileData, @NonNull MaterialTextView tosText) {
    this.rootView = rootView;
    this.fab = fab;
    this.tosCheckBox = tosCheckBox;
    this.profileDataView = profileDataView;
    this.progressBar = progressBar;
    this.textInputEditTextProfileDataComment = commentInput;
    this.tosText = tosText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each failed lookup breaks out of the missingId block with id naming the absent view. The order
   * of checks decides the error: for example, with both fab and tosText missing, only fab is named
   * because it is checked first.
   */
  @NonNull
  public static FragmentCreateSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayoutProfileData = rootView.findViewById(id);
      if (appBarLayoutProfileData == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // Typed as MotionLayout although the ID is constraintLayout. If the view found is some other
      // type, the assignment throws ClassCastException instead of the missing-ID exception.
      MotionLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, before the remaining IDs are checked.
      CoordinatorLayout coordinatorlayoutProfileData = (CoordinatorLayout) rootView;

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // The field is tosCheckBox but the layout ID is materialCheckBoxProfileDataTos, so renaming
      // the view in the layout means changing this ID, not the field.
      id = R.id.materialCheckBoxProfileDataTos;
      MaterialCheckBox tosCheckBox = rootView.findViewById(id);
      if (tosCheckBox == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewContainer;
      NestedScrollView nestedScrollViewContainer = rootView.findViewById(id);
      if (nestedScrollViewContainer == null) {
        break missingId;
      }

      // The ID is profileDataViewContainer while the field is profileDataView; the found view must
      // be a ProfileDataView or the assignment throws ClassCastException.
      id = R.id.profileDataViewContainer;
      ProfileDataView profileDataView = rootView.findViewById(id);
      if (profileDataView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInputEditTextProfileDataComment;
      TextInputEditText commentInput = rootView.findViewById(id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.textInputLayoutProfileDataComment;
      TextInputLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbarProfileData = rootView.findViewById(id);
      if (toolbarProfileData == null) {
        break missingId;
      }

      id = R.id.tosText;
      MaterialTextView tosText = rootView.findViewById(id);
      if (tosText == null) {
        break missingId;
      }

      return new FragmentCreateSubscriptionBinding((CoordinatorLayout) rootView,
          appBarLayoutProfileData, constraintLayout, coordinatorlayoutProfileData, fab, tosCheckBox,
          nestedScrollViewContainer, profileDataView, progressBar, commentInput, commentLayout,
          toolbarProfileData, tosText);
    }
    // Reached only through a break, when id holds the missing ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
