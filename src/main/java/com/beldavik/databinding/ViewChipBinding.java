/*
 * Wraps a layout whose root is itself a Chip, so bind does no child lookups and only checks and
 * casts the root.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ViewChipBinding implements ViewBinding {
    public final Chip root;

    public ViewChipBinding(Chip rootView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewChipBinding bind(View rootView) {
        // There are no ids to check, so a null root is rejected here with its own message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Chip throws a ClassCastException here.
        return new ViewChipBinding((Chip) rootView);
    }
}
