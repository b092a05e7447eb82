/*
 * Binds a layout whose root is a CoordinatorLayout. It exposes a header card, an extended floating
 * action button, three toolbar image views, a recycler view and a suscribeButton as final fields.
 * bind walks the required ids under the root in alphabetical order, casting the root itself where
 * coordinatorLayout falls in that order. It throws NullPointerException naming the first id it
 * cannot find, and otherwise passes every view to the constructor. The constructor stores the root
 * and the exposed views, and getRoot returns that root.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.beldavik.apilates.R;

/**
 * Instances never change after construction: each field is final, assigned once in the
 * constructor, and marked non-null because bind refuses to build an instance while any required
 * view is absent.
 */
public final class FragmentEvteNorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardViewEvteNorHeaderContainer;

  @NonNull
  public final ExtendedFloatingActionButton floatingActionButtonEvteNorBook;

  @NonNull
  public final ImageView imageViewEvteNorToolbarBackground;

  @NonNull
  public final ImageView imageViewEvteNorToolbarForeground;

  @NonNull
  public final ImageView imageViewEvteNorToolbarLogo;

  @NonNull
  public final RecyclerView recyclerViewEvteNor;

  /**
   * This field matches R.id.suscribeButton, which bind looks up by exactly that name; renaming the
   * id in the layout makes bind fail at that lookup.
   */
  @NonNull
  public final MaterialButton suscribeButton;

  /**
   * The parameters after rootView follow the alphabetical order of the view ids, the same order
   * bind uses. They are assigned without checks, so a direct call with a null argument would break
   * the non-null fields.
   */
  public FragmentEvteNorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cardViewEvteNorHeaderContainer,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ExtendedFloatingActionButton floatingActionButtonEvteNorBook,
      @NonNull ImageView imageViewEvteNorToolbarBackground,
      @NonNull ImageView imageViewEvteNorToolbarForeground,
      @NonNull ImageView imageViewEvteNorToolbarLogo,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewEvteNor, @NonNull MaterialButton suscribeButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardViewEvteNorHeaderContainer = cardViewEvteNorHeaderContainer;
    this.floatingActionButtonEvteNorBook = floatingActionButtonEvteNorBook;
    this.imageViewEvteNorToolbarBackground = imageViewEvteNorToolbarBackground;
    this.imageViewEvteNorToolbarForeground = imageViewEvteNorToolbarForeground;
    this.imageViewEvteNorToolbarLogo = imageViewEvteNorToolbarLogo;
    this.recyclerViewEvteNor = recyclerViewEvteNor;
    this.suscribeButton = suscribeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvteNorBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after the block can report which view was
    // missing.
    int id;
    // Every failed lookup breaks to the code after this block, and success returns from within it,
    // so that code runs only on failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardViewEvteNorHeaderContainer;
      MaterialCardView cardViewEvteNorHeaderContainer = rootView.findViewById(id);
      if (cardViewEvteNorHeaderContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up. If it is not a CoordinatorLayout,
      // ClassCastException is thrown here, after the app bar and header card lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.floatingActionButtonEvteNorBook;
      // If a view of another type carries this id, the generic findViewById assignment throws
      // ClassCastException.
      ExtendedFloatingActionButton floatingActionButtonEvteNorBook = rootView.findViewById(id);
      if (floatingActionButtonEvteNorBook == null) {
        break missingId;
      }

      id = R.id.imageViewEvteNorToolbarBackground;
      ImageView imageViewEvteNorToolbarBackground = rootView.findViewById(id);
      if (imageViewEvteNorToolbarBackground == null) {
        break missingId;
      }

      id = R.id.imageViewEvteNorToolbarForeground;
      ImageView imageViewEvteNorToolbarForeground = rootView.findViewById(id);
      if (imageViewEvteNorToolbarForeground == null) {
        break missingId;
      }

      id = R.id.imageViewEvteNorToolbarLogo;
      ImageView imageViewEvteNorToolbarLogo = rootView.findViewById(id);
      if (imageViewEvteNorToolbarLogo == null) {
        break missingId;
      }

      // The scroll view, the swipe refresh layout and the toolbar are required by these checks,
      // even though the binding keeps no field for them.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewEvteNor;
      RecyclerView recyclerViewEvteNor = rootView.findViewById(id);
      if (recyclerViewEvteNor == null) {
        break missingId;
      }

      id = R.id.suscribeButton;
      MaterialButton suscribeButton = rootView.findViewById(id);
      if (suscribeButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast for the first argument and is also passed as coordinatorLayout, so both
      // refer to the same object.
      return new FragmentEvteNorBinding((CoordinatorLayout) rootView, appBarLayout,
          cardViewEvteNorHeaderContainer, coordinatorLayout,
          floatingActionButtonEvteNorBook, imageViewEvteNorToolbarBackground,
          imageViewEvteNorToolbarForeground, imageViewEvteNorToolbarLogo,
          nestedScrollView, recyclerViewEvteNor, suscribeButton, swipeRefreshLayout, toolbar);
    }
    // Example: if only floatingActionButtonEvteNorBook is missing, the app bar and card lookups
    // and the cast pass, the break leaves id set to that view's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and no partly built binding
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
