/*
 * Wraps a purchase card with a MaterialCardView root that holds a RecyclerView and a title
 * TextView, and RowNotificationBinding also uses it for its included purchase card. bind casts the
 * root first, then looks up the RecyclerView and the title, and throws naming the first missing
 * ID.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class RowPurchaseBinding implements ViewBinding {
    public final MaterialCardView rootView;
    /**
     * The RecyclerView is only located here. This class sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerViewPurchasesListTokens;
    public final TextView textViewPurchaseListTitle;

    public RowPurchaseBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, RecyclerView recyclerView, TextView textView) {
        this.rootView = materialCardView;
        this.recyclerViewPurchasesListTokens = recyclerView;
        this.textViewPurchaseListTitle = textView;
    }

    public static RowPurchaseBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type fails with a
        // ClassCastException before any child is searched.
        MaterialCardView materialCardView = (MaterialCardView) view;
        int i = R.id.recyclerViewPurchasesListTokens;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewPurchasesListTokens);
        if (recyclerView != null) {
            i = R.id.textViewPurchaseListTitle;
            TextView textView = (TextView) view.findViewById(R.id.textViewPurchaseListTitle);
            if (textView != null) {
                return new RowPurchaseBinding((MaterialCardView) view, materialCardView, recyclerView, textView);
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
