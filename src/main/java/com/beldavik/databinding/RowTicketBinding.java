/*
 * Gives typed access to a ticket row laid out in a ConstraintLayout: two status images, title and
 * subtitle text, and a nested date row. bind looks up six children by id, including a Guideline
 * that it checks but does not keep. It wraps the included date view in its own RowDateBinding
 * before building the outer binding. An absent child aborts bind with the name of the first one
 * missing.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class RowTicketBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * This field is a child binding, not a View, and the date row's views are reached through it.
     */
    public final RowDateBinding viewRowTicketDate;

    public final ImageView imageViewRowTicketNotPaid;

    public final ImageView imageViewRowTicketStatus;

    public final TextView textViewRowTicketSubtitle;

    public final TextView textViewRowTicketTitle;

    /**
     * guideline1 is required by bind but is not stored in any field.
     */
    public RowTicketBinding(ConstraintLayout rootView, Guideline guideline1,
            ImageView imageViewRowTicketNotPaid, ImageView imageViewRowTicketStatus,
            TextView textViewRowTicketSubtitle, TextView textViewRowTicketTitle,
            RowDateBinding viewRowTicketDate) {
        this.root = rootView;
        this.viewRowTicketDate = viewRowTicketDate;
        this.imageViewRowTicketNotPaid = imageViewRowTicketNotPaid;
        this.imageViewRowTicketStatus = imageViewRowTicketStatus;
        this.textViewRowTicketSubtitle = textViewRowTicketSubtitle;
        this.textViewRowTicketTitle = textViewRowTicketTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RowTicketBinding bind(View rootView) {
        int id;
        id = R.id.guideline1;
        Guideline guideline1 = rootView.findViewById(R.id.guideline1);
        if (guideline1 != null) {
            id = R.id.imageViewRowTicketNotPaid;
            ImageView imageViewRowTicketNotPaid = rootView.findViewById(R.id.imageViewRowTicketNotPaid);
            if (imageViewRowTicketNotPaid != null) {
                id = R.id.imageViewRowTicketStatus;
                ImageView imageViewRowTicketStatus = rootView.findViewById(R.id.imageViewRowTicketStatus);
                if (imageViewRowTicketStatus != null) {
                    id = R.id.textViewRowTicketSubtitle;
                    TextView textViewRowTicketSubtitle = rootView.findViewById(R.id.textViewRowTicketSubtitle);
                    if (textViewRowTicketSubtitle != null) {
                        id = R.id.textViewRowTicketTitle;
                        TextView textViewRowTicketTitle = rootView.findViewById(R.id.textViewRowTicketTitle);
                        if (textViewRowTicketTitle != null) {
                            id = R.id.viewRowTicketDate;
                            // Looks up by the variable id, which was just set to
                            // R.id.viewRowTicketDate, so this is the same lookup as the others.
                            View viewRowTicketDate = rootView.findViewById(id);
                            if (viewRowTicketDate != null) {
                                // Delegates binding of the included view's children to
                                // RowDateBinding.bind. That call runs only after the five
                                // preceding children have been found.
                                RowDateBinding binding_viewRowTicketDate = RowDateBinding.bind(viewRowTicketDate);
                                // The root is cast to ConstraintLayout only at this point, so a
                                // root of another type fails here with a ClassCastException.
                                return new RowTicketBinding((ConstraintLayout) rootView,
                                        guideline1, imageViewRowTicketNotPaid, imageViewRowTicketStatus,
                                        textViewRowTicketSubtitle, textViewRowTicketTitle, binding_viewRowTicketDate);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last attempted lookup; for example, a missing title view leaves it at
        // R.id.textViewRowTicketTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
