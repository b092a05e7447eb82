/*
 * Binds a ConstraintLayout voucher row with date, quantity and title labels. bind finds them in
 * that order and returns a binding when all three exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing ID.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowInAppVoucherBinding implements ViewBinding {
    public final TextView textViewRowInAppVoucherDate;
    public final TextView textViewRowInAppVoucherQuantity;
    public final ConstraintLayout root;
    public final TextView textViewRowInAppVoucherTitle;

    public RowInAppVoucherBinding(ConstraintLayout root, TextView date2, TextView quantity2, TextView title2) {
        this.root = root;
        this.textViewRowInAppVoucherDate = date2;
        this.textViewRowInAppVoucherQuantity = quantity2;
        this.textViewRowInAppVoucherTitle = title2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * rootView must be non-null. The ConstraintLayout cast comes only after the three lookups, so
     * a root of another type fails with ClassCastException at construction.
     */
    public static RowInAppVoucherBinding bind(View rootView) {
        int missingId;
        TextView date = (TextView) rootView.findViewById(R.id.textViewRowInAppVoucherDate);
        // If the date label is absent, quantity and title are not searched and the error names
        // only the date ID.
        if (date != null) {
            TextView quantity = (TextView) rootView.findViewById(R.id.textViewRowInAppVoucherQuantity);
            if (quantity != null) {
                TextView title = (TextView) rootView.findViewById(R.id.textViewRowInAppVoucherTitle);
                if (title != null) {
                    return new RowInAppVoucherBinding((ConstraintLayout) rootView, date, quantity, title);
                }
                missingId = R.id.textViewRowInAppVoucherTitle;
            } else {
                missingId = R.id.textViewRowInAppVoucherQuantity;
            }
        } else {
            missingId = R.id.textViewRowInAppVoucherDate;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
