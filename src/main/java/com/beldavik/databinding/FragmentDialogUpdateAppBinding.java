/*
 * Binds the update-app dialog layout, a ConstraintLayout holding a button, an image and title and
 * subtitle text views. bind requires all four children and returns a binding that exposes only the
 * button and image. Otherwise it throws a NullPointerException that names the first ID it could
 * not find.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

public final class FragmentDialogUpdateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  /**
   * The parameters buttonDialogUpdateApp and imageViewDialogUpdateApp become the fields button and
   * imageView; the two text views are taken in but not stored.
   */
  public FragmentDialogUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDialogUpdateApp, @NonNull ImageView imageViewDialogUpdateApp,
      @NonNull TextView textViewDialogUpdateAppSubtitle,
      @NonNull TextView textViewDialogUpdateAppTitle) {
    this.rootView = rootView;
    this.button = buttonDialogUpdateApp;
    this.imageView = imageViewDialogUpdateApp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Runs its four lookups in a fixed order, setting id before each one so a break leaves id on the
   * absent view. Example: if only the title is missing, the button, image and subtitle pass, and
   * the message names R.id.textViewDialogUpdateAppTitle.
   */
  @NonNull
  public static FragmentDialogUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonDialogUpdateApp;
      MaterialButton buttonDialogUpdateApp = rootView.findViewById(id);
      if (buttonDialogUpdateApp == null) {
        break missingId;
      }

      id = R.id.imageViewDialogUpdateApp;
      ImageView imageViewDialogUpdateApp = rootView.findViewById(id);
      if (imageViewDialogUpdateApp == null) {
        break missingId;
      }

      id = R.id.textViewDialogUpdateAppSubtitle;
      TextView textViewDialogUpdateAppSubtitle = rootView.findViewById(id);
      if (textViewDialogUpdateAppSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewDialogUpdateAppTitle;
      TextView textViewDialogUpdateAppTitle = rootView.findViewById(id);
      if (textViewDialogUpdateAppTitle == null) {
        break missingId;
      }

      return new FragmentDialogUpdateAppBinding((ConstraintLayout) rootView, buttonDialogUpdateApp,
          imageViewDialogUpdateApp, textViewDialogUpdateAppSubtitle, textViewDialogUpdateAppTitle);
    }
    // Turns the missing numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
