package com.beldavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.beldavik.apilates.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds res/layout/activity_main.xml. The main activity: the navigation host for the main graph above the bottom navigation bar.
 * Every field is non-null once bind returns; a missing view fails bind with its id name.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentMainContainer;

  @NonNull
  public final BottomNavigationView navigationView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentMainContainer, @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.fragmentMainContainer = fragmentMainContainer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fragmentMainContainer;
      FragmentContainerView fragmentMainContainer = rootView.findViewById(id);
      if (fragmentMainContainer == null) {
        break missingId;
      }

      id = R.id.navigationView;
      BottomNavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, fragmentMainContainer, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
