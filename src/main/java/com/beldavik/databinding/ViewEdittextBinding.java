/*
 * Wraps a FrameLayout that must contain a TextInputEditText and a TextInputLayout, and exposes
 * only the FrameLayout. bind finds the edit text first and then the layout, throwing with the
 * resource name of whichever is first found absent. The constructor receives both views but stores
 * neither.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldavik.apilates.R;

public final class ViewEdittextBinding implements ViewBinding {
    public final FrameLayout root;

    public ViewEdittextBinding(FrameLayout rootView, TextInputEditText textInputEditText,
            TextInputLayout textInputLayout) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The root is cast to FrameLayout only after both children are found, so a missing child is
     * reported before any cast failure.
     */
    public static ViewEdittextBinding bind(View rootView) {
        int id;
        id = R.id.textInputEditText;
        TextInputEditText textInputEditText = rootView.findViewById(R.id.textInputEditText);
        if (textInputEditText != null) {
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = rootView.findViewById(R.id.textInputLayout);
            if (textInputLayout != null) {
                return new ViewEdittextBinding((FrameLayout) rootView, textInputEditText,
                        textInputLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
