/*
 * Binds a layout whose root is itself a ViewPager, so no child lookups are needed and the root
 * fills both constructor arguments.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final ViewPager rootView;

  public FragmentGalleryBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null root throws NullPointerException with the message rootView. A root of another type
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager viewPager = (ViewPager) rootView;
    return new FragmentGalleryBinding(viewPager, viewPager);
  }
}
