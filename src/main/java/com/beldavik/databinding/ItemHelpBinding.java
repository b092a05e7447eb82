/*
 * Binds a help list item whose root is a CardView and which must contain an AppCompatImageView.
 * bind has one lookup, so a failure always names the image resource, and only the root is stored.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class ItemHelpBinding implements ViewBinding {

    public final CardView rootView;

    public ItemHelpBinding(CardView cardView, AppCompatImageView appCompatImageView) {
        this.rootView = cardView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemHelpBinding bind(View view) {
        // The image ID comes from the app R.
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.image);
        if (appCompatImageView != null) {
            // The CardView cast runs only after the image has been found.
            return new ItemHelpBinding((CardView) view, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
    }
}
