/*
 * Holds the views of a password change screen: three text inputs with their enclosing layouts, a
 * confirm button and a reset button. The static bind method looks up each required id under the
 * given root in a fixed order. It throws a NullPointerException naming the first absent id, and
 * otherwise builds the binding; getRoot returns the root CoordinatorLayout.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldavik.apilates.R;

/**
 * Every field is final and non-null, because bind constructs an instance only once all of its
 * lookups have succeeded.
 */
public final class FragmentProfilePasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonProfileDataConfirmAction;

  /**
   * The editable field for the new password; the input layout that wraps it is held separately in
   * textInputLayoutProfileDataNewPassword.
   */
  @NonNull
  public final TextInputEditText editTextProfileDataNewPassword;

  @NonNull
  public final TextInputEditText editTextProfileDataNewPasswordAgain;

  @NonNull
  public final TextInputEditText editTextProfileDataOldPassword;

  @NonNull
  public final MaterialButton resetPasswordButton;

  /**
   * The three TextInputLayout fields wrap the three edit texts and are found under their own ids,
   * so each wrapper and each inner field must both be present.
   */
  @NonNull
  public final TextInputLayout textInputLayoutProfileDataNewPassword;

  @NonNull
  public final TextInputLayout textInputLayoutProfileDataNewPasswordAgain;

  @NonNull
  public final TextInputLayout textInputLayoutProfileDataOldPassword;

  /**
   * Arguments are positional. The three TextInputEditText and three TextInputLayout parameters
   * share types, so swapping the old and new password views still compiles but binds the wrong
   * input.
   */
  public FragmentProfilePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton buttonProfileDataConfirmAction,
      @NonNull TextInputEditText editTextProfileDataNewPassword,
      @NonNull TextInputEditText editTextProfileDataNewPasswordAgain,
      @NonNull TextInputEditText editTextProfileDataOldPassword,
      @NonNull MaterialButton resetPasswordButton,
      @NonNull TextInputLayout textInputLayoutProfileDataNewPassword,
      @NonNull TextInputLayout textInputLayoutProfileDataNewPasswordAgain,
      @NonNull TextInputLayout textInputLayoutProfileDataOldPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonProfileDataConfirmAction = buttonProfileDataConfirmAction;
    this.editTextProfileDataNewPassword = editTextProfileDataNewPassword;
    this.editTextProfileDataNewPasswordAgain = editTextProfileDataNewPasswordAgain;
    this.editTextProfileDataOldPassword = editTextProfileDataOldPassword;
    this.resetPasswordButton = resetPasswordButton;
    this.textInputLayoutProfileDataNewPassword = textInputLayoutProfileDataNewPassword;
    this.textInputLayoutProfileDataNewPasswordAgain = textInputLayoutProfileDataNewPasswordAgain;
    this.textInputLayoutProfileDataOldPassword = textInputLayoutProfileDataOldPassword;
  }

  /**
   * Returns the root instance passed to bind.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated password layout, whose top element is cast to CoordinatorLayout
   * after the lookups.
   */
  @NonNull
  public static FragmentProfilePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves id set to the missing id so it can be named after the block; a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonProfileDataConfirmAction;
      MaterialButton buttonProfileDataConfirmAction = rootView.findViewById(id);
      if (buttonProfileDataConfirmAction == null) {
        break missingId;
      }

      id = R.id.editTextProfileDataNewPassword;
      TextInputEditText editTextProfileDataNewPassword = rootView.findViewById(id);
      if (editTextProfileDataNewPassword == null) {
        break missingId;
      }

      id = R.id.editTextProfileDataNewPasswordAgain;
      TextInputEditText editTextProfileDataNewPasswordAgain = rootView.findViewById(id);
      if (editTextProfileDataNewPasswordAgain == null) {
        break missingId;
      }

      // The old password field is looked up after both new password fields, and that order decides
      // which missing id is reported when several are absent.
      id = R.id.editTextProfileDataOldPassword;
      TextInputEditText editTextProfileDataOldPassword = rootView.findViewById(id);
      if (editTextProfileDataOldPassword == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      MaterialButton resetPasswordButton = rootView.findViewById(id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.textInputLayoutProfileDataNewPassword;
      TextInputLayout textInputLayoutProfileDataNewPassword = rootView.findViewById(id);
      if (textInputLayoutProfileDataNewPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutProfileDataNewPasswordAgain;
      TextInputLayout textInputLayoutProfileDataNewPasswordAgain = rootView.findViewById(id);
      if (textInputLayoutProfileDataNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.textInputLayoutProfileDataOldPassword;
      TextInputLayout textInputLayoutProfileDataOldPassword = rootView.findViewById(id);
      if (textInputLayoutProfileDataOldPassword == null) {
        break missingId;
      }

      // The toolbar is required too, even though no field keeps it.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. The root cast here throws
      // ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new FragmentProfilePasswordBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonProfileDataConfirmAction, editTextProfileDataNewPassword,
          editTextProfileDataNewPasswordAgain, editTextProfileDataOldPassword, resetPasswordButton,
          textInputLayoutProfileDataNewPassword, textInputLayoutProfileDataNewPasswordAgain,
          textInputLayoutProfileDataOldPassword, toolbar);
    }
    // Reached only after a break. It converts the id to package:type/entry form so the exception
    // names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
