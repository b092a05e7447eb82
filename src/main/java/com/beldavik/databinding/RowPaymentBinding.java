/*
 * Wraps the payment card layout with a ConstraintLayout root, and RowNotificationBinding also uses
 * it to bind its included payment card. bind looks up the status image, then the subtitle, then
 * the title, and throws naming the first one that is absent.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

/**
 * Payment card row: status image, title and subtitle.
 */
public final class RowPaymentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textViewRowPaymentSubtitle;
    public final TextView textViewRowPaymentTitle;
    public final ImageView imageViewRowPaymentStatus;

    /**
     * The constructor takes image, subtitle, title in that order, which differs from the field
     * declaration order, so callers must pass the subtitle before the title.
     */
    public RowPaymentBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.imageViewRowPaymentStatus = imageView;
        this.textViewRowPaymentSubtitle = textView;
        this.textViewRowPaymentTitle = textView2;
    }

    public static RowPaymentBinding bind(View view) {
        int i = R.id.imageViewRowPaymentStatus;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewRowPaymentStatus);
        if (imageView != null) {
            i = R.id.textViewRowPaymentSubtitle;
            TextView textView = (TextView) view.findViewById(R.id.textViewRowPaymentSubtitle);
            if (textView != null) {
                i = R.id.textViewRowPaymentTitle;
                TextView textView2 = (TextView) view.findViewById(R.id.textViewRowPaymentTitle);
                if (textView2 != null) {
                    // The root is cast after the three lookups, so a view whose children all match
                    // but whose root is not a ConstraintLayout fails here with a
                    // ClassCastException.
                    return new RowPaymentBinding((ConstraintLayout) view, imageView, textView, textView2);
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
