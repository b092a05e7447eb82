/*
 * Binds a square row whose root is itself a MaterialCardView containing an image, a price label
 * and a title label. bind casts the root, then looks up the three children by ID. It either builds
 * the binding or throws a NullPointerException naming the first missing ID.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class RowCenterItemSquareBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView image;
    public final TextView price;
    public final TextView title;

    public RowCenterItemSquareBinding(MaterialCardView root, MaterialCardView cardView, ImageView image, TextView price, TextView title) {
        this.root = root;
        this.image = image;
        this.price = price;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static RowCenterItemSquareBinding bind(View rootView) {
        int missingId;
        // The cast comes before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException even when every child exists. The same view later fills both the root
        // and the card parameters.
        MaterialCardView cardView = (MaterialCardView) rootView;
        ImageView image = (ImageView) rootView.findViewById(R.id.imageViewRowCenterItemImage);
        // If the image is missing, price and title are never searched, so the error names only the
        // image ID.
        if (image != null) {
            TextView price = (TextView) rootView.findViewById(R.id.textViewRowCenterItemPrice);
            if (price != null) {
                TextView title = (TextView) rootView.findViewById(R.id.textViewRowCenterItemTitle);
                if (title != null) {
                    return new RowCenterItemSquareBinding((MaterialCardView) rootView, cardView, image, price, title);
                }
                missingId = R.id.textViewRowCenterItemTitle;
            } else {
                missingId = R.id.textViewRowCenterItemPrice;
            }
        } else {
            missingId = R.id.imageViewRowCenterItemImage;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
