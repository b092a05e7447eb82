/*
 * Binds the message-detail layout: a LinearLayout holding a chip group, a sender image, four text
 * views for date, message, sender and title, and a toolbar. bind checks all seven IDs in order and
 * stops at the first absent one. When every ID is found, the constructor stores each view in a
 * final field. FragmentInboxMessageBinding calls bind on a view found inside its larger tree;
 * lookups start at the given root, so only that subtree is searched.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.beldavik.apilates.R;

public final class FragmentInboxMessageDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroupRowInboxMessageDetail;

  @NonNull
  public final ImageView imageViewInboxMessageDetailSender;

  @NonNull
  public final TextView textViewInboxMessageDetailDate;

  @NonNull
  public final TextView textViewInboxMessageDetailMessage;

  @NonNull
  public final TextView textViewInboxMessageDetailSender;

  @NonNull
  public final TextView textViewInboxMessageDetailTitle;

  /**
   * Looked up by R.id.toolbar within this binding's own root only, so when nested it is the
   * detail's toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters and fields are named after the layout IDs.
   */
  public FragmentInboxMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroupRowInboxMessageDetail,
      @NonNull ImageView imageViewInboxMessageDetailSender,
      @NonNull TextView textViewInboxMessageDetailDate,
      @NonNull TextView textViewInboxMessageDetailMessage,
      @NonNull TextView textViewInboxMessageDetailSender,
      @NonNull TextView textViewInboxMessageDetailTitle, @NonNull Toolbar toolbar) {
    // Every argument is kept in a field, so all seven child views are reachable from the binding
    // without further lookups.
    this.rootView = rootView;
    this.chipGroupRowInboxMessageDetail = chipGroupRowInboxMessageDetail;
    this.imageViewInboxMessageDetailSender = imageViewInboxMessageDetailSender;
    this.textViewInboxMessageDetailDate = textViewInboxMessageDetailDate;
    this.textViewInboxMessageDetailMessage = textViewInboxMessageDetailMessage;
    this.textViewInboxMessageDetailSender = textViewInboxMessageDetailSender;
    this.textViewInboxMessageDetailTitle = textViewInboxMessageDetailTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the labeled-block pattern: id is set before each lookup, a null breaks out, and the
   * exception names that ID. Example: if only the date text view is missing, the chip group and
   * sender image pass, id becomes R.id.textViewInboxMessageDetailDate, and the message names it.
   * The remaining IDs are not checked.
   */
  @NonNull
  public static FragmentInboxMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chipGroupRowInboxMessageDetail;
      ChipGroup chipGroupRowInboxMessageDetail = rootView.findViewById(id);
      if (chipGroupRowInboxMessageDetail == null) {
        break missingId;
      }

      id = R.id.imageViewInboxMessageDetailSender;
      ImageView imageViewInboxMessageDetailSender = rootView.findViewById(id);
      if (imageViewInboxMessageDetailSender == null) {
        break missingId;
      }

      id = R.id.textViewInboxMessageDetailDate;
      TextView textViewInboxMessageDetailDate = rootView.findViewById(id);
      if (textViewInboxMessageDetailDate == null) {
        break missingId;
      }

      id = R.id.textViewInboxMessageDetailMessage;
      TextView textViewInboxMessageDetailMessage = rootView.findViewById(id);
      if (textViewInboxMessageDetailMessage == null) {
        break missingId;
      }

      id = R.id.textViewInboxMessageDetailSender;
      TextView textViewInboxMessageDetailSender = rootView.findViewById(id);
      if (textViewInboxMessageDetailSender == null) {
        break missingId;
      }

      id = R.id.textViewInboxMessageDetailTitle;
      TextView textViewInboxMessageDetailTitle = rootView.findViewById(id);
      if (textViewInboxMessageDetailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException only
      // after every child is found.
      return new FragmentInboxMessageDetailBinding((LinearLayout) rootView,
          chipGroupRowInboxMessageDetail, imageViewInboxMessageDetailSender,
          textViewInboxMessageDetailDate, textViewInboxMessageDetailMessage,
          textViewInboxMessageDetailSender, textViewInboxMessageDetailTitle, toolbar);
    }
    // Builds the message from the resource name of the ID that failed, for example the date text
    // view's name in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
