/*
 * Binds a ConstraintLayout row pairing a header label with a ViewPager for an image gallery. bind
 * finds the header first and wraps it in a RowHeaderBinding, then finds the pager. If either is
 * missing, bind throws a NullPointerException naming its ID.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.beldavik.apilates.R;

public final class RowFeedGalleryBinding implements ViewBinding {
    public final RowHeaderBinding headerTextView;
    public final ViewPager viewPagerFeedImageGallery;
    public final ConstraintLayout root;

    public RowFeedGalleryBinding(ConstraintLayout root, RowHeaderBinding header, ViewPager pager) {
        this.root = root;
        this.headerTextView = header;
        this.viewPagerFeedImageGallery = pager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static RowFeedGalleryBinding bind(View rootView) {
        int missingId;
        View header = rootView.findViewById(R.id.headerTextView);
        if (header != null) {
            // The header is bound before the pager is searched, so a header that is not a TextView
            // fails with ClassCastException even if the pager is also missing.
            RowHeaderBinding bindHeader = RowHeaderBinding.bind(header);
            ViewPager pager = (ViewPager) rootView.findViewById(R.id.viewPagerFeedImageGallery);
            if (pager != null) {
                return new RowFeedGalleryBinding((ConstraintLayout) rootView, bindHeader, pager);
            }
            missingId = R.id.viewPagerFeedImageGallery;
        } else {
            missingId = R.id.headerTextView;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
