/*
 * Wraps a small card whose root is a MaterialCardView, holding one image and one TextView. bind
 * finds the image, then the text, and either builds the wrapper or throws naming the first ID not
 * found.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class RowSimpleSmallCardBinding implements ViewBinding {
    public final ImageView imageViewRowSimpleSmallCard;
    public final MaterialCardView rootView;
    public final TextView textViewRowSimpleSmallCard;

    /**
     * The constructor only stores references, so a binding made directly through it may hold nulls
     * that bind would have rejected.
     */
    public RowSimpleSmallCardBinding(MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        this.rootView = materialCardView;
        this.imageViewRowSimpleSmallCard = imageView;
        this.textViewRowSimpleSmallCard = textView;
    }

    public static RowSimpleSmallCardBinding bind(View view) {
        int i = R.id.imageViewRowSimpleSmallCard;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewRowSimpleSmallCard);
        if (imageView != null) {
            i = R.id.textViewRowSimpleSmallCard;
            TextView textView = (TextView) view.findViewById(R.id.textViewRowSimpleSmallCard);
            if (textView != null) {
                // Unlike the professional, purchase and schedule card bindings, this one casts the
                // root only after both lookups have succeeded.
                return new RowSimpleSmallCardBinding((MaterialCardView) view, imageView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
