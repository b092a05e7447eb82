/*
 * Binds a LinearLayout contact row. The row holds a header label wrapped in its own
 * RowHeaderBinding, four MaterialButton actions for email, map, phone and website, a map image, a
 * separator image, a first-line label and an inner ConstraintLayout container. bind resolves these
 * in a fixed order and returns the binding only when all nine lookups succeed; the first null ends
 * the search with a NullPointerException naming that ID. The header's nested binding is built as
 * soon as the header is found, before the remaining lookups.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

public final class RowFeedContactBinding implements ViewBinding {
    public final MaterialButton imageButtonFeedContactEmail;
    public final TextView textViewFeedContactFirstLine;
    public final MaterialButton imageButtonFeedContactMap;
    public final ImageView imageViewFeedContactMap;
    /**
     * Nested binding over the view found under R.id.headerTextView; its root and textViewRowHeader
     * are that same TextView.
     */
    public final RowHeaderBinding headerTextView;
    public final MaterialButton imageButtonFeedContactPhone;
    public final ImageView separatorImage;
    public final MaterialButton imageButtonFeedContactWebsite;
    /**
     * The rootView passed to bind, cast to LinearLayout.
     */
    public final LinearLayout root;

    public RowFeedContactBinding(LinearLayout root, RowHeaderBinding header, MaterialButton emailButton, MaterialButton mapButton, MaterialButton phoneButton, MaterialButton websiteButton, ImageView mapImage, ImageView separatorImage, TextView firstLine, ConstraintLayout viewFeedContactContainer) {
        this.root = root;
        this.headerTextView = header;
        this.imageButtonFeedContactEmail = emailButton;
        this.imageButtonFeedContactMap = mapButton;
        this.imageButtonFeedContactPhone = phoneButton;
        this.imageButtonFeedContactWebsite = websiteButton;
        this.imageViewFeedContactMap = mapImage;
        this.separatorImage = separatorImage;
        this.textViewFeedContactFirstLine = firstLine;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * rootView must be non-null. It is cast to LinearLayout only after the nine lookups succeed,
     * so any other root type throws ClassCastException at that point.
     */
    public static RowFeedContactBinding bind(View rootView) {
        int missingId;
        View header = rootView.findViewById(R.id.headerTextView);
        if (header != null) {
            // Binding the header here means a header view that is not a TextView throws
            // ClassCastException before any button is checked. That error can mask a missing
            // button further down.
            RowHeaderBinding bindHeader = RowHeaderBinding.bind(header);
            MaterialButton emailButton = (MaterialButton) rootView.findViewById(R.id.imageButtonFeedContactEmail);
            if (emailButton != null) {
                MaterialButton mapButton = (MaterialButton) rootView.findViewById(R.id.imageButtonFeedContactMap);
                if (mapButton != null) {
                    MaterialButton phoneButton = (MaterialButton) rootView.findViewById(R.id.imageButtonFeedContactPhone);
                    if (phoneButton != null) {
                        MaterialButton websiteButton = (MaterialButton) rootView.findViewById(R.id.imageButtonFeedContactWebsite);
                        if (websiteButton != null) {
                            ImageView mapImage = (ImageView) rootView.findViewById(R.id.imageViewFeedContactMap);
                            if (mapImage != null) {
                                ImageView separatorImage = (ImageView) rootView.findViewById(R.id.imageViewFeedContactSeparator);
                                if (separatorImage != null) {
                                    TextView firstLine = (TextView) rootView.findViewById(R.id.textViewFeedContactFirstLine);
                                    if (firstLine != null) {
                                        // The container is the last required view; its absence is
                                        // reported only when all eight earlier views exist.
                                        ConstraintLayout viewFeedContactContainer = (ConstraintLayout) rootView.findViewById(R.id.viewFeedContactContainer);
                                        if (viewFeedContactContainer != null) {
                                            return new RowFeedContactBinding((LinearLayout) rootView, bindHeader, emailButton, mapButton, phoneButton, websiteButton, mapImage, separatorImage, firstLine, viewFeedContactContainer);
                                        }
                                        missingId = R.id.viewFeedContactContainer;
                                    } else {
                                        missingId = R.id.textViewFeedContactFirstLine;
                                    }
                                } else {
                                    missingId = R.id.imageViewFeedContactSeparator;
                                }
                            } else {
                                missingId = R.id.imageViewFeedContactMap;
                            }
                        } else {
                            missingId = R.id.imageButtonFeedContactWebsite;
                        }
                    } else {
                        missingId = R.id.imageButtonFeedContactPhone;
                    }
                } else {
                    missingId = R.id.imageButtonFeedContactMap;
                }
            } else {
                missingId = R.id.imageButtonFeedContactEmail;
            }
        } else {
            missingId = R.id.headerTextView;
        }
        // The message ends with the full resource name. For example, when only the map button is
        // missing, it ends with the entry for imageButtonFeedContactMap.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
