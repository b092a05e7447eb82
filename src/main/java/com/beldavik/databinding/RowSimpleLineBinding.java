/*
 * Wraps a single-line row with a ConstraintLayout root, holding an icon and a text TextView. bind
 * finds the icon, then the text, and throws a NullPointerException naming whichever ID was missing
 * first.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowSimpleLineBinding implements ViewBinding {
    public final ImageView imageViewRowSimpleLineIcon;
    public final ConstraintLayout rootView;
    public final TextView textViewRowSimpleLineText;

    public RowSimpleLineBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.imageViewRowSimpleLineIcon = imageView;
        this.textViewRowSimpleLineText = textView;
    }

    public static RowSimpleLineBinding bind(View view) {
        // i is set before each lookup. A missing icon leaves i at imageViewRowSimpleLineIcon and
        // skips the text lookup entirely.
        int i = R.id.imageViewRowSimpleLineIcon;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewRowSimpleLineIcon);
        if (imageView != null) {
            i = R.id.textViewRowSimpleLineText;
            TextView textView = (TextView) view.findViewById(R.id.textViewRowSimpleLineText);
            if (textView != null) {
                // The ConstraintLayout cast happens only after both children were found, so a
                // wrong root type surfaces as a ClassCastException only for otherwise complete
                // layouts.
                return new RowSimpleLineBinding((ConstraintLayout) view, imageView, textView);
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
