/*
 * Wraps an inflated rate-app layout whose root is a ConstraintLayout and checks that eight
 * expected child views exist. bind looks up each child by ID in a fixed order and builds the
 * binding only when all are found. The constructor keeps just the root, which getRoot returns. A
 * missing child ends bind with a NullPointerException that names that child's resource.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldavik.apilates.R;

public final class FragmentRateAppBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Stores only the root. The three buttons, the rating bar, the input field and its layout, and
     * the two text views are taken as arguments but are not assigned to fields.
     */
    public FragmentRateAppBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, RatingBar ratingBar, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so when several children are missing
     * the exception names the first in this order: cancel, never, send, rating bar, edit text,
     * input layout, subtitle, title. A view found under an ID but of another type fails its cast
     * with ClassCastException rather than the missing-view error.
     */
    public static FragmentRateAppBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.buttonRateAppCancel);
        if (materialButton != null) {
            MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.buttonRateAppNever);
            if (materialButton2 != null) {
                MaterialButton materialButton3 = (MaterialButton) view.findViewById(R.id.buttonRateAppSend);
                if (materialButton3 != null) {
                    RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBarRateApp);
                    if (ratingBar != null) {
                        TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.textInputEditTextRateAppSuggestion);
                        if (textInputEditText != null) {
                            TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.textInputLayoutRateAppSuggestion);
                            if (textInputLayout != null) {
                                TextView textView = (TextView) view.findViewById(R.id.textViewRateAppSubtitle);
                                if (textView != null) {
                                    TextView textView2 = (TextView) view.findViewById(R.id.textViewRateAppTitle);
                                    if (textView2 != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // every child was found, so a root of another type throws
                                        // ClassCastException at this point.
                                        return new FragmentRateAppBinding((ConstraintLayout) view, materialButton, materialButton2, materialButton3, ratingBar, textInputEditText, textInputLayout, textView, textView2);
                                    }
                                    i = R.id.textViewRateAppTitle;
                                } else {
                                    i = R.id.textViewRateAppSubtitle;
                                }
                            } else {
                                i = R.id.textInputLayoutRateAppSuggestion;
                            }
                        } else {
                            i = R.id.textInputEditTextRateAppSuggestion;
                        }
                    } else {
                        i = R.id.ratingBarRateApp;
                    }
                } else {
                    i = R.id.buttonRateAppSend;
                }
            } else {
                i = R.id.buttonRateAppNever;
            }
        } else {
            i = R.id.buttonRateAppCancel;
        }
        // Reached only through the else branches above. getResourceName turns the integer ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
