/*
 * Wraps the inflated full-screen gallery layout so callers reach its three views through typed
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks each id up under that root in turn and builds the binding only when all
 * three are found. The root is cast to LinearLayout, so bind must be given the layout's own root
 * view, not an ancestor or a child.
 */
package com.beldavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.beldavik.apilates.R;

/**
 * Binds res/layout/activity_zoomable.xml. The full-screen gallery: a pager of images between the current slide's title and message.
 * Every field is non-null once bind returns; a missing view fails bind with its id name.
 */
public final class ActivityZoomableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewZoomableMessage;

  @NonNull
  public final TextView textViewZoomableTitle;

  @NonNull
  public final ViewPager viewPagerZoomable;

  private ActivityZoomableBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewZoomableMessage, @NonNull TextView textViewZoomableTitle, @NonNull ViewPager viewPagerZoomable) {
    this.rootView = rootView;
    this.textViewZoomableMessage = textViewZoomableMessage;
    this.textViewZoomableTitle = textViewZoomableTitle;
    this.viewPagerZoomable = viewPagerZoomable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so the
    // returned view is the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_zoomable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomableBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception can name the missing view.
    int id;
    // A null lookup leaves the labelled block through break. At that point id still holds the
    // failing id, which the lines after the block turn into its resource name.
    missingId: {
      id = R.id.textViewZoomableMessage;
      TextView textViewZoomableMessage = rootView.findViewById(id);
      if (textViewZoomableMessage == null) {
        break missingId;
      }

      id = R.id.textViewZoomableTitle;
      TextView textViewZoomableTitle = rootView.findViewById(id);
      if (textViewZoomableTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerZoomable;
      ViewPager viewPagerZoomable = rootView.findViewById(id);
      if (viewPagerZoomable == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityZoomableBinding((LinearLayout) rootView, textViewZoomableMessage, textViewZoomableTitle, viewPagerZoomable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
