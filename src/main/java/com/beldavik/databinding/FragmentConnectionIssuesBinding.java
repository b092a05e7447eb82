/*
 * Binds a layout whose root is a LinearLayout and exposes a status button, an image, a retry
 * button and a message text view as final fields. bind finds each view by id under the root and
 * stops with a NullPointerException at the first id that is missing. Otherwise it builds the
 * binding, and getRoot returns the root.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

public final class FragmentConnectionIssuesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view whose layout id is buttonConnectionIssueStatus. The field name differs from the
   * id, so search for that id when you edit the layout.
   */
  @NonNull
  public final MaterialButton statusButton;

  @NonNull
  public final ImageView imageViewConnectionIssue;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView textViewConnectionIssueMessage;

  public FragmentConnectionIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonConnectionIssueStatus,
      @NonNull ImageView imageViewConnectionIssue, @NonNull MaterialButton retryButton,
      @NonNull TextView textViewConnectionIssueMessage) {
    this.rootView = rootView;
    this.statusButton = buttonConnectionIssueStatus;
    this.imageViewConnectionIssue = imageViewConnectionIssue;
    this.retryButton = retryButton;
    this.textViewConnectionIssueMessage = textViewConnectionIssueMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionIssuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are absent; here the status
      // button is tried first.
      id = R.id.buttonConnectionIssueStatus;
      MaterialButton buttonConnectionIssueStatus = rootView.findViewById(id);
      if (buttonConnectionIssueStatus == null) {
        break missingId;
      }

      id = R.id.imageViewConnectionIssue;
      ImageView imageViewConnectionIssue = rootView.findViewById(id);
      if (imageViewConnectionIssue == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.textViewConnectionIssueMessage;
      TextView textViewConnectionIssueMessage = rootView.findViewById(id);
      if (textViewConnectionIssueMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new FragmentConnectionIssuesBinding((LinearLayout) rootView,
          buttonConnectionIssueStatus, imageViewConnectionIssue, retryButton,
          textViewConnectionIssueMessage);
    }
    // Example: a layout that lacks only R.id.retryButton passes the first two lookups, breaks on
    // the third, and the message names retryButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
