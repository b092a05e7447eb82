/*
 * Binds a layout whose root is a CoordinatorLayout and holds a collapsing toolbar, an image
 * button, a media frame, an image, a YouTubeThumbnailView, three text views and a swipe refresh
 * layout. bind looks up each required id under the root in alphabetical order and stops with
 * NullPointerException at the first id that is absent. When every view is found, the constructor
 * stores the root and nine of the views as final fields, and getRoot returns the root.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.beldavik.apilates.R;

/**
 * Fields are final and set once; their non-null annotations hold for instances built by bind,
 * which checks every view before it constructs one.
 */
public final class FragmentMitaLixBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton buttonImageButtonMitaLix;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarMitaLix;

  @NonNull
  public final FrameLayout frameLayoutMitaLixMediaContainer;

  @NonNull
  public final ImageView imageViewMitaLixImage;

  /**
   * Unlike the app bar and the toolbar, the swipe refresh layout is kept as a field here, so
   * callers can control its refresh state directly.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewMitaLixDate;

  @NonNull
  public final TextView textViewMitaLixDescription;

  @NonNull
  public final TextView textViewMitaLixTitle;

  /**
   * This field is typed as the YouTube player library's thumbnail view, so bind throws
   * ClassCastException if the layout puts a different view type under this id.
   */
  @NonNull
  public final YouTubeThumbnailView youTubeThumbnailViewMitaLix;

  /**
   * The parameters after rootView follow the alphabetical order of the view ids, matching bind's
   * lookups. The constructor stores references without checking for null.
   */
  public FragmentMitaLixBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton buttonImageButtonMitaLix,
      @NonNull CollapsingToolbarLayout collapsingToolbarMitaLix,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameLayoutMitaLixMediaContainer,
      @NonNull ImageView imageViewMitaLixImage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewMitaLixDate,
      @NonNull TextView textViewMitaLixDescription,
      @NonNull TextView textViewMitaLixTitle, @NonNull Toolbar toolbar,
      @NonNull YouTubeThumbnailView youTubeThumbnailViewMitaLix) {
    this.rootView = rootView;
    this.buttonImageButtonMitaLix = buttonImageButtonMitaLix;
    this.collapsingToolbarMitaLix = collapsingToolbarMitaLix;
    this.frameLayoutMitaLixMediaContainer = frameLayoutMitaLixMediaContainer;
    this.imageViewMitaLixImage = imageViewMitaLixImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewMitaLixDate = textViewMitaLixDate;
    this.textViewMitaLixDescription = textViewMitaLixDescription;
    this.textViewMitaLixTitle = textViewMitaLixTitle;
    this.youTubeThumbnailViewMitaLix = youTubeThumbnailViewMitaLix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMitaLixBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path can name the missing view.
    int id;
    // A missing view breaks out of this labeled block, and success returns inside it, so the lines
    // after the block run only on failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonImageButtonMitaLix;
      ImageButton buttonImageButtonMitaLix = rootView.findViewById(id);
      if (buttonImageButtonMitaLix == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarMitaLix;
      CollapsingToolbarLayout collapsingToolbarMitaLix = rootView.findViewById(id);
      if (collapsingToolbarMitaLix == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root of another type throws ClassCastException
      // here, after the app bar, button and collapsing toolbar lookups have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayoutMitaLixMediaContainer;
      FrameLayout frameLayoutMitaLixMediaContainer = rootView.findViewById(id);
      if (frameLayoutMitaLixMediaContainer == null) {
        break missingId;
      }

      id = R.id.imageViewMitaLixImage;
      ImageView imageViewMitaLixImage = rootView.findViewById(id);
      if (imageViewMitaLixImage == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewMitaLixDate;
      TextView textViewMitaLixDate = rootView.findViewById(id);
      if (textViewMitaLixDate == null) {
        break missingId;
      }

      id = R.id.textViewMitaLixDescription;
      TextView textViewMitaLixDescription = rootView.findViewById(id);
      if (textViewMitaLixDescription == null) {
        break missingId;
      }

      id = R.id.textViewMitaLixTitle;
      TextView textViewMitaLixTitle = rootView.findViewById(id);
      if (textViewMitaLixTitle == null) {
        break missingId;
      }

      // The toolbar and the app bar must exist for bind to succeed, though the binding exposes
      // neither of them.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnailViewMitaLix;
      YouTubeThumbnailView youTubeThumbnailViewMitaLix = rootView.findViewById(id);
      if (youTubeThumbnailViewMitaLix == null) {
        break missingId;
      }

      // The root is passed both as rootView and as coordinatorLayout, so both refer to the same
      // object.
      return new FragmentMitaLixBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonImageButtonMitaLix, collapsingToolbarMitaLix, coordinatorLayout,
          frameLayoutMitaLixMediaContainer, imageViewMitaLixImage, swipeRefreshLayout,
          textViewMitaLixDate, textViewMitaLixDescription, textViewMitaLixTitle, toolbar,
          youTubeThumbnailViewMitaLix);
    }
    // Example: if only youTubeThumbnailViewMitaLix is missing, the ten lookups and the cast before
    // it pass, its lookup breaks, and the message names that id through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception means a layout missing any required view never yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
