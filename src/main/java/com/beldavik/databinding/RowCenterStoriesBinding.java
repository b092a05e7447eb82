/*
 * Binds a row made of a single MitaLixView, which serves as both the root and the exposed
 * mitaLixView field.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view.MitaLixView;

import java.util.Objects;

public final class RowCenterStoriesBinding implements ViewBinding {
    public final MitaLixView root;
    public final MitaLixView mitaLixView;

    public RowCenterStoriesBinding(MitaLixView root, MitaLixView storyView) {
        this.root = root;
        this.mitaLixView = storyView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * A null rootView throws NullPointerException with the message "rootView", and a view of
     * another type throws ClassCastException at the cast. No child lookup happens, so no
     * missing-ID error can arise.
     */
    public static RowCenterStoriesBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        MitaLixView storyView = (MitaLixView) rootView;
        return new RowCenterStoriesBinding(storyView, storyView);
    }
}
