/*
 * Wraps a two-line row with a ConstraintLayout root: an icon, a caption TextView, and a text
 * TextView. It looks up imageViewRowSimpleLineIcon and textViewRowSimpleLineText, the same IDs
 * RowSimpleLineBinding uses, plus a caption. As a result, bind throws when given a layout that has
 * no caption view.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowSimpleDoubleLineBinding implements ViewBinding {
    public final TextView textViewRowSimpleLineCaption;
    public final TextView textViewRowSimpleLineText;
    /**
     * icon is filled from the imageViewRowSimpleLineIcon ID, so the field name does not match the
     * ID.
     */
    public final ImageView icon;
    public final ConstraintLayout rootView;

    /**
     * The constructor stores references without checks. Only bind guarantees that they are
     * non-null.
     */
    public RowSimpleDoubleLineBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.textViewRowSimpleLineCaption = textView;
        this.textViewRowSimpleLineText = textView2;
    }

    public static RowSimpleDoubleLineBinding bind(View view) {
        int i = R.id.imageViewRowSimpleLineIcon;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewRowSimpleLineIcon);
        if (imageView != null) {
            i = R.id.textViewRowSimpleLineCaption;
            TextView textView = (TextView) view.findViewById(R.id.textViewRowSimpleLineCaption);
            if (textView != null) {
                i = R.id.textViewRowSimpleLineText;
                TextView textView2 = (TextView) view.findViewById(R.id.textViewRowSimpleLineText);
                if (textView2 != null) {
                    // The root is cast only after the icon, caption and text have all been found.
                    return new RowSimpleDoubleLineBinding((ConstraintLayout) view, imageView, textView, textView2);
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
