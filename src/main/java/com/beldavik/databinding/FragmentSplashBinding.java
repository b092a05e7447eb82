/*
 * Binds a splash layout rooted at a ConstraintLayout and exposes its two image views and a
 * container view. bind finds the first image, the container and the splash logo in that order. It
 * throws a NullPointerException naming the first one that is absent.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class FragmentSplashBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView imageViewSplashTimpLogo;
    public final View splashContainer;
    public final ImageView splashLogo;

    public FragmentSplashBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.imageViewSplashTimpLogo = imageView;
        this.splashContainer = view;
        this.splashLogo = imageView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentSplashBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewSplashTimpLogo);
        if (imageView != null) {
            // The container is kept as a plain View with no cast, so any view type under
            // splashContainer is accepted.
            View findViewById = view.findViewById(R.id.splashContainer);
            if (findViewById != null) {
                ImageView imageView2 = (ImageView) view.findViewById(R.id.splashLogo);
                if (imageView2 != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found.
                    return new FragmentSplashBinding((ConstraintLayout) view, imageView, findViewById, imageView2);
                }
                i = R.id.splashLogo;
            } else {
                i = R.id.splashContainer;
            }
        } else {
            i = R.id.imageViewSplashTimpLogo;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
