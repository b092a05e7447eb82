/*
 * Ties the terms screen's layout to typed view fields. The inflate methods create the layout
 * detached, add it to a parent only on request, and then pass it to bind; bind looks up each child
 * by id in a fixed order and builds the binding only when every lookup succeeds. The first id
 * found missing stops the lookup and is named in the thrown exception. getRoot hands back the root
 * view that bind was given.
 */
package com.beldavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.beldavik.apilates.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binds res/layout/activity_evri_via.xml. The terms screen: the terms text, and the accept and reject buttons in a container that is hidden when no decision is asked for.
 * Every field is non-null once bind returns; a missing view fails bind with its id name.
 */
public final class ActivityEvriViaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to CoordinatorLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonEvriVia;

  @NonNull
  public final MaterialButton buttonEvriViaReject;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewEvriViaContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewEvriViaContainer;

  /**
   * Private, so bind is the only path to an instance, and it is reached only after all seven
   * lookups have found their views.
   */
  private ActivityEvriViaBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonEvriVia, @NonNull MaterialButton buttonEvriViaReject, @NonNull ProgressBar progressBar, @NonNull TextView textViewEvriViaContent, @NonNull Toolbar toolbar, @NonNull LinearLayout viewEvriViaContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonEvriVia = buttonEvriVia;
    this.buttonEvriViaReject = buttonEvriViaReject;
    this.progressBar = progressBar;
    this.textViewEvriViaContent = textViewEvriViaContent;
    this.toolbar = toolbar;
    this.viewEvriViaContainer = viewEvriViaContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvriViaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the inflated root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvriViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout's root; inflating with attach
    // set to true would return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_evri_via, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvriViaBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was looking for;
    // success returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing: the earliest one
      // in this sequence.
      id = R.id.buttonEvriVia;
      MaterialButton buttonEvriVia = rootView.findViewById(id);
      if (buttonEvriVia == null) {
        break missingId;
      }

      id = R.id.buttonEvriViaReject;
      MaterialButton buttonEvriViaReject = rootView.findViewById(id);
      if (buttonEvriViaReject == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewEvriViaContent;
      TextView textViewEvriViaContent = rootView.findViewById(id);
      if (textViewEvriViaContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewEvriViaContainer;
      LinearLayout viewEvriViaContainer = rootView.findViewById(id);
      if (viewEvriViaContainer == null) {
        break missingId;
      }

      return new ActivityEvriViaBinding((CoordinatorLayout) rootView, appBarLayout, buttonEvriVia, buttonEvriViaReject, progressBar, textViewEvriViaContent, toolbar, viewEvriViaContainer);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the view that is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
