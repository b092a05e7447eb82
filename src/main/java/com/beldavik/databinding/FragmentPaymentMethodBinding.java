/*
 * Binds a layout holding two buttons, a card-entry widget from the Stripe Android library and six
 * text views under a CoordinatorLayout root. bind looks up twelve IDs in a fixed order and throws
 * on the first one that is missing, naming it by resource. The app bar, progress bar and toolbar
 * must be present for bind to succeed. The constructor does not keep them, so none of the three is
 * reachable through this binding's fields.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.stripe.android.view.CardMultilineWidget;
import com.beldavik.apilates.R;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final MaterialButton buttonPaymentMethodAdd;

  public final MaterialButton buttonPaymentMethodUnlink;

  /**
   * bind casts the view found under cardMultilineWidgetMethodAdd to this class, so the layout must
   * declare this widget or a subclass, or bind throws ClassCastException.
   */
  public final CardMultilineWidget cardMultilineWidgetMethodAdd;

  public final TextView textViewPaymentMethodBrand;

  public final TextView textViewPaymentMethodDate;

  public final TextView textViewPaymentMethodDateHint;

  public final TextView textViewPaymentMethodName;

  public final TextView textViewPaymentMethodNumber;

  public final TextView textViewPaymentMethodWarning;

  /**
   * Thirteen views come in and ten are stored. appBarLayout, progressBar and toolbar are dropped
   * after bind has shown that they exist.
   */
  public FragmentPaymentMethodBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      MaterialButton buttonPaymentMethodAdd, MaterialButton buttonPaymentMethodUnlink,
      CardMultilineWidget cardMultilineWidgetMethodAdd, ProgressBar progressBar,
      TextView textViewPaymentMethodBrand, TextView textViewPaymentMethodDate,
      TextView textViewPaymentMethodDateHint, TextView textViewPaymentMethodName,
      TextView textViewPaymentMethodNumber, TextView textViewPaymentMethodWarning, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPaymentMethodAdd = buttonPaymentMethodAdd;
    this.buttonPaymentMethodUnlink = buttonPaymentMethodUnlink;
    this.cardMultilineWidgetMethodAdd = cardMultilineWidgetMethodAdd;
    this.textViewPaymentMethodBrand = textViewPaymentMethodBrand;
    this.textViewPaymentMethodDate = textViewPaymentMethodDate;
    this.textViewPaymentMethodDateHint = textViewPaymentMethodDateHint;
    this.textViewPaymentMethodName = textViewPaymentMethodName;
    this.textViewPaymentMethodNumber = textViewPaymentMethodNumber;
    this.textViewPaymentMethodWarning = textViewPaymentMethodWarning;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Every lookup searches under rootView and is guarded the same way, so the first null result
   * ends the search with id naming that view. The root is never looked up by ID.
   */
  public static FragmentPaymentMethodBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonPaymentMethodAdd;
      MaterialButton buttonPaymentMethodAdd = (MaterialButton) rootView.findViewById(id);
      if (buttonPaymentMethodAdd == null) {
        break missingId;
      }

      id = R.id.buttonPaymentMethodUnlink;
      MaterialButton buttonPaymentMethodUnlink = (MaterialButton) rootView.findViewById(id);
      if (buttonPaymentMethodUnlink == null) {
        break missingId;
      }

      id = R.id.cardMultilineWidgetMethodAdd;
      CardMultilineWidget cardMultilineWidgetMethodAdd = (CardMultilineWidget) rootView.findViewById(id);
      if (cardMultilineWidgetMethodAdd == null) {
        break missingId;
      }

      // The progress bar is required even though no field keeps it, so a layout without
      // progressBar makes bind throw.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodBrand;
      TextView textViewPaymentMethodBrand = (TextView) rootView.findViewById(id);
      if (textViewPaymentMethodBrand == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodDate;
      TextView textViewPaymentMethodDate = (TextView) rootView.findViewById(id);
      if (textViewPaymentMethodDate == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodDateHint;
      TextView textViewPaymentMethodDateHint = (TextView) rootView.findViewById(id);
      if (textViewPaymentMethodDateHint == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodName;
      TextView textViewPaymentMethodName = (TextView) rootView.findViewById(id);
      if (textViewPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodNumber;
      TextView textViewPaymentMethodNumber = (TextView) rootView.findViewById(id);
      if (textViewPaymentMethodNumber == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodWarning;
      TextView textViewPaymentMethodWarning = (TextView) rootView.findViewById(id);
      if (textViewPaymentMethodWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after all twelve lookups have succeeded. A root of
      // another type therefore throws ClassCastException only when every view was found.
      return new FragmentPaymentMethodBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonPaymentMethodAdd, buttonPaymentMethodUnlink, cardMultilineWidgetMethodAdd,
          progressBar, textViewPaymentMethodBrand, textViewPaymentMethodDate,
          textViewPaymentMethodDateHint, textViewPaymentMethodName, textViewPaymentMethodNumber,
          textViewPaymentMethodWarning, toolbar);
    }
    // Example: if buttonPaymentMethodUnlink is missing, the app bar and add button were already
    // found and id was just set to R.id.buttonPaymentMethodUnlink. The message ends with that
    // resource's name, and the card widget and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
