/*
 * Wraps a notification row with a ConstraintLayout root: two action buttons, a content card, an
 * icon, three TextViews, a confirm layout, and four included sub-layouts that are each bound
 * through their own binding class's bind method. bind walks thirteen IDs in one fixed order, with
 * one nested if per lookup, and builds the wrapper only when every lookup succeeds. Each included
 * layout is bound as soon as it is found, before the next sibling lookup. The finished object
 * holds the child bindings, so callers reach inner views through chains such as
 * paymentCard.textViewRowPaymentTitle.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class RowNotificationBinding implements ViewBinding {
    /**
     * negativeButton and positiveButton are filled from buttonRowNotificationActionNegative and
     * buttonRowNotificationActionPositive, so here the field names differ from the layout IDs.
     */
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final ConstraintLayout rootView;
    public final MaterialCardView contentCard;
    public final ImageView icon;
    public final RowInboxBinding inboxCard;
    public final RowPaymentBinding paymentCard;
    public final RowPurchaseBinding purchaseCard;
    /**
     * text, text2 and text3 receive, in that order, the date, message and title TextViews that
     * bind passes. The constructor maps them by argument position only.
     */
    public final TextView text;
    public final TextView text2;
    public final TextView text3;
    public final RowTicketBinding ticketCard;
    /**
     * view holds the viewRowNotificationConfirm layout, not the root; the root is rootView.
     */
    public final ConstraintLayout view;

    /**
     * The constructor stores references without checks. Passing two same-typed arguments in
     * swapped order, such as the three TextViews, compiles but wires the wrong views to the
     * fields.
     */
    public RowNotificationBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout2, MaterialCardView materialCardView, ImageView imageView, RowInboxBinding rowInboxBinding, RowPaymentBinding rowPaymentBinding, RowPurchaseBinding rowPurchaseBinding, TextView textView, TextView textView2, TextView textView3, RowTicketBinding rowTicketBinding, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.negativeButton = materialButton;
        this.positiveButton = materialButton2;
        this.contentCard = materialCardView;
        this.icon = imageView;
        this.inboxCard = rowInboxBinding;
        this.paymentCard = rowPaymentBinding;
        this.purchaseCard = rowPurchaseBinding;
        this.text = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.ticketCard = rowTicketBinding;
        this.view = constraintLayout3;
    }

    /**
     * i follows each lookup. For example, if the message TextView is absent, i was last set to
     * textViewRowNotificationMessage, the title, ticket and confirm lookups never run, and the
     * exception names the message view.
     */
    public static RowNotificationBinding bind(View view2) {
        int i = R.id.buttonRowNotificationActionNegative;
        MaterialButton materialButton = (MaterialButton) view2.findViewById(R.id.buttonRowNotificationActionNegative);
        if (materialButton != null) {
            i = R.id.buttonRowNotificationActionPositive;
            MaterialButton materialButton2 = (MaterialButton) view2.findViewById(R.id.buttonRowNotificationActionPositive);
            if (materialButton2 != null) {
                i = R.id.cardContainer;
                ConstraintLayout constraintLayout = (ConstraintLayout) view2.findViewById(R.id.cardContainer);
                if (constraintLayout != null) {
                    i = R.id.cardViewRowNotificationContent;
                    MaterialCardView materialCardView = (MaterialCardView) view2.findViewById(R.id.cardViewRowNotificationContent);
                    if (materialCardView != null) {
                        i = R.id.imageViewRowNotificationIcon;
                        ImageView imageView = (ImageView) view2.findViewById(R.id.imageViewRowNotificationIcon);
                        if (imageView != null) {
                            i = R.id.inboxRowNotificationInboxCard;
                            // Included layouts are fetched as a plain View and handed to the
                            // sub-binding's bind, which performs its own child lookups relative to
                            // that view.
                            View findViewById = view2.findViewById(R.id.inboxRowNotificationInboxCard);
                            if (findViewById != null) {
                                RowInboxBinding bind = RowInboxBinding.bind(findViewById);
                                i = R.id.paymentRowNotificationPaymentCard;
                                View findViewById2 = view2.findViewById(R.id.paymentRowNotificationPaymentCard);
                                if (findViewById2 != null) {
                                    // RowPaymentBinding.bind throws its own NullPointerException
                                    // when one of its children is missing. That exception
                                    // propagates out of this method carrying the inner ID, not
                                    // paymentRowNotificationPaymentCard.
                                    RowPaymentBinding bind2 = RowPaymentBinding.bind(findViewById2);
                                    i = R.id.purchaseRowNotificationPurchaseCard;
                                    View findViewById3 = view2.findViewById(R.id.purchaseRowNotificationPurchaseCard);
                                    if (findViewById3 != null) {
                                        // RowPurchaseBinding.bind casts the found view to
                                        // MaterialCardView before its own lookups, so a purchase
                                        // include with any other root type fails here with a
                                        // ClassCastException.
                                        RowPurchaseBinding bind3 = RowPurchaseBinding.bind(findViewById3);
                                        i = R.id.textViewRowNotificationDate;
                                        TextView textView = (TextView) view2.findViewById(R.id.textViewRowNotificationDate);
                                        if (textView != null) {
                                            i = R.id.textViewRowNotificationMessage;
                                            TextView textView2 = (TextView) view2.findViewById(R.id.textViewRowNotificationMessage);
                                            if (textView2 != null) {
                                                i = R.id.textViewRowNotificationTitle;
                                                TextView textView3 = (TextView) view2.findViewById(R.id.textViewRowNotificationTitle);
                                                if (textView3 != null) {
                                                    i = R.id.ticketRowNotificationTicketCard;
                                                    View findViewById4 = view2.findViewById(R.id.ticketRowNotificationTicketCard);
                                                    if (findViewById4 != null) {
                                                        RowTicketBinding bind4 = RowTicketBinding.bind(findViewById4);
                                                        i = R.id.viewRowNotificationConfirm;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view2.findViewById(R.id.viewRowNotificationConfirm);
                                                        if (constraintLayout2 != null) {
                                                            // The root is cast to ConstraintLayout only after
                                                            // all thirteen lookups have succeeded.
                                                            return new RowNotificationBinding((ConstraintLayout) view2, materialButton, materialButton2, constraintLayout, materialCardView, imageView, bind, bind2, bind3, textView, textView2, textView3, bind4, constraintLayout2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only by falling out of a failed if. At that moment i holds the
        // last ID assigned, which is exactly the one whose lookup returned null.
        String resourceName = view2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
