/*
 * Binds a ConstraintLayout row holding a card, two images and four text labels, so callers reach
 * each child through a final field instead of repeated lookups. The static bind method searches
 * the given root for each child by ID in a fixed order. It builds the binding only when all seven
 * are present; otherwise it throws, naming the first ID it could not find. getRoot hands back the
 * same root that bind received.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class RowCenterItemLineBinding implements ViewBinding {
    /**
     * The row's root, set from the rootView passed to bind and cast to ConstraintLayout; getRoot
     * returns it.
     */
    public final ConstraintLayout root;
    public final ImageView highlightedImage;
    public final ImageView image;
    public final TextView price;
    public final TextView status;
    public final TextView subtitle;
    public final TextView title;

    public RowCenterItemLineBinding(ConstraintLayout root, MaterialCardView cardView, ImageView highlightedImage, ImageView image, TextView subtitle, TextView price, TextView status, TextView title) {
        this.root = root;
        this.highlightedImage = highlightedImage;
        this.image = image;
        this.subtitle = subtitle;
        this.price = price;
        this.status = status;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Precondition: rootView must be non-null, since the first findViewById call dereferences it.
     * It must also be a ConstraintLayout, or the cast at construction throws ClassCastException
     * after all lookups succeed. findViewById searches rootView and its descendants.
     */
    public static RowCenterItemLineBinding bind(View rootView) {
        // Records which ID failed so the single throw at the end can name it; every path either
        // returns early or assigns it.
        int missingId;
        MaterialCardView cardView = (MaterialCardView) rootView.findViewById(R.id.cardViewRowCenterItemImage);
        // Checks run in nesting order and stop at the first null. If both the highlighted image
        // and the title are absent, only the highlighted image's ID is reported.
        if (cardView != null) {
            ImageView highlightedImage = (ImageView) rootView.findViewById(R.id.imageViewRowCenterItemHihglighted);
            if (highlightedImage != null) {
                ImageView image = (ImageView) rootView.findViewById(R.id.imageViewRowCenterItemImage);
                if (image != null) {
                    TextView subtitle = (TextView) rootView.findViewById(R.id.textViewCenterItemSubtitle);
                    if (subtitle != null) {
                        TextView price = (TextView) rootView.findViewById(R.id.textViewRowCenterItemPrice);
                        if (price != null) {
                            TextView status = (TextView) rootView.findViewById(R.id.textViewRowCenterItemStatus);
                            if (status != null) {
                                TextView title = (TextView) rootView.findViewById(R.id.textViewRowCenterItemTitle);
                                if (title != null) {
                                    return new RowCenterItemLineBinding((ConstraintLayout) rootView, cardView, highlightedImage, image, subtitle, price, status, title);
                                }
                                missingId = R.id.textViewRowCenterItemTitle;
                            } else {
                                missingId = R.id.textViewRowCenterItemStatus;
                            }
                        } else {
                            missingId = R.id.textViewRowCenterItemPrice;
                        }
                    } else {
                        missingId = R.id.textViewCenterItemSubtitle;
                    }
                } else {
                    missingId = R.id.imageViewRowCenterItemImage;
                }
            } else {
                missingId = R.id.imageViewRowCenterItemHihglighted;
            }
        } else {
            missingId = R.id.cardViewRowCenterItemImage;
        }
        // getResourceName gives the full package:type/entry name of the missing ID, so the error
        // points at the exact layout entry.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
