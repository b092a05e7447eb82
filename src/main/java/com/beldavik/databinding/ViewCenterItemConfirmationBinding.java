/*
 * Wraps a ConstraintLayout holding a button, a card and three text views, and exposes only the
 * root. bind verifies in a fixed order that all five children exist, then builds the binding. The
 * constructor takes the five views but stores none of them, so callers must look them up again
 * through root. A missing child ends bind with a NullPointerException that names it.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class ViewCenterItemConfirmationBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Only rootView is assigned; the other five parameters correspond to bind's lookups and are
     * not kept.
     */
    public ViewCenterItemConfirmationBinding(ConstraintLayout rootView,
            MaterialButton buttomCenterItemConfirmBuy,
            MaterialCardView cardViewCenterItemCenterInfo,
            TextView textViewCenterItemDeliverAddressLine1,
            TextView textViewCenterItemDeliverAddressLine2,
            TextView textViewCenterItemDeliverMethodsTitle) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewCenterItemConfirmationBinding bind(View rootView) {
        // id tracks the view being looked up, so after a failed check it holds that view's id for
        // the message built below.
        int id;
        id = R.id.buttomCenterItemConfirmBuy;
        MaterialButton buttomCenterItemConfirmBuy = rootView.findViewById(R.id.buttomCenterItemConfirmBuy);
        if (buttomCenterItemConfirmBuy != null) {
            id = R.id.cardViewCenterItemCenterInfo;
            MaterialCardView cardViewCenterItemCenterInfo = rootView.findViewById(R.id.cardViewCenterItemCenterInfo);
            if (cardViewCenterItemCenterInfo != null) {
                id = R.id.textViewCenterItemDeliverAddressLine1;
                TextView textViewCenterItemDeliverAddressLine1 = rootView.findViewById(R.id.textViewCenterItemDeliverAddressLine1);
                if (textViewCenterItemDeliverAddressLine1 != null) {
                    id = R.id.textViewCenterItemDeliverAddressLine2;
                    TextView textViewCenterItemDeliverAddressLine2 = rootView.findViewById(R.id.textViewCenterItemDeliverAddressLine2);
                    if (textViewCenterItemDeliverAddressLine2 != null) {
                        id = R.id.textViewCenterItemDeliverMethodsTitle;
                        TextView textViewCenterItemDeliverMethodsTitle = rootView.findViewById(R.id.textViewCenterItemDeliverMethodsTitle);
                        if (textViewCenterItemDeliverMethodsTitle != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed.
                            return new ViewCenterItemConfirmationBinding((ConstraintLayout) rootView,
                                    buttomCenterItemConfirmBuy, cardViewCenterItemCenterInfo,
                                    textViewCenterItemDeliverAddressLine1, textViewCenterItemDeliverAddressLine2,
                                    textViewCenterItemDeliverMethodsTitle);
                        }
                    }
                }
            }
        }
        // For example, if textViewCenterItemDeliverAddressLine2 is absent, the first three checks
        // pass, id is left at R.id.textViewCenterItemDeliverAddressLine2, and the exception names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
