/*
 * Holds the views of a notification settings screen: eight checkboxes arranged as email and push
 * pairs for four topics. The static bind method looks up each checkbox, plus the app bar and
 * toolbar, by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, and otherwise passes everything to the constructor. getRoot returns the root
 * CoordinatorLayout.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.beldavik.apilates.R;

/**
 * Fields are final and non-null, set once from views that bind has already confirmed exist.
 */
public final class FragmentProfileNotificationsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * One of eight AppCompatCheckBox fields. Each topic (cancel, promo, purchase confirm, queue) has
   * an Email and a Push box with separate ids, so the two channels are independent views.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxProfileNotificationsCancelEmail;

  @NonNull
  public final AppCompatCheckBox checkBoxProfileNotificationsCancelPush;

  @NonNull
  public final AppCompatCheckBox checkBoxProfileNotificationsPromoEmail;

  @NonNull
  public final AppCompatCheckBox checkBoxProfileNotificationsPromoPush;

  @NonNull
  public final AppCompatCheckBox checkBoxProfileNotificationsPurchaseConfirmEmail;

  @NonNull
  public final AppCompatCheckBox checkBoxProfileNotificationsPurchaseConfirmPush;

  @NonNull
  public final AppCompatCheckBox checkBoxProfileNotificationsQueueEmail;

  @NonNull
  public final AppCompatCheckBox checkBoxProfileNotificationsQueuePush;

  /**
   * All eight checkbox parameters share one type and are matched by position. Reordering them here
   * or in bind still compiles but swaps which box a field refers to, for instance exchanging the
   * email and push boxes of a topic.
   */
  public FragmentProfileNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatCheckBox checkBoxProfileNotificationsCancelEmail,
      @NonNull AppCompatCheckBox checkBoxProfileNotificationsCancelPush,
      @NonNull AppCompatCheckBox checkBoxProfileNotificationsPromoEmail,
      @NonNull AppCompatCheckBox checkBoxProfileNotificationsPromoPush,
      @NonNull AppCompatCheckBox checkBoxProfileNotificationsPurchaseConfirmEmail,
      @NonNull AppCompatCheckBox checkBoxProfileNotificationsPurchaseConfirmPush,
      @NonNull AppCompatCheckBox checkBoxProfileNotificationsQueueEmail,
      @NonNull AppCompatCheckBox checkBoxProfileNotificationsQueuePush, @NonNull Toolbar toolbar) {
    // The app bar and toolbar arguments are not copied into fields; only the root and the
    // checkboxes are.
    this.rootView = rootView;
    this.checkBoxProfileNotificationsCancelEmail = checkBoxProfileNotificationsCancelEmail;
    this.checkBoxProfileNotificationsCancelPush = checkBoxProfileNotificationsCancelPush;
    this.checkBoxProfileNotificationsPromoEmail = checkBoxProfileNotificationsPromoEmail;
    this.checkBoxProfileNotificationsPromoPush = checkBoxProfileNotificationsPromoPush;
    this.checkBoxProfileNotificationsPurchaseConfirmEmail = checkBoxProfileNotificationsPurchaseConfirmEmail;
    this.checkBoxProfileNotificationsPurchaseConfirmPush = checkBoxProfileNotificationsPurchaseConfirmPush;
    this.checkBoxProfileNotificationsQueueEmail = checkBoxProfileNotificationsQueueEmail;
    this.checkBoxProfileNotificationsQueuePush = checkBoxProfileNotificationsQueuePush;
  }

  /**
   * Returns the root that bind received, for attaching the whole settings tree.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated notification layout as rootView, with a CoordinatorLayout at its top.
   */
  @NonNull
  public static FragmentProfileNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing id;
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups go in alphabetical order of id, so this order also decides which missing id gets
      // reported first.
      id = R.id.checkBoxProfileNotificationsCancelEmail;
      AppCompatCheckBox checkBoxProfileNotificationsCancelEmail = rootView.findViewById(id);
      if (checkBoxProfileNotificationsCancelEmail == null) {
        break missingId;
      }

      id = R.id.checkBoxProfileNotificationsCancelPush;
      AppCompatCheckBox checkBoxProfileNotificationsCancelPush = rootView.findViewById(id);
      if (checkBoxProfileNotificationsCancelPush == null) {
        break missingId;
      }

      id = R.id.checkBoxProfileNotificationsPromoEmail;
      AppCompatCheckBox checkBoxProfileNotificationsPromoEmail = rootView.findViewById(id);
      if (checkBoxProfileNotificationsPromoEmail == null) {
        break missingId;
      }

      id = R.id.checkBoxProfileNotificationsPromoPush;
      AppCompatCheckBox checkBoxProfileNotificationsPromoPush = rootView.findViewById(id);
      if (checkBoxProfileNotificationsPromoPush == null) {
        break missingId;
      }

      id = R.id.checkBoxProfileNotificationsPurchaseConfirmEmail;
      AppCompatCheckBox checkBoxProfileNotificationsPurchaseConfirmEmail = rootView.findViewById(id);
      if (checkBoxProfileNotificationsPurchaseConfirmEmail == null) {
        break missingId;
      }

      id = R.id.checkBoxProfileNotificationsPurchaseConfirmPush;
      AppCompatCheckBox checkBoxProfileNotificationsPurchaseConfirmPush = rootView.findViewById(id);
      if (checkBoxProfileNotificationsPurchaseConfirmPush == null) {
        break missingId;
      }

      id = R.id.checkBoxProfileNotificationsQueueEmail;
      AppCompatCheckBox checkBoxProfileNotificationsQueueEmail = rootView.findViewById(id);
      if (checkBoxProfileNotificationsQueueEmail == null) {
        break missingId;
      }

      id = R.id.checkBoxProfileNotificationsQueuePush;
      AppCompatCheckBox checkBoxProfileNotificationsQueuePush = rootView.findViewById(id);
      if (checkBoxProfileNotificationsQueuePush == null) {
        break missingId;
      }

      // The toolbar must be present as well, so a layout without one makes bind throw.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here, after all lookups have passed, so a root of the wrong type ends in
      // ClassCastException rather than the missing-view message.
      return new FragmentProfileNotificationsBinding((CoordinatorLayout) rootView, appBarLayout,
          checkBoxProfileNotificationsCancelEmail, checkBoxProfileNotificationsCancelPush,
          checkBoxProfileNotificationsPromoEmail, checkBoxProfileNotificationsPromoPush,
          checkBoxProfileNotificationsPurchaseConfirmEmail,
          checkBoxProfileNotificationsPurchaseConfirmPush,
          checkBoxProfileNotificationsQueueEmail, checkBoxProfileNotificationsQueuePush, toolbar);
    }
    // getResourceName yields the id in package:type/entry form. If both the push box for the queue
    // topic and the toolbar are missing, only checkBoxProfileNotificationsQueuePush is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
