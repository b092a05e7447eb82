/*
 * Gives one object that holds the views of a calendar link screen: four action buttons, an image,
 * a disclaimer and link text, and two scroll containers, one for the enabled state and one for the
 * disabled state. The static bind method looks up every required view under a given root by id, in
 * a fixed order. It throws a NullPointerException naming the first id it cannot find, and
 * otherwise builds the binding through the constructor. getRoot returns the root
 * CoordinatorLayout.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

/**
 * Every field is final and non-null; an instance exists only after bind has found every required
 * id.
 */
public final class FragmentProfileCalendarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonProfileCalendarAddGoogleCalendar;

  @NonNull
  public final MaterialButton buttonProfileCalendarCopy;

  @NonNull
  public final MaterialButton buttonProfileCalendarDisable;

  @NonNull
  public final MaterialButton buttonProfileCalendarEnable;

  /**
   * Bound to the view with the plain id imageView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewProfileCalendarEnableGoogleCalendarDisclaimer;

  /**
   * The text view that shows the link; bound from id textViewProfileCalendarLink.
   */
  @NonNull
  public final TextView textViewProfileCalendarLink;

  /**
   * One of two separate NestedScrollView containers; both must exist in the layout at the same
   * time for bind to succeed.
   */
  @NonNull
  public final NestedScrollView viewProfileLinkDisabled;

  @NonNull
  public final NestedScrollView viewProfileLinkEnabled;

  /**
   * Arguments are matched by position. The four MaterialButton and five TextView parameters sit
   * side by side, so swapping two of the same type compiles and binds the wrong view.
   */
  public FragmentProfileCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton buttonProfileCalendarAddGoogleCalendar,
      @NonNull MaterialButton buttonProfileCalendarCopy,
      @NonNull MaterialButton buttonProfileCalendarDisable,
      @NonNull MaterialButton buttonProfileCalendarEnable,
      @NonNull MaterialCardView cardViewProfileCalendarEnableLinkContainer,
      @NonNull ImageView imageView,
      @NonNull TextView textViewProfileCalendarEnableGoogleCalendarDisclaimer,
      @NonNull TextView textViewProfileCalendarEnableSubtitle,
      @NonNull TextView textViewProfileCalendarGet, @NonNull TextView textViewProfileCalendarGet2,
      @NonNull TextView textViewProfileCalendarLink, @NonNull Toolbar toolbar,
      @NonNull NestedScrollView viewProfileLinkDisabled,
      @NonNull NestedScrollView viewProfileLinkEnabled) {
    // Only the views listed as fields are copied; the other arguments play no further part once
    // the constructor returns.
    this.rootView = rootView;
    this.buttonProfileCalendarAddGoogleCalendar = buttonProfileCalendarAddGoogleCalendar;
    this.buttonProfileCalendarCopy = buttonProfileCalendarCopy;
    this.buttonProfileCalendarDisable = buttonProfileCalendarDisable;
    this.buttonProfileCalendarEnable = buttonProfileCalendarEnable;
    this.imageView = imageView;
    this.textViewProfileCalendarEnableGoogleCalendarDisclaimer = textViewProfileCalendarEnableGoogleCalendarDisclaimer;
    this.textViewProfileCalendarLink = textViewProfileCalendarLink;
    this.viewProfileLinkDisabled = viewProfileLinkDisabled;
    this.viewProfileLinkEnabled = viewProfileLinkEnabled;
  }

  /**
   * Returns the root instance passed to bind, so attaching it brings the whole bound tree along.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated calendar layout with a CoordinatorLayout at its top.
   */
  @NonNull
  public static FragmentProfileCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id set to the missing id; a successful run
    // returns from inside it, so the lines after the block only handle failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonProfileCalendarAddGoogleCalendar;
      MaterialButton buttonProfileCalendarAddGoogleCalendar = rootView.findViewById(id);
      if (buttonProfileCalendarAddGoogleCalendar == null) {
        break missingId;
      }

      id = R.id.buttonProfileCalendarCopy;
      MaterialButton buttonProfileCalendarCopy = rootView.findViewById(id);
      if (buttonProfileCalendarCopy == null) {
        break missingId;
      }

      id = R.id.buttonProfileCalendarDisable;
      MaterialButton buttonProfileCalendarDisable = rootView.findViewById(id);
      if (buttonProfileCalendarDisable == null) {
        break missingId;
      }

      id = R.id.buttonProfileCalendarEnable;
      MaterialButton buttonProfileCalendarEnable = rootView.findViewById(id);
      if (buttonProfileCalendarEnable == null) {
        break missingId;
      }

      // The card is required: if it is absent, bind throws, even though no field keeps it.
      id = R.id.cardViewProfileCalendarEnableLinkContainer;
      MaterialCardView cardViewProfileCalendarEnableLinkContainer = rootView.findViewById(id);
      if (cardViewProfileCalendarEnableLinkContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewProfileCalendarEnableGoogleCalendarDisclaimer;
      TextView textViewProfileCalendarEnableGoogleCalendarDisclaimer = rootView.findViewById(id);
      if (textViewProfileCalendarEnableGoogleCalendarDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewProfileCalendarEnableSubtitle;
      TextView textViewProfileCalendarEnableSubtitle = rootView.findViewById(id);
      if (textViewProfileCalendarEnableSubtitle == null) {
        break missingId;
      }

      // textViewProfileCalendarGet and textViewProfileCalendarGet2 are distinct ids, and each must
      // be present on its own.
      id = R.id.textViewProfileCalendarGet;
      TextView textViewProfileCalendarGet = rootView.findViewById(id);
      if (textViewProfileCalendarGet == null) {
        break missingId;
      }

      id = R.id.textViewProfileCalendarGet2;
      TextView textViewProfileCalendarGet2 = rootView.findViewById(id);
      if (textViewProfileCalendarGet2 == null) {
        break missingId;
      }

      id = R.id.textViewProfileCalendarLink;
      TextView textViewProfileCalendarLink = rootView.findViewById(id);
      if (textViewProfileCalendarLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewProfileLinkDisabled;
      NestedScrollView viewProfileLinkDisabled = rootView.findViewById(id);
      if (viewProfileLinkDisabled == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does control reach the return below.
      id = R.id.viewProfileLinkEnabled;
      NestedScrollView viewProfileLinkEnabled = rootView.findViewById(id);
      if (viewProfileLinkEnabled == null) {
        break missingId;
      }

      // In this file the root is cast only here, after every lookup has passed, so a root of the
      // wrong type throws ClassCastException rather than a missing-view error.
      return new FragmentProfileCalendarBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonProfileCalendarAddGoogleCalendar, buttonProfileCalendarCopy,
          buttonProfileCalendarDisable, buttonProfileCalendarEnable,
          cardViewProfileCalendarEnableLinkContainer, imageView,
          textViewProfileCalendarEnableGoogleCalendarDisclaimer, textViewProfileCalendarEnableSubtitle,
          textViewProfileCalendarGet, textViewProfileCalendarGet2, textViewProfileCalendarLink,
          toolbar, viewProfileLinkDisabled, viewProfileLinkEnabled);
    }
    // getResourceName turns the id into a package:type/entry string. If several views are missing,
    // the first one in lookup order is named, for example buttonProfileCalendarCopy before
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by an exception, never by a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
