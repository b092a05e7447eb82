/*
 * Collects the payment layout's views from an already inflated tree into one object, so callers
 * use typed fields instead of repeated findViewById calls. The static bind looks up each required
 * view by resource ID under a given root and stops at the first one that is absent. The
 * constructor then keeps twenty-one of the twenty-nine views it is handed. Two of the kept fields
 * hold nested bindings built from sub-layouts rather than plain views. All fields are final, so a
 * binding always refers to the tree it was built from, and getRoot returns the CoordinatorLayout
 * that bind was given.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.beldavik.apilates.R;

/**
 * Holds the payment screen views found once by bind. Fields are named after their layout IDs.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to CoordinatorLayout, so a root of any other type
   * ends in a ClassCastException rather than a binding.
   */
  public final CoordinatorLayout rootView;

  public final MaterialButton buttonSuscriptionPaymentReceipt;

  public final MaterialCardView cardViewSuscriptionPaymentCenterItem;

  /**
   * Holds the view found under centerItemRowSuscriptionPaymentCenterItem, wrapped in its own
   * binding, so the row's inner views are reached through this object rather than through a bare
   * View.
   */
  public final RowCenterItemLineBinding centerItemRowSuscriptionPaymentCenterItem;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ExtendedFloatingActionButton fabPay;

  public final ImageView imageViewSuscriptionPaymentCreated;

  public final ImageView imageViewSuscriptionPaymentPaid;

  public final ImageView imageViewSuscriptionPaymentRefunded;

  /**
   * Holds the view found under purchaseRowSuscriptionPaymentPurchaseCard, wrapped in a
   * RowPurchaseBinding in the same way as the center item row.
   */
  public final RowPurchaseBinding purchaseRowSuscriptionPaymentPurchaseCard;

  /**
   * Only the refunded row is kept. The created and paid rows are looked up by bind and must exist,
   * but the constructor drops them, so they cannot be reached through this binding.
   */
  public final TableRow tableRowSuscriptionPaymentRefunded;

  public final TextView textViewSuscriptionPaymentCreated;

  public final TextView textViewSuscriptionPaymentInfoAddress;

  public final TextView textViewSuscriptionPaymentInfoCIF;

  public final TextView textViewSuscriptionPaymentInfoPhone;

  public final TextView textViewSuscriptionPaymentInfoSL;

  public final TextView textViewSuscriptionPaymentInfoTitle;

  public final TextView textViewSuscriptionPaymentPaid;

  public final TextView textViewSuscriptionPaymentPaymentMethod;

  public final TextView textViewSuscriptionPaymentPrice;

  public final TextView textViewSuscriptionPaymentRefunded;

  /**
   * Takes every view bind found, in the same order as the lookups, and stores only the ones that
   * have a field. The constructor accepts and then discards appBarLayout, cardSubscriptionPayment,
   * cardSubscriptionPaymentInfo, containerSubscriptionPaymentStatus, coordinatorLayout,
   * tableRowSubscriptionPaymentCreated, tableRowSubscriptionPaymentPaid and toolbar. It checks
   * nothing itself, so non-null fields are guaranteed only when it is reached through bind.
   */
  public FragmentPaymentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      MaterialButton buttonReceipt, MaterialCardView cardSubscriptionPayment,
      MaterialCardView cardSubscriptionPaymentCenterItem,
      MaterialCardView cardSubscriptionPaymentInfo,
      RowCenterItemLineBinding centerItemRowSubscriptionPaymentCenterItem,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout containerSubscriptionPaymentStatus,
      CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton fabPay,
      ImageView imageViewSubscriptionPaymentCreated, ImageView imageViewSubscriptionPaymentPaid,
      ImageView imageViewSubscriptionPaymentRefunded,
      RowPurchaseBinding purchaseRowSubscriptionPaymentPurchaseCard,
      TableRow tableRowSubscriptionPaymentCreated, TableRow tableRowSubscriptionPaymentPaid,
      TableRow tableRowSubscriptionPaymentRefunded, TextView textViewSubscriptionPaymentCreated,
      TextView textViewSubscriptionPaymentInfoAddress,
      TextView textViewSubscriptionPaymentInfoCIF,
      TextView textViewSubscriptionPaymentInfoPhone, TextView textViewSubscriptionPaymentInfoSL,
      TextView textViewSubscriptionPaymentInfoTitle, TextView textViewSubscriptionPaymentPaid,
      TextView textViewSubscriptionPaymentPaymentMethod,
      TextView textViewSubscriptionPaymentPrice, TextView textViewSubscriptionPaymentRefunded,
      Toolbar toolbar) {
    this.rootView = rootView;
    // Each parameter goes to the field named after the same layout ID, even where the parameter
    // and field names are spelled differently.
    this.buttonSuscriptionPaymentReceipt = buttonReceipt;
    this.cardViewSuscriptionPaymentCenterItem = cardSubscriptionPaymentCenterItem;
    this.centerItemRowSuscriptionPaymentCenterItem = centerItemRowSubscriptionPaymentCenterItem;
    this.collapsingToolbar = collapsingToolbar;
    this.fabPay = fabPay;
    this.imageViewSuscriptionPaymentCreated = imageViewSubscriptionPaymentCreated;
    this.imageViewSuscriptionPaymentPaid = imageViewSubscriptionPaymentPaid;
    this.imageViewSuscriptionPaymentRefunded = imageViewSubscriptionPaymentRefunded;
    this.purchaseRowSuscriptionPaymentPurchaseCard = purchaseRowSubscriptionPaymentPurchaseCard;
    this.tableRowSuscriptionPaymentRefunded = tableRowSubscriptionPaymentRefunded;
    this.textViewSuscriptionPaymentCreated = textViewSubscriptionPaymentCreated;
    this.textViewSuscriptionPaymentInfoAddress = textViewSubscriptionPaymentInfoAddress;
    this.textViewSuscriptionPaymentInfoCIF = textViewSubscriptionPaymentInfoCIF;
    this.textViewSuscriptionPaymentInfoPhone = textViewSubscriptionPaymentInfoPhone;
    this.textViewSuscriptionPaymentInfoSL = textViewSubscriptionPaymentInfoSL;
    this.textViewSuscriptionPaymentInfoTitle = textViewSubscriptionPaymentInfoTitle;
    this.textViewSuscriptionPaymentPaid = textViewSubscriptionPaymentPaid;
    this.textViewSuscriptionPaymentPaymentMethod = textViewSubscriptionPaymentPaymentMethod;
    this.textViewSuscriptionPaymentPrice = textViewSubscriptionPaymentPrice;
    this.textViewSuscriptionPaymentRefunded = textViewSubscriptionPaymentRefunded;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an inflated tree by searching under rootView for each required ID in a
   * fixed order. A lookup that returns null leaves the labeled block early, with id still holding
   * that lookup's ID, and no later view is looked up. The constructor is reached only when every
   * lookup succeeded, so every stored view is non-null. If a view is found under an ID but belongs
   * to another class, the cast throws ClassCastException instead.
   */
  public static FragmentPaymentBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonSuscriptionPaymentReceipt;
      MaterialButton buttonReceipt = (MaterialButton) rootView.findViewById(id);
      if (buttonReceipt == null) {
        break missingId;
      }

      id = R.id.cardViewSuscriptionPayment;
      MaterialCardView cardSubscriptionPayment = (MaterialCardView) rootView.findViewById(id);
      if (cardSubscriptionPayment == null) {
        break missingId;
      }

      id = R.id.cardViewSuscriptionPaymentCenterItem;
      MaterialCardView cardSubscriptionPaymentCenterItem = (MaterialCardView) rootView.findViewById(id);
      if (cardSubscriptionPaymentCenterItem == null) {
        break missingId;
      }

      id = R.id.cardViewSuscriptionPaymentInfo;
      MaterialCardView cardSubscriptionPaymentInfo = (MaterialCardView) rootView.findViewById(id);
      if (cardSubscriptionPaymentInfo == null) {
        break missingId;
      }

      // The row is fetched as a plain View and handed to the nested binding only after the null
      // check, so the nested bind never receives null.
      id = R.id.centerItemRowSuscriptionPaymentCenterItem;
      View centerItemRowSubscriptionPaymentCenterItem = rootView.findViewById(id);
      if (centerItemRowSubscriptionPaymentCenterItem == null) {
        break missingId;
      }
      // The constructor stores this nested binding, not the bare row view.
      RowCenterItemLineBinding centerItemRowBinding = RowCenterItemLineBinding.bind(centerItemRowSubscriptionPaymentCenterItem);

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.containerSuscriptionPaymentStatus;
      LinearLayout containerSubscriptionPaymentStatus = (LinearLayout) rootView.findViewById(id);
      if (containerSubscriptionPaymentStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id still holds the container's ID here. A root
      // of the wrong type surfaces as a ClassCastException, not as the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fabPay;
      ExtendedFloatingActionButton fabPay = (ExtendedFloatingActionButton) rootView.findViewById(id);
      if (fabPay == null) {
        break missingId;
      }

      id = R.id.imageViewSuscriptionPaymentCreated;
      ImageView imageViewSubscriptionPaymentCreated = (ImageView) rootView.findViewById(id);
      if (imageViewSubscriptionPaymentCreated == null) {
        break missingId;
      }

      id = R.id.imageViewSuscriptionPaymentPaid;
      ImageView imageViewSubscriptionPaymentPaid = (ImageView) rootView.findViewById(id);
      if (imageViewSubscriptionPaymentPaid == null) {
        break missingId;
      }

      id = R.id.imageViewSuscriptionPaymentRefunded;
      ImageView imageViewSubscriptionPaymentRefunded = (ImageView) rootView.findViewById(id);
      if (imageViewSubscriptionPaymentRefunded == null) {
        break missingId;
      }

      id = R.id.purchaseRowSuscriptionPaymentPurchaseCard;
      View purchaseRowSubscriptionPaymentPurchaseCard = rootView.findViewById(id);
      if (purchaseRowSubscriptionPaymentPurchaseCard == null) {
        break missingId;
      }
      // As with the center item row, the constructor keeps the wrapping binding and drops the
      // found view.
      RowPurchaseBinding purchaseRowBinding = RowPurchaseBinding.bind(purchaseRowSubscriptionPaymentPurchaseCard);

      // This view is checked for presence even though the constructor does not keep it, so a
      // layout without it makes bind fail.
      id = R.id.tableRowSuscriptionPaymentCreated;
      TableRow tableRowSubscriptionPaymentCreated = (TableRow) rootView.findViewById(id);
      if (tableRowSubscriptionPaymentCreated == null) {
        break missingId;
      }

      id = R.id.tableRowSuscriptionPaymentPaid;
      TableRow tableRowSubscriptionPaymentPaid = (TableRow) rootView.findViewById(id);
      if (tableRowSubscriptionPaymentPaid == null) {
        break missingId;
      }

      id = R.id.tableRowSuscriptionPaymentRefunded;
      TableRow tableRowSubscriptionPaymentRefunded = (TableRow) rootView.findViewById(id);
      if (tableRowSubscriptionPaymentRefunded == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentCreated;
      TextView textViewSubscriptionPaymentCreated = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentCreated == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentInfoAddress;
      TextView textViewSubscriptionPaymentInfoAddress = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentInfoAddress == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentInfoCIF;
      TextView textViewSubscriptionPaymentInfoCIF = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentInfoCIF == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentInfoPhone;
      TextView textViewSubscriptionPaymentInfoPhone = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentInfoPhone == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentInfoSL;
      TextView textViewSubscriptionPaymentInfoSL = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentInfoSL == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentInfoTitle;
      TextView textViewSubscriptionPaymentInfoTitle = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentInfoTitle == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentPaid;
      TextView textViewSubscriptionPaymentPaid = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentPaid == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentPaymentMethod;
      TextView textViewSubscriptionPaymentPaymentMethod = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentPrice;
      TextView textViewSubscriptionPaymentPrice = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentPrice == null) {
        break missingId;
      }

      id = R.id.textViewSuscriptionPaymentRefunded;
      TextView textViewSubscriptionPaymentRefunded = (TextView) rootView.findViewById(id);
      if (textViewSubscriptionPaymentRefunded == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object already held in coordinatorLayout,
      // so the stored root and the discarded coordinatorLayout argument are identical.
      return new FragmentPaymentBinding((CoordinatorLayout) rootView, appBarLayout, buttonReceipt,
          cardSubscriptionPayment, cardSubscriptionPaymentCenterItem, cardSubscriptionPaymentInfo,
          centerItemRowBinding, collapsingToolbar, containerSubscriptionPaymentStatus,
          coordinatorLayout, fabPay, imageViewSubscriptionPaymentCreated,
          imageViewSubscriptionPaymentPaid, imageViewSubscriptionPaymentRefunded,
          purchaseRowBinding, tableRowSubscriptionPaymentCreated, tableRowSubscriptionPaymentPaid,
          tableRowSubscriptionPaymentRefunded, textViewSubscriptionPaymentCreated,
          textViewSubscriptionPaymentInfoAddress, textViewSubscriptionPaymentInfoCIF,
          textViewSubscriptionPaymentInfoPhone, textViewSubscriptionPaymentInfoSL,
          textViewSubscriptionPaymentInfoTitle, textViewSubscriptionPaymentPaid,
          textViewSubscriptionPaymentPaymentMethod, textViewSubscriptionPaymentPrice,
          textViewSubscriptionPaymentRefunded, toolbar);
    }
    // Example: if every view up to containerSuscriptionPaymentStatus exists but fabPay does not,
    // id equals R.id.fabPay here, and the message names fabPay's resource. None of the image, row
    // or text views after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown explicitly with the resource name in its message, so a missing
    // required view surfaces as a NullPointerException at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
