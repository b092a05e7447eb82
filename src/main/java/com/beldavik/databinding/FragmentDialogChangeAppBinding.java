/*
 * Binds the change-app dialog layout. bind checks four IDs under a ConstraintLayout root and
 * returns an instance exposing the button and the image, or throws a NullPointerException naming
 * the first missing ID. The title and subtitle text views must be present for bind to succeed.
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

public final class FragmentDialogChangeAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  /**
   * The button and image are stored under the shorter names button and imageView; the title and
   * subtitle parameters are accepted but not kept.
   */
  public FragmentDialogChangeAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDialogChangeApp, @NonNull ImageView imageViewDialogChangeApp,
      @NonNull TextView textViewDialogChangeAppSubtitle,
      @NonNull TextView textViewDialogChangeAppTitle) {
    this.rootView = rootView;
    this.button = buttonDialogChangeApp;
    this.imageView = imageViewDialogChangeApp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks the button, image, subtitle and title in that order; the first null breaks out with id
   * set to that view's ID. The root is cast to ConstraintLayout only after all four are found, so
   * a wrong root type surfaces as ClassCastException last.
   */
  @NonNull
  public static FragmentDialogChangeAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonDialogChangeApp;
      MaterialButton buttonDialogChangeApp = rootView.findViewById(id);
      if (buttonDialogChangeApp == null) {
        break missingId;
      }

      id = R.id.imageViewDialogChangeApp;
      ImageView imageViewDialogChangeApp = rootView.findViewById(id);
      if (imageViewDialogChangeApp == null) {
        break missingId;
      }

      id = R.id.textViewDialogChangeAppSubtitle;
      TextView textViewDialogChangeAppSubtitle = rootView.findViewById(id);
      if (textViewDialogChangeAppSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewDialogChangeAppTitle;
      TextView textViewDialogChangeAppTitle = rootView.findViewById(id);
      if (textViewDialogChangeAppTitle == null) {
        break missingId;
      }

      return new FragmentDialogChangeAppBinding((ConstraintLayout) rootView, buttonDialogChangeApp,
          imageViewDialogChangeApp, textViewDialogChangeAppSubtitle, textViewDialogChangeAppTitle);
    }
    // Converts the failed ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
