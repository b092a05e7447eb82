/*
 * Wraps an inflated view tree whose root must be a CoordinatorLayout and gives typed references to
 * its header card, image, title and description texts, scroll view and two lists. A caller passes
 * the root to bind. bind looks up each required ID in turn and throws as soon as one is absent;
 * otherwise it builds the binding through the constructor, and getRoot later hands back that same
 * root. The binding holds only references and reads no state from the views.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

/**
 * Instances are fixed holders: every field is final and assigned once in the constructor, so a
 * re-inflated layout needs a new call to bind.
 */
public final class FragmentActivityGroupBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardActivityGroupHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarFeedServicesDetails;

  @NonNull
  public final ImageView imageViewActivityGroupImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewSlideDetailsActivities;

  @NonNull
  public final RecyclerView recyclerViewSlideDetailsProfessionals;

  @NonNull
  public final TextView textViewActivityGroupDescription;

  @NonNull
  public final TextView textViewActivityGroupTitle;

  /**
   * Takes every view that bind found, plus the root twice, as rootView and as coordinatorLayout,
   * which are the same object when called from bind; it performs no lookups or checks of its own,
   * so a direct caller must supply real views itself.
   */
  public FragmentActivityGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cardActivityGroupHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbarFeedServicesDetails,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageViewActivityGroupImage, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewSlideDetailsActivities,
      @NonNull RecyclerView recyclerViewSlideDetailsProfessionals,
      @NonNull TextView textViewActivityGroupDescription,
      @NonNull TextView textViewActivityGroupTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardActivityGroupHeader = cardActivityGroupHeader;
    this.collapsingToolbarFeedServicesDetails = collapsingToolbarFeedServicesDetails;
    this.imageViewActivityGroupImage = imageViewActivityGroupImage;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewSlideDetailsActivities = recyclerViewSlideDetailsActivities;
    this.recyclerViewSlideDetailsProfessionals = recyclerViewSlideDetailsProfessionals;
    this.textViewActivityGroupDescription = textViewActivityGroupDescription;
    this.textViewActivityGroupTitle = textViewActivityGroupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants for each ID in a fixed order, and the first lookup that
   * returns null ends the labeled block with id still holding that ID. For example, if both
   * cardActivityGroupHeader and toolbar are missing, the card is checked first, so the exception
   * names only the card.
   */
  @NonNull
  public static FragmentActivityGroupBinding bind(@NonNull View rootView) {
    // Left unassigned here; every break follows an assignment, which is what lets the code after
    // the block read id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardActivityGroupHeader;
      MaterialCardView cardActivityGroupHeader = rootView.findViewById(id);
      if (cardActivityGroupHeader == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarFeedServicesDetails;
      CollapsingToolbarLayout collapsingToolbarFeedServicesDetails = rootView.findViewById(id);
      if (collapsingToolbarFeedServicesDetails == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a CoordinatorLayout
      // fails here with ClassCastException, but only after the app bar, card and collapsing
      // toolbar were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageViewActivityGroupImage;
      ImageView imageViewActivityGroupImage = rootView.findViewById(id);
      if (imageViewActivityGroupImage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSlideDetailsActivities;
      RecyclerView recyclerViewSlideDetailsActivities = rootView.findViewById(id);
      if (recyclerViewSlideDetailsActivities == null) {
        break missingId;
      }

      id = R.id.recyclerViewSlideDetailsProfessionals;
      RecyclerView recyclerViewSlideDetailsProfessionals = rootView.findViewById(id);
      if (recyclerViewSlideDetailsProfessionals == null) {
        break missingId;
      }

      id = R.id.textViewActivityGroupDescription;
      TextView textViewActivityGroupDescription = rootView.findViewById(id);
      if (textViewActivityGroupDescription == null) {
        break missingId;
      }

      id = R.id.textViewActivityGroupTitle;
      TextView textViewActivityGroupTitle = rootView.findViewById(id);
      if (textViewActivityGroupTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentActivityGroupBinding((CoordinatorLayout) rootView, appBarLayout,
          cardActivityGroupHeader, collapsingToolbarFeedServicesDetails, coordinatorLayout,
          imageViewActivityGroupImage, nestedScrollView, recyclerViewSlideDetailsActivities,
          recyclerViewSlideDetailsProfessionals, textViewActivityGroupDescription,
          textViewActivityGroupTitle, toolbar);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // reads like Missing required view with ID: package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
