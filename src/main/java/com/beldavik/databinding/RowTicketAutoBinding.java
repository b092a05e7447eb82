/*
 * Wraps an inflated row whose root is a MaterialCardView and gives typed access to its cancel
 * button, three chips, a divider image, and the title and weekday text views. The static bind
 * method looks up fifteen children by id in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does it pass the views to the constructor. The
 * horizontal scroll view and the weekdays LinearLayout must both be present for bind to succeed,
 * but no field exposes either of them.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.beldavik.apilates.R;

/**
 * Every field is final and is set once by the constructor, so a binding stays tied to the view
 * tree it was built from.
 */
public final class RowTicketAutoBinding implements ViewBinding {
    /**
     * This is the same card object that getRoot hands back as a plain View.
     */
    public final MaterialCardView root;

    public final ImageButton cancelButton;

    public final Chip chipRowAutoTicketFrom;

    public final Chip chipRowAutoTicketShedule;

    public final Chip chipRowAutoTicketTo;

    /**
     * Holds the view found under id imageViewAutoTicketRowDivider. The field name differs from
     * that id, so search by the id when matching this field to the layout.
     */
    public final ImageView dividerImage;

    /**
     * Each weekday text view field holds the child whose id has exactly the same name.
     */
    public final TextView textViewAutoTicketRowFri;

    public final TextView textViewAutoTicketRowMon;

    public final TextView textViewAutoTicketRowSat;

    public final TextView textViewAutoTicketRowSun;

    public final TextView textViewAutoTicketRowThu;

    public final TextView textViewAutoTicketRowTitle;

    public final TextView textViewAutoTicketRowTue;

    public final TextView textViewAutoTicketRowWen;

    /**
     * Stores the views without any null checks, because bind is what guarantees that each one was
     * found. chipGroupRowAutoTicketFields and viewAutoTicketWeekdaysContainer are accepted here
     * but are not assigned to any field.
     */
    public RowTicketAutoBinding(MaterialCardView rootView, ImageButton cancelButton,
            HorizontalScrollView chipGroupRowAutoTicketFields, Chip chipRowAutoTicketFrom,
            Chip chipRowAutoTicketShedule, Chip chipRowAutoTicketTo,
            ImageView imageViewAutoTicketRowDivider, TextView textViewAutoTicketRowFri,
            TextView textViewAutoTicketRowMon, TextView textViewAutoTicketRowSat,
            TextView textViewAutoTicketRowSun, TextView textViewAutoTicketRowThu,
            TextView textViewAutoTicketRowTitle, TextView textViewAutoTicketRowTue,
            TextView textViewAutoTicketRowWen,
            LinearLayout viewAutoTicketWeekdaysContainer) {
        this.root = rootView;
        this.cancelButton = cancelButton;
        this.chipRowAutoTicketFrom = chipRowAutoTicketFrom;
        this.chipRowAutoTicketShedule = chipRowAutoTicketShedule;
        this.chipRowAutoTicketTo = chipRowAutoTicketTo;
        this.dividerImage = imageViewAutoTicketRowDivider;
        this.textViewAutoTicketRowFri = textViewAutoTicketRowFri;
        this.textViewAutoTicketRowMon = textViewAutoTicketRowMon;
        this.textViewAutoTicketRowSat = textViewAutoTicketRowSat;
        this.textViewAutoTicketRowSun = textViewAutoTicketRowSun;
        this.textViewAutoTicketRowThu = textViewAutoTicketRowThu;
        this.textViewAutoTicketRowTitle = textViewAutoTicketRowTitle;
        this.textViewAutoTicketRowTue = textViewAutoTicketRowTue;
        this.textViewAutoTicketRowWen = textViewAutoTicketRowWen;
    }

    @Override
    public View getRoot() {
        // Returns the card itself, typed as View as the ViewBinding interface requires.
        return root;
    }

    /**
     * Expects rootView to be the top-level view of the inflated row. It is cast to
     * MaterialCardView only after all children are found, so a root of another type passes every
     * lookup and then fails with a ClassCastException.
     */
    public static RowTicketAutoBinding bind(View rootView) {
        // id always holds the id of the lookup currently being tried, so when a null check fails
        // and control falls out of the nested ifs, id names the missing view.
        int id;
        id = R.id.cancelButton;
        // The checks run in this fixed order, so when several views are missing, only the first
        // one in this order is reported.
        ImageButton cancelButton = rootView.findViewById(R.id.cancelButton);
        if (cancelButton != null) {
            id = R.id.chipGroupRowAutoTicketFields;
            HorizontalScrollView chipGroupRowAutoTicketFields = rootView.findViewById(R.id.chipGroupRowAutoTicketFields);
            if (chipGroupRowAutoTicketFields != null) {
                id = R.id.chipRowAutoTicketFrom;
                Chip chipRowAutoTicketFrom = rootView.findViewById(R.id.chipRowAutoTicketFrom);
                if (chipRowAutoTicketFrom != null) {
                    id = R.id.chipRowAutoTicketShedule;
                    Chip chipRowAutoTicketShedule = rootView.findViewById(R.id.chipRowAutoTicketShedule);
                    if (chipRowAutoTicketShedule != null) {
                        id = R.id.chipRowAutoTicketTo;
                        Chip chipRowAutoTicketTo = rootView.findViewById(R.id.chipRowAutoTicketTo);
                        if (chipRowAutoTicketTo != null) {
                            id = R.id.imageViewAutoTicketRowDivider;
                            ImageView imageViewAutoTicketRowDivider = rootView.findViewById(R.id.imageViewAutoTicketRowDivider);
                            if (imageViewAutoTicketRowDivider != null) {
                                id = R.id.textViewAutoTicketRowFri;
                                TextView textViewAutoTicketRowFri = rootView.findViewById(R.id.textViewAutoTicketRowFri);
                                if (textViewAutoTicketRowFri != null) {
                                    id = R.id.textViewAutoTicketRowMon;
                                    TextView textViewAutoTicketRowMon = rootView.findViewById(R.id.textViewAutoTicketRowMon);
                                    if (textViewAutoTicketRowMon != null) {
                                        id = R.id.textViewAutoTicketRowSat;
                                        TextView textViewAutoTicketRowSat = rootView.findViewById(R.id.textViewAutoTicketRowSat);
                                        if (textViewAutoTicketRowSat != null) {
                                            id = R.id.textViewAutoTicketRowSun;
                                            TextView textViewAutoTicketRowSun = rootView.findViewById(R.id.textViewAutoTicketRowSun);
                                            if (textViewAutoTicketRowSun != null) {
                                                id = R.id.textViewAutoTicketRowThu;
                                                TextView textViewAutoTicketRowThu = rootView.findViewById(R.id.textViewAutoTicketRowThu);
                                                if (textViewAutoTicketRowThu != null) {
                                                    id = R.id.textViewAutoTicketRowTitle;
                                                    TextView textViewAutoTicketRowTitle = rootView.findViewById(R.id.textViewAutoTicketRowTitle);
                                                    if (textViewAutoTicketRowTitle != null) {
                                                        id = R.id.textViewAutoTicketRowTue;
                                                        TextView textViewAutoTicketRowTue = rootView.findViewById(R.id.textViewAutoTicketRowTue);
                                                        if (textViewAutoTicketRowTue != null) {
                                                            id = R.id.textViewAutoTicketRowWen;
                                                            TextView textViewAutoTicketRowWen = rootView.findViewById(R.id.textViewAutoTicketRowWen);
                                                            if (textViewAutoTicketRowWen != null) {
                                                                id = R.id.viewAutoTicketWeekdaysContainer;
                                                                LinearLayout viewAutoTicketWeekdaysContainer = rootView.findViewById(R.id.viewAutoTicketWeekdaysContainer);
                                                                if (viewAutoTicketWeekdaysContainer != null) {
                                                                    // This line is reached only when all fifteen lookups
                                                                    // returned non-null.
                                                                    return new RowTicketAutoBinding((MaterialCardView) rootView,
                                                                            cancelButton, chipGroupRowAutoTicketFields, chipRowAutoTicketFrom,
                                                                            chipRowAutoTicketShedule, chipRowAutoTicketTo, imageViewAutoTicketRowDivider,
                                                                            textViewAutoTicketRowFri, textViewAutoTicketRowMon, textViewAutoTicketRowSat,
                                                                            textViewAutoTicketRowSun, textViewAutoTicketRowThu, textViewAutoTicketRowTitle,
                                                                            textViewAutoTicketRowTue, textViewAutoTicketRowWen, viewAutoTicketWeekdaysContainer);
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
            }
        }
        // Turns the id left by the failed lookup into its full resource name. For example, if the
        // lookup for R.id.textViewAutoTicketRowSat returned null, id still holds that value here
        // and the name ends in id/textViewAutoTicketRowSat.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces at bind time as an unchecked exception that carries the view's
        // name, rather than later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
