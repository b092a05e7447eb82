/*
 * Binds a ConstraintLayout inbox row made of a chip group, a horizontal scroll view, three images
 * and four labels. The images are a center indicator, a favorite mark and a sender picture; the
 * labels hold the date, message, sender and title. bind searches the root for each view by ID in
 * that order, nine lookups in all, and builds the binding only when every one is found. The first
 * null ends the search, and the NullPointerException it throws names that ID through its resource
 * name.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.beldavik.apilates.R;

public final class RowInboxBinding implements ViewBinding {
    /**
     * The row's chips, found under R.id.chipGroupRowInbox. It is the first view checked, so its
     * absence hides every other missing view.
     */
    public final ChipGroup chipGroupRowInbox;
    public final ImageView imageViewRowInboxCenterIndicator;
    public final TextView textViewRowInboxDate;
    public final ImageView imageViewRowInboxFavorite;
    public final TextView textViewRowInboxMessage;
    /**
     * The sender image and the sender label below come from distinct IDs: imageViewRowInboxSender
     * and textViewRowInboxSender.
     */
    public final ImageView imageViewRowInboxSender;
    public final TextView textViewRowInboxSender;
    public final TextView textViewRowInboxTitle;
    public final ConstraintLayout root;

    /**
     * The parameter order follows the lookup order in bind, not the order in which the fields are
     * declared.
     */
    public RowInboxBinding(ConstraintLayout root, ChipGroup chipGroup2, HorizontalScrollView horizontalScrollViewRowInbox, ImageView centerIndicator2, ImageView favoriteImage2, ImageView senderImage2, TextView date2, TextView message2, TextView senderText2, TextView title2) {
        this.root = root;
        this.chipGroupRowInbox = chipGroup2;
        this.imageViewRowInboxCenterIndicator = centerIndicator2;
        this.imageViewRowInboxFavorite = favoriteImage2;
        this.imageViewRowInboxSender = senderImage2;
        this.textViewRowInboxDate = date2;
        this.textViewRowInboxMessage = message2;
        this.textViewRowInboxSender = senderText2;
        this.textViewRowInboxTitle = title2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * rootView must be non-null. It is cast to ConstraintLayout only after all nine lookups
     * succeed, so a root of another type throws ClassCastException at the constructor call.
     */
    public static RowInboxBinding bind(View rootView) {
        int missingId;
        ChipGroup chipGroup = (ChipGroup) rootView.findViewById(R.id.chipGroupRowInbox);
        if (chipGroup != null) {
            // The horizontal scroll view must exist for binding to succeed. When the chip group
            // exists but this view is absent, the message names horizontalScrollViewRowInbox.
            HorizontalScrollView horizontalScrollViewRowInbox = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollViewRowInbox);
            if (horizontalScrollViewRowInbox != null) {
                ImageView centerIndicator = (ImageView) rootView.findViewById(R.id.imageViewRowInboxCenterIndicator);
                if (centerIndicator != null) {
                    ImageView favoriteImage = (ImageView) rootView.findViewById(R.id.imageViewRowInboxFavorite);
                    if (favoriteImage != null) {
                        ImageView senderImage = (ImageView) rootView.findViewById(R.id.imageViewRowInboxSender);
                        if (senderImage != null) {
                            TextView date = (TextView) rootView.findViewById(R.id.textViewRowInboxDate);
                            if (date != null) {
                                TextView message = (TextView) rootView.findViewById(R.id.textViewRowInboxMessage);
                                if (message != null) {
                                    TextView senderText = (TextView) rootView.findViewById(R.id.textViewRowInboxSender);
                                    if (senderText != null) {
                                        TextView title = (TextView) rootView.findViewById(R.id.textViewRowInboxTitle);
                                        if (title != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views.
                                            return new RowInboxBinding((ConstraintLayout) rootView, chipGroup, horizontalScrollViewRowInbox, centerIndicator, favoriteImage, senderImage, date, message, senderText, title);
                                        }
                                        missingId = R.id.textViewRowInboxTitle;
                                    } else {
                                        missingId = R.id.textViewRowInboxSender;
                                    }
                                } else {
                                    missingId = R.id.textViewRowInboxMessage;
                                }
                            } else {
                                missingId = R.id.textViewRowInboxDate;
                            }
                        } else {
                            missingId = R.id.imageViewRowInboxSender;
                        }
                    } else {
                        missingId = R.id.imageViewRowInboxFavorite;
                    }
                } else {
                    missingId = R.id.imageViewRowInboxCenterIndicator;
                }
            } else {
                missingId = R.id.horizontalScrollViewRowInbox;
            }
        } else {
            missingId = R.id.chipGroupRowInbox;
        }
        // For example, with every view present except the message label, the chain passes the
        // first six checks and stops at the message. The thrown message then ends with that ID's
        // full resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
