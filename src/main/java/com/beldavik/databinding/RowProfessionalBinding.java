/*
 * Wraps a professional card whose root is a MaterialCardView, exposing a protection image, a
 * second image, and two name TextViews. bind casts the root before any lookup, then finds the four
 * children in order. It builds the wrapper with the root stored both as rootView and as card.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class RowProfessionalBinding implements ViewBinding {
    public final MaterialCardView card;
    /**
     * textViewRowProfessionalImage is an ImageView, filled from the layout ID of the same name.
     */
    public final ImageView textViewRowProfessionalImage;
    public final ImageView imageViewRowProfessionalProtection;
    public final MaterialCardView rootView;
    public final TextView textViewRowProfessionalName;
    public final TextView textViewRowProfessionalNamePlaceholder;

    /**
     * Arguments are stored by position: the first card becomes rootView and the second becomes
     * card, followed by the protection image, the other image, the name, and the placeholder.
     */
    public RowProfessionalBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = materialCardView;
        this.card = materialCardView2;
        this.imageViewRowProfessionalProtection = imageView;
        this.textViewRowProfessionalImage = imageView2;
        this.textViewRowProfessionalName = textView;
        this.textViewRowProfessionalNamePlaceholder = textView2;
    }

    public static RowProfessionalBinding bind(View view) {
        // This early cast fails with a ClassCastException before any lookup if the root is not a
        // MaterialCardView. The same reference is later passed for both card arguments.
        MaterialCardView materialCardView = (MaterialCardView) view;
        int i = R.id.imageViewRowProfessionalProtection;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewRowProfessionalProtection);
        if (imageView != null) {
            i = R.id.textViewRowProfessionalImage;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.textViewRowProfessionalImage);
            if (imageView2 != null) {
                i = R.id.textViewRowProfessionalName;
                TextView textView = (TextView) view.findViewById(R.id.textViewRowProfessionalName);
                if (textView != null) {
                    i = R.id.textViewRowProfessionalNamePlaceholder;
                    TextView textView2 = (TextView) view.findViewById(R.id.textViewRowProfessionalNamePlaceholder);
                    if (textView2 != null) {
                        return new RowProfessionalBinding((MaterialCardView) view, materialCardView, imageView, imageView2, textView, textView2);
                    }
                }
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
