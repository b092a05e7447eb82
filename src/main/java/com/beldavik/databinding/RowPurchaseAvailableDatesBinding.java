/*
 * Wraps an available-dates row with a LinearLayout root, holding a BarsView and a date-range
 * TextView that bind finds by ID. The BarsView lookup runs first, so if both are absent the error
 * names barsViewRowAvailableStatus.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;
import com.beldavik.old.core.view.components.BarsView;

public final class RowPurchaseAvailableDatesBinding implements ViewBinding {
    public final TextView textViewRowAvailableDateRange;
    public final BarsView barsViewRowAvailableStatus;
    public final LinearLayout rootView;

    /**
     * The constructor stores references without checks. bind is the path that guarantees both
     * children are non-null.
     */
    public RowPurchaseAvailableDatesBinding(LinearLayout linearLayout, BarsView barsView, TextView textView) {
        this.rootView = linearLayout;
        this.barsViewRowAvailableStatus = barsView;
        this.textViewRowAvailableDateRange = textView;
    }

    public static RowPurchaseAvailableDatesBinding bind(View view) {
        int i = R.id.barsViewRowAvailableStatus;
        // If the view with this ID is some other type, the cast to BarsView throws a
        // ClassCastException. That is a different failure from the NullPointerException raised for
        // a missing ID.
        BarsView barsView = (BarsView) view.findViewById(R.id.barsViewRowAvailableStatus);
        if (barsView != null) {
            i = R.id.textViewRowAvailableDateRange;
            TextView textView = (TextView) view.findViewById(R.id.textViewRowAvailableDateRange);
            if (textView != null) {
                return new RowPurchaseAvailableDatesBinding((LinearLayout) view, barsView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
