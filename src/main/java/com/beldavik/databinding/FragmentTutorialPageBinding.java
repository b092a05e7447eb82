/*
 * Binds one tutorial page layout: a ConstraintLayout root holding an image view and subtitle and
 * title text views. bind looks up the image, subtitle and title in that order and throws a
 * NullPointerException naming the first one absent. Otherwise all three are stored.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class FragmentTutorialPageBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Despite its name, this field is filled by bind from R.id.imageViewTutorialPage.
     */
    public final ImageView imageView;
    public final TextView textViewTutorialPageSubtitle;
    public final TextView textViewTutorialPageTitle;

    public FragmentTutorialPageBinding(ConstraintLayout constraintLayout, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.imageView = imageView2;
        this.textViewTutorialPageSubtitle = textView;
        this.textViewTutorialPageTitle = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentTutorialPageBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        ImageView imageView2 = (ImageView) view.findViewById(R.id.imageViewTutorialPage);
        if (imageView2 != null) {
            TextView textView = (TextView) view.findViewById(R.id.textViewTutorialPageSubtitle);
            if (textView != null) {
                // Example: if both text views are missing, the exception names
                // textViewTutorialPageSubtitle, because the subtitle is checked first and this
                // lookup never runs.
                TextView textView2 = (TextView) view.findViewById(R.id.textViewTutorialPageTitle);
                if (textView2 != null) {
                    return new FragmentTutorialPageBinding((ConstraintLayout) view, imageView2, textView, textView2);
                }
                i = R.id.textViewTutorialPageTitle;
            } else {
                i = R.id.textViewTutorialPageSubtitle;
            }
        } else {
            i = R.id.imageViewTutorialPage;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
