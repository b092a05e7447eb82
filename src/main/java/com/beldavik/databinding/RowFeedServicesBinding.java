/*
 * Binds a RelativeLayout row holding a header label and a RecyclerView of services. bind wraps the
 * header in a RowHeaderBinding, then looks up the list. It throws a NullPointerException naming
 * the first of the two IDs it cannot find.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowFeedServicesBinding implements ViewBinding {
    public final RowHeaderBinding headerTextView;
    public final RecyclerView recyclerViewFeedServices;
    public final RelativeLayout root;

    public RowFeedServicesBinding(RelativeLayout root, RowHeaderBinding header, RecyclerView recyclerView2) {
        this.root = root;
        this.headerTextView = header;
        this.recyclerViewFeedServices = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * rootView must be non-null. It is cast to RelativeLayout only after both lookups succeed, so
     * a root of another type throws ClassCastException at that last step.
     */
    public static RowFeedServicesBinding bind(View rootView) {
        int missingId;
        View header = rootView.findViewById(R.id.headerTextView);
        if (header != null) {
            RowHeaderBinding bindHeader = RowHeaderBinding.bind(header);
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewFeedServices);
            if (recyclerView != null) {
                return new RowFeedServicesBinding((RelativeLayout) rootView, bindHeader, recyclerView);
            }
            missingId = R.id.recyclerViewFeedServices;
        } else {
            missingId = R.id.headerTextView;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
