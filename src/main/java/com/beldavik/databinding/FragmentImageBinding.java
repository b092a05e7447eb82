/*
 * Binds a card layout whose root is a MaterialCardView holding one required ImageView, exposed as
 * imageViewGalleryImage. The root is cast once for cardView and again for the constructor.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewGalleryImage;

  public FragmentImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageViewGalleryImage) {
    this.rootView = rootView;
    this.imageViewGalleryImage = imageViewGalleryImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cardView. This cast runs before the lookup, so a root of another type
      // throws ClassCastException rather than the missing-ID exception.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.imageViewGalleryImage;
      ImageView imageViewGalleryImage = rootView.findViewById(id);
      if (imageViewGalleryImage == null) {
        break missingId;
      }

      return new FragmentImageBinding((MaterialCardView) rootView, cardView,
          imageViewGalleryImage);
    }
    // Reached only when imageViewGalleryImage is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
