/*
 * Binds the views of a layout whose root is a CoordinatorLayout into one object, so callers can
 * reach each child view without doing their own lookups. The static bind method looks up every
 * required id under the given root in a fixed order. It stops at the first id it cannot find and
 * throws an exception naming that id; otherwise it passes all the found views to the constructor.
 * The constructor keeps the root and nine child views as final fields, and getRoot hands back the
 * same root object that bind received.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.beldavik.apilates.R;

/**
 * Instances never change after construction: every field is final and assigned once, and the
 * non-null annotations hold because bind builds an instance only after every lookup has succeeded.
 */
public final class FragmentCenterItemBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonCenterItemBuy;

  @NonNull
  public final Chip chipCenterItemHighlighted;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageViewCenterItemAvatar;

  @NonNull
  public final TextView textViewCenterItemDeliverMethods;

  @NonNull
  public final TextView textViewCenterItemDescription;

  @NonNull
  public final TextView textViewCenterItemPrice;

  @NonNull
  public final TextView textViewCenterItemTitle;

  @NonNull
  public final ImageView viewCenterItemConfirmSeparator;

  /**
   * The parameters after rootView follow the alphabetical order of the view ids, which is also the
   * order in which bind looks them up. The constructor assigns the arguments without checking
   * them, so a direct call with a null argument would break the fields' non-null promise.
   */
  public FragmentCenterItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonCenterItemBuy,
      @NonNull Chip chipCenterItemHighlighted,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageViewCenterItemAvatar,
      @NonNull NestedScrollView nestedScrollViewCenterItemContainer,
      @NonNull TextView textViewCenterItemDeliverMethods,
      @NonNull TextView textViewCenterItemDescription, @NonNull TextView textViewCenterItemPrice,
      @NonNull TextView textViewCenterItemTitle, @NonNull Toolbar toolbar,
      @NonNull ImageView viewCenterItemConfirmSeparator) {
    this.rootView = rootView;
    this.buttonCenterItemBuy = buttonCenterItemBuy;
    this.chipCenterItemHighlighted = chipCenterItemHighlighted;
    this.collapsingToolbar = collapsingToolbar;
    this.imageViewCenterItemAvatar = imageViewCenterItemAvatar;
    this.textViewCenterItemDeliverMethods = textViewCenterItemDeliverMethods;
    this.textViewCenterItemDescription = textViewCenterItemDescription;
    this.textViewCenterItemPrice = textViewCenterItemPrice;
    this.textViewCenterItemTitle = textViewCenterItemTitle;
    this.viewCenterItemConfirmSeparator = viewCenterItemConfirmSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's top view itself, because it is cast to CoordinatorLayout.
   * findViewById searches rootView and all of its descendants, and returns null when no view
   * carries the id.
   */
  @NonNull
  public static FragmentCenterItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the failure path after the block can name
    // exactly the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and full success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonCenterItemBuy;
      // findViewById is generic, so if a view with this id exists but is not a MaterialButton,
      // this assignment throws ClassCastException instead of reaching the missing-id path.
      MaterialButton buttonCenterItemBuy = rootView.findViewById(id);
      if (buttonCenterItemBuy == null) {
        break missingId;
      }

      id = R.id.chipCenterItemHighlighted;
      Chip chipCenterItemHighlighted = rootView.findViewById(id);
      if (chipCenterItemHighlighted == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, but only after the four lookups above have passed, because a missing view among them
      // breaks out first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageViewCenterItemAvatar;
      ImageView imageViewCenterItemAvatar = rootView.findViewById(id);
      if (imageViewCenterItemAvatar == null) {
        break missingId;
      }

      // The scroll container, the app bar and the toolbar must all be present for bind to succeed,
      // even though no field of this class exposes them.
      id = R.id.nestedScrollViewCenterItemContainer;
      NestedScrollView nestedScrollViewCenterItemContainer = rootView.findViewById(id);
      if (nestedScrollViewCenterItemContainer == null) {
        break missingId;
      }

      id = R.id.textViewCenterItemDeliverMethods;
      TextView textViewCenterItemDeliverMethods = rootView.findViewById(id);
      if (textViewCenterItemDeliverMethods == null) {
        break missingId;
      }

      id = R.id.textViewCenterItemDescription;
      TextView textViewCenterItemDescription = rootView.findViewById(id);
      if (textViewCenterItemDescription == null) {
        break missingId;
      }

      id = R.id.textViewCenterItemPrice;
      TextView textViewCenterItemPrice = rootView.findViewById(id);
      if (textViewCenterItemPrice == null) {
        break missingId;
      }

      id = R.id.textViewCenterItemTitle;
      TextView textViewCenterItemTitle = rootView.findViewById(id);
      if (textViewCenterItemTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCenterItemConfirmSeparator;
      ImageView viewCenterItemConfirmSeparator = rootView.findViewById(id);
      if (viewCenterItemConfirmSeparator == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as coordinatorLayout, and both are
      // cast to CoordinatorLayout.
      return new FragmentCenterItemBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonCenterItemBuy, chipCenterItemHighlighted, collapsingToolbar, coordinatorLayout,
          imageViewCenterItemAvatar, nestedScrollViewCenterItemContainer,
          textViewCenterItemDeliverMethods, textViewCenterItemDescription, textViewCenterItemPrice,
          textViewCenterItemTitle, toolbar, viewCenterItemConfirmSeparator);
    }
    // Example: if R.id.textViewCenterItemPrice is absent, id still holds that value here, and
    // getResourceName turns it into a name of the form package:type/entry that ends in
    // id/textViewCenterItemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and no partly built binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
