/*
 * Gives the sessions screen typed access to its app bar, tab strip, toolbar and day pager under a
 * coordinator root. inflate inflates the layout and passes its root to bind. bind looks the four
 * ids up in the order app bar, tabs, toolbar, pager and builds the binding only when all are
 * present. The first absent id in that order is the one named in the exception.
 */
package com.beldavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.beldavik.apilates.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds res/layout/fragment_activity.xml. An activity's sessions: one tab a day above a pager of day pages.
 * Every field is non-null once bind returns; a missing view fails bind with its id name.
 */
public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayoutActivity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpagerActivity;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private FragmentActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayoutActivity, @NonNull Toolbar toolbar, @NonNull ViewPager viewpagerActivity) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayoutActivity = tabLayoutActivity;
    this.toolbar = toolbar;
    this.viewpagerActivity = viewpagerActivity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand after inflation, so
    // the returned root is the layout's root even when attaching.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception can name the missing view.
    int id;
    // break leaves this block on the first null lookup, with id still set to the failing lookup,
    // so the code after the block can name it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutActivity;
      TabLayout tabLayoutActivity = rootView.findViewById(id);
      if (tabLayoutActivity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpagerActivity;
      ViewPager viewpagerActivity = rootView.findViewById(id);
      if (viewpagerActivity == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout for this cast. Another root type throws
      // ClassCastException even when all four views exist.
      return new FragmentActivityBinding((CoordinatorLayout) rootView, appBarLayout, tabLayoutActivity, toolbar, viewpagerActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
