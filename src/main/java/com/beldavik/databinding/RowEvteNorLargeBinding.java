/*
 * Binds a card row with a logo image, a location container, a see-more text, a separator, and
 * info, overline and title texts. bind casts the root to MaterialCardView up front, then checks
 * eight ids in order, including a title container LinearLayout. It throws naming the first id
 * without a view; on success it passes all of them to the constructor.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

public final class RowEvteNorLargeBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView imageViewRowEvteNorLogo;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final TextView seeMoreText;

    /**
     * Declared as a plain View, so any widget with this id satisfies the lookup and no cast can
     * fail for it.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView textViewRowEvteNorLargeInfo;

    @NonNull
    public final TextView textViewRowEvteNorOverline;

    /**
     * Holds the view found under R.id.textViewRowEvteNorTitle; the field name differs from the id
     * and from the constructor parameter that fills it.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in bind's lookup order and are stored without checks.
     */
    public RowEvteNorLargeBinding(@NonNull MaterialCardView rootView, MaterialCardView card,
                                         @NonNull ImageView imageViewRowEvteNorLogo,
                                         @NonNull LinearLayout linearLayoutRowEvteNorLargeTitleContainer,
                                         @NonNull LinearLayout locationLayout, @NonNull TextView seeMoreText,
                                         @NonNull View separator,
                                         @NonNull TextView textViewRowEvteNorLargeInfo,
                                         @NonNull TextView textViewRowEvteNorOverline,
                                         @NonNull TextView textViewRowEvteNorTitle) {
        this.rootView = rootView;
        this.imageViewRowEvteNorLogo = imageViewRowEvteNorLogo;
        this.locationLayout = locationLayout;
        this.seeMoreText = seeMoreText;
        this.separator = separator;
        this.textViewRowEvteNorLargeInfo = textViewRowEvteNorLargeInfo;
        this.textViewRowEvteNorOverline = textViewRowEvteNorOverline;
        this.titleText = textViewRowEvteNorTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowEvteNorLargeBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a MaterialCardView throws
        // ClassCastException before any missing-view check runs.
        MaterialCardView card = (MaterialCardView) rootView;

        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId:
        {
            // id is set before each lookup so that a null result leaves it naming the view that
            // failed.
            id = R.id.imageViewRowEvteNorLogo;
            ImageView imaheViewRowEvteNorLogo = rootView.findViewById(id);
            if (imaheViewRowEvteNorLogo == null) {
                break missingId;
            }

            // Required like the rest: if absent, the block exits here and locationLayout and the
            // later ids are never looked up.
            id = R.id.linearLayoutRowEvteNorLargeTitleContainer;
            LinearLayout linearLayoutRowEvteNorLargeTitleContainer = rootView.findViewById(id);
            if (linearLayoutRowEvteNorLargeTitleContainer == null) {
                break missingId;
            }

            id = R.id.locationLayout;
            LinearLayout locationLayout = rootView.findViewById(id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.seeMoreText;
            TextView seeMoreText = rootView.findViewById(id);
            if (seeMoreText == null) {
                break missingId;
            }

            id = R.id.separator;
            // Looked up as View, so only absence can fail here.
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.textViewRowEvteNorLargeInfo;
            TextView textViewRowEvteNorLargeInfo = rootView.findViewById(id);
            if (textViewRowEvteNorLargeInfo == null) {
                break missingId;
            }

            id = R.id.textViewRowEvteNorOverline;
            TextView textViewRowEvteNorOverline = rootView.findViewById(id);
            if (textViewRowEvteNorOverline == null) {
                break missingId;
            }

            // Title lookup comes last; the constructor runs only after it succeeds, so no partly
            // filled binding is returned.
            id = R.id.textViewRowEvteNorTitle;
            TextView textViewRowEvteNorTitle = rootView.findViewById(id);
            if (textViewRowEvteNorTitle == null) {
                break missingId;
            }

            return new RowEvteNorLargeBinding((MaterialCardView) rootView, card, imaheViewRowEvteNorLogo,
                    linearLayoutRowEvteNorLargeTitleContainer, locationLayout, seeMoreText,
                    separator, textViewRowEvteNorLargeInfo, textViewRowEvteNorOverline,
                    textViewRowEvteNorTitle);
        }
        // With the three earlier views present and no seeMoreText, the message reads "Missing
        // required view with ID: com.beldavik.apilates:id/seeMoreText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
