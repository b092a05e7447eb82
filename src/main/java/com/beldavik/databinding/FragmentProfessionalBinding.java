/*
 * Binds a layout with a collapsing toolbar, an avatar image, a title and a description text, a
 * horizontal scroll view and five image buttons under a CoordinatorLayout root. bind looks up
 * thirteen IDs in a fixed order, casts the root itself and throws a NullPointerException naming
 * the first ID that is absent. The constructor then keeps eleven of the fifteen views it receives.
 * It drops the app bar, the second reference to the root, the nested scroll view and the toolbar.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beldavik.apilates.R;

public final class FragmentProfessionalBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * This field is filled from the view with ID collapsingToolbarProfessional through the
   * constructor parameter of that name, so its name does not match its layout ID.
   */
  public final CollapsingToolbarLayout collapsingToolbar;

  public final HorizontalScrollView horizontalScrollSocialNetworks;

  public final ImageButton imageButtonProfessionalFacebook;

  public final ImageButton imageButtonProfessionalInstagram;

  public final ImageButton imageButtonProfessionalLinkedin;

  public final ImageButton imageButtonProfessionalTwitter;

  public final ImageButton imageButtonProfessionalYoutube;

  public final ImageView imageViewProfessionalAvatar;

  public final TextView textViewProfessionalDescription;

  public final TextView textViewProfessionalTitle;

  /**
   * Fifteen views come in and eleven are stored. When called from bind, the first and fourth
   * arguments are the same object, and only the first is kept.
   */
  public FragmentProfessionalBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarProfessional,
      CoordinatorLayout coordinatorLayout, HorizontalScrollView horizontalScrollSocialNetworks,
      ImageButton imageButtonProfessionalFacebook, ImageButton imageButtonProfessionalInstagram,
      ImageButton imageButtonProfessionalLinkedin, ImageButton imageButtonProfessionalTwitter,
      ImageButton imageButtonProfessionalYoutube, ImageView imageViewProfessionalAvatar,
      NestedScrollView nestedScrollView, TextView textViewProfessionalDescription,
      TextView textViewProfessionalTitle, Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbarProfessional;
    this.horizontalScrollSocialNetworks = horizontalScrollSocialNetworks;
    this.imageButtonProfessionalFacebook = imageButtonProfessionalFacebook;
    this.imageButtonProfessionalInstagram = imageButtonProfessionalInstagram;
    this.imageButtonProfessionalLinkedin = imageButtonProfessionalLinkedin;
    this.imageButtonProfessionalTwitter = imageButtonProfessionalTwitter;
    this.imageButtonProfessionalYoutube = imageButtonProfessionalYoutube;
    this.imageViewProfessionalAvatar = imageViewProfessionalAvatar;
    this.textViewProfessionalDescription = textViewProfessionalDescription;
    this.textViewProfessionalTitle = textViewProfessionalTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching under rootView and breaks out on null, so the first
   * absent view in this order is the one reported, and nothing after it is searched.
   */
  public static FragmentProfessionalBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarProfessional;
      CollapsingToolbarLayout collapsingToolbarProfessional = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarProfessional == null) {
        break missingId;
      }

      // The root is cast without a lookup, so id still holds R.id.collapsingToolbarProfessional
      // here. A root that is not a CoordinatorLayout throws ClassCastException at this line,
      // before any later view is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.horizontalScrollSocialNetworks;
      HorizontalScrollView horizontalScrollSocialNetworks = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollSocialNetworks == null) {
        break missingId;
      }

      id = R.id.imageButtonProfessionalFacebook;
      ImageButton imageButtonProfessionalFacebook = (ImageButton) rootView.findViewById(id);
      if (imageButtonProfessionalFacebook == null) {
        break missingId;
      }

      id = R.id.imageButtonProfessionalInstagram;
      ImageButton imageButtonProfessionalInstagram = (ImageButton) rootView.findViewById(id);
      if (imageButtonProfessionalInstagram == null) {
        break missingId;
      }

      id = R.id.imageButtonProfessionalLinkedin;
      ImageButton imageButtonProfessionalLinkedin = (ImageButton) rootView.findViewById(id);
      if (imageButtonProfessionalLinkedin == null) {
        break missingId;
      }

      id = R.id.imageButtonProfessionalTwitter;
      ImageButton imageButtonProfessionalTwitter = (ImageButton) rootView.findViewById(id);
      if (imageButtonProfessionalTwitter == null) {
        break missingId;
      }

      id = R.id.imageButtonProfessionalYoutube;
      ImageButton imageButtonProfessionalYoutube = (ImageButton) rootView.findViewById(id);
      if (imageButtonProfessionalYoutube == null) {
        break missingId;
      }

      id = R.id.imageViewProfessionalAvatar;
      ImageView imageViewProfessionalAvatar = (ImageView) rootView.findViewById(id);
      if (imageViewProfessionalAvatar == null) {
        break missingId;
      }

      // The nested scroll view must exist for bind to succeed, though the binding does not keep
      // it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textViewProfessionalDescription;
      TextView textViewProfessionalDescription = (TextView) rootView.findViewById(id);
      if (textViewProfessionalDescription == null) {
        break missingId;
      }

      id = R.id.textViewProfessionalTitle;
      TextView textViewProfessionalTitle = (TextView) rootView.findViewById(id);
      if (textViewProfessionalTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // coordinatorLayout fills both the root slot and the discarded coordinatorLayout slot, so
      // getRoot returns the very view bind was called with.
      return new FragmentProfessionalBinding(coordinatorLayout, appBarLayout,
          collapsingToolbarProfessional, coordinatorLayout, horizontalScrollSocialNetworks,
          imageButtonProfessionalFacebook, imageButtonProfessionalInstagram,
          imageButtonProfessionalLinkedin, imageButtonProfessionalTwitter,
          imageButtonProfessionalYoutube, imageViewProfessionalAvatar, nestedScrollView,
          textViewProfessionalDescription, textViewProfessionalTitle, toolbar);
    }
    // Reached only by a break. For example, a layout without imageButtonProfessionalTwitter, where
    // every earlier view exists, reports that ID's resource name. imageButtonProfessionalYoutube,
    // the avatar and every later view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
