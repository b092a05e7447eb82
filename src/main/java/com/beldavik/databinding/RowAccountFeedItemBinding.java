/*
 * Binds a MaterialCardView row that holds an included header and a RecyclerView. bind casts the
 * root first, finds the header's root view by id and wraps it with RowHeaderBinding.bind, then
 * finds the RecyclerView. It builds the binding only when both lookups succeed.
 */
package com.beldavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

/**
 * cardViewAccountFeedItem and rootView are the same MaterialCardView. headerTextView wraps an included layout in its
 * own binding.
 */
public final class RowAccountFeedItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardViewAccountFeedItem;

    /**
     * A nested binding rather than a View; the header's own views are reached through its fields.
     */
    @NonNull
    public final RowHeaderBinding headerTextView;

    @NonNull
    public final RecyclerView recyclerViewAccountFeedItem;

    public RowAccountFeedItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
                                     @NonNull RowHeaderBinding headerTextView,
                                     @NonNull RecyclerView recyclerViewAccountFeedItem) {
        this.rootView = rootView;
        this.cardViewAccountFeedItem = card;
        this.headerTextView = headerTextView;
        this.recyclerViewAccountFeedItem = recyclerViewAccountFeedItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAccountFeedItemBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a MaterialCardView throws
        // ClassCastException before the missing-view check can report anything.
        MaterialCardView card = (MaterialCardView) rootView;

        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId:
        {
            id = R.id.headerTextView;
            View headerTextView = rootView.findViewById(id);
            if (headerTextView == null) {
                break missingId;
            }
            // The nested bind runs before the RecyclerView lookup, so a failure inside
            // RowHeaderBinding.bind surfaces from there and this method's own message is never
            // built.
            RowHeaderBinding binding_headerTextView = RowHeaderBinding.bind(headerTextView);

            id = R.id.recyclerViewAccountFeedItem;
            RecyclerView recyclerViewAccountFeedItem = rootView.findViewById(id);
            if (recyclerViewAccountFeedItem == null) {
                break missingId;
            }

            return new RowAccountFeedItemBinding((MaterialCardView) rootView, card, binding_headerTextView,
                    recyclerViewAccountFeedItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
