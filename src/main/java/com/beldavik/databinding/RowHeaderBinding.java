package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class RowHeaderBinding implements ViewBinding {
    public final TextView root;
    public final TextView textViewRowHeader;

    public RowHeaderBinding(TextView root2, TextView text2) {
        this.root = root2;
        this.textViewRowHeader = text2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The root is the header TextView itself, so root and textViewRowHeader are the same object. A null root
     * throws NullPointerException with the message "rootView".
     */
    public static RowHeaderBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new RowHeaderBinding(textView, textView);
    }
}
