/*
 * Wraps a layout that is a bare FrameLayout with no required children, so bind performs no child
 * lookups.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FragmentVoucherListBinding implements ViewBinding {

    public final FrameLayout rootView;

    public FragmentVoucherListBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentVoucherListBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A root that is not a
        // FrameLayout throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        return new FragmentVoucherListBinding((FrameLayout) view);
    }
}
