/*
 * Wraps a purchase token row with a ConstraintLayout root, holding a RecyclerView and a title
 * TextView. bind finds the RecyclerView first, then the title, and builds the wrapper only when
 * both exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowPurchaseTokenBinding implements ViewBinding {
    public final RecyclerView recyclerViewPurchasesListAvailableDates;
    public final ConstraintLayout rootView;
    public final TextView textViewPurchaseTokenTitle;

    public RowPurchaseTokenBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerViewPurchasesListAvailableDates = recyclerView;
        this.textViewPurchaseTokenTitle = textView;
    }

    public static RowPurchaseTokenBinding bind(View view) {
        // If the RecyclerView is found but the title is not, i has already moved on to
        // textViewPurchaseTokenTitle, so that is the ID reported.
        int i = R.id.recyclerViewPurchasesListAvailableDates;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewPurchasesListAvailableDates);
        if (recyclerView != null) {
            i = R.id.textViewPurchaseTokenTitle;
            TextView textView = (TextView) view.findViewById(R.id.textViewPurchaseTokenTitle);
            if (textView != null) {
                // The ConstraintLayout cast runs only after both lookups succeed, so a wrong root
                // type surfaces only in otherwise complete layouts.
                return new RowPurchaseTokenBinding((ConstraintLayout) view, recyclerView, textView);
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
