/*
 * Gives callers typed, direct references to twenty views of a leaderboard header instead of
 * repeated lookups. The static bind method takes an already-inflated root and looks up every id in
 * a fixed order with findViewById. It either passes all twenty views to the constructor or throws
 * on the first id that has no view. Three numbered groups each hold a card, an info text, a count
 * frame, an image, a count text and a title text, and one more image and text form an empty
 * placeholder. getRoot returns the ConstraintLayout root that bind was given, as ViewBinding
 * requires.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.beldavik.apilates.R;

/**
 * All fields are final and set once, so an instance stays tied to the tree it was bound to;
 * binding a different or re-inflated tree needs another call to bind.
 */
public final class LayoutLeaderboardHeaderBinding implements ViewBinding {
    /**
     * The same object bind received, narrowed to ConstraintLayout; getRoot exposes it as a plain
     * View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * One card per numbered group. Nothing in the class links card 1 to chip 1, count 1 or title 1
     * except the shared digit in their names, so callers must keep that pairing themselves.
     */
    @NonNull
    public final MaterialCardView cardViewLeaderboardHeaderContainer1;

    @NonNull
    public final MaterialCardView cardViewLeaderboardHeaderContainer2;

    @NonNull
    public final MaterialCardView cardViewLeaderboardHeaderContainer3;

    /**
     * Declared TextView even though the name starts with chip; bind looks these up as TextView, so
     * any TextView or subclass with this id satisfies it.
     */
    @NonNull
    public final TextView chipLeaderboardHeader1Info;

    @NonNull
    public final TextView chipLeaderboardHeader2Info;

    @NonNull
    public final TextView chipLeaderboardHeader3Info;

    /**
     * Count frames are held apart from the count TextViews, so callers can act on a frame and a
     * count text separately.
     */
    @NonNull
    public final FrameLayout frameLayoutLeaderboardHeader1Count;

    @NonNull
    public final FrameLayout frameLayoutLeaderboardHeader2Count;

    @NonNull
    public final FrameLayout frameLayoutLeaderboardHeader3Count;

    /**
     * Numbered images; like every field here they are non-null once bind returns, because bind
     * throws before construction if any lookup fails.
     */
    @NonNull
    public final ImageView imageViewLeaderboardHeader1;

    @NonNull
    public final ImageView imageViewLeaderboardHeader2;

    @NonNull
    public final ImageView imageViewLeaderboardHeader3;

    /**
     * Placeholder views are mandatory like all others: a header layout without them cannot be
     * bound, even when the three groups are complete.
     */
    @NonNull
    public final ImageView imageViewLeaderboardHeaderEmptyPlaceholder;

    /**
     * Count and title texts alternate per group in declaration and constructor order: count 1,
     * title 1, count 2, and so on.
     */
    @NonNull
    public final TextView textViewLeaderboardHeader1Count;

    @NonNull
    public final TextView textViewLeaderboardHeader1Title;

    @NonNull
    public final TextView textViewLeaderboardHeader2Count;

    @NonNull
    public final TextView textViewLeaderboardHeader2Title;

    @NonNull
    public final TextView textViewLeaderboardHeader3Count;

    @NonNull
    public final TextView textViewLeaderboardHeader3Title;

    @NonNull
    public final TextView textViewLeaderboardHeaderEmptyPlaceholder;

    public LayoutLeaderboardHeaderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull MaterialCardView cardViewLeaderboardHeaderContainer1,
                                          @NonNull MaterialCardView cardViewLeaderboardHeaderContainer2,
                                          @NonNull MaterialCardView cardViewLeaderboardHeaderContainer3,
                                          @NonNull TextView chipLeaderboardHeader1Info,
                                          @NonNull TextView chipLeaderboardHeader2Info,
                                          @NonNull TextView chipLeaderboardHeader3Info,
                                          @NonNull FrameLayout frameLayoutLeaderboardHeader1Count,
                                          @NonNull FrameLayout frameLayoutLeaderboardHeader2Count,
                                          @NonNull FrameLayout frameLayoutLeaderboardHeader3Count,
                                          @NonNull ImageView imageViewLeaderboardHeader1,
                                          @NonNull ImageView imageViewLeaderboardHeader2,
                                          @NonNull ImageView imageViewLeaderboardHeader3,
                                          @NonNull ImageView imageViewLeaderboardHeaderEmptyPlaceholder,
                                          @NonNull TextView textViewLeaderboardHeader1Count,
                                          @NonNull TextView textViewLeaderboardHeader1Title,
                                          @NonNull TextView textViewLeaderboardHeader2Count,
                                          @NonNull TextView textViewLeaderboardHeader2Title,
                                          @NonNull TextView textViewLeaderboardHeader3Count,
                                          @NonNull TextView textViewLeaderboardHeader3Title,
                                          @NonNull TextView textViewLeaderboardHeaderEmptyPlaceholder) {
        this.rootView = rootView;
        this.cardViewLeaderboardHeaderContainer1 = cardViewLeaderboardHeaderContainer1;
        this.cardViewLeaderboardHeaderContainer2 = cardViewLeaderboardHeaderContainer2;
        this.cardViewLeaderboardHeaderContainer3 = cardViewLeaderboardHeaderContainer3;
        this.chipLeaderboardHeader1Info = chipLeaderboardHeader1Info;
        this.chipLeaderboardHeader2Info = chipLeaderboardHeader2Info;
        this.chipLeaderboardHeader3Info = chipLeaderboardHeader3Info;
        this.frameLayoutLeaderboardHeader1Count = frameLayoutLeaderboardHeader1Count;
        this.frameLayoutLeaderboardHeader2Count = frameLayoutLeaderboardHeader2Count;
        this.frameLayoutLeaderboardHeader3Count = frameLayoutLeaderboardHeader3Count;
        this.imageViewLeaderboardHeader1 = imageViewLeaderboardHeader1;
        this.imageViewLeaderboardHeader2 = imageViewLeaderboardHeader2;
        this.imageViewLeaderboardHeader3 = imageViewLeaderboardHeader3;
        this.imageViewLeaderboardHeaderEmptyPlaceholder = imageViewLeaderboardHeaderEmptyPlaceholder;
        this.textViewLeaderboardHeader1Count = textViewLeaderboardHeader1Count;
        this.textViewLeaderboardHeader1Title = textViewLeaderboardHeader1Title;
        this.textViewLeaderboardHeader2Count = textViewLeaderboardHeader2Count;
        this.textViewLeaderboardHeader2Title = textViewLeaderboardHeader2Title;
        this.textViewLeaderboardHeader3Count = textViewLeaderboardHeader3Count;
        this.textViewLeaderboardHeader3Title = textViewLeaderboardHeader3Title;
        this.textViewLeaderboardHeaderEmptyPlaceholder = textViewLeaderboardHeaderEmptyPlaceholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root held since construction, the same instance on every call.
        return rootView;
    }

    /**
     * Precondition: rootView is the top of an inflated header layout and is a ConstraintLayout.
     * findViewById on a View searches that view and its descendants, so every id must sit inside
     * this subtree. Lookups run in field order, and the constructor runs only after all twenty
     * succeed, so no partly filled binding is ever returned.
     */
    @NonNull
    public static LayoutLeaderboardHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        // The label and the String declared after the block share the name missingId; Java keeps
        // labels and variables in separate namespaces, so the two do not clash.
        missingId:
        {
            // id is written before each lookup so that, when a lookup returns null, it already
            // holds the id that failed; swapping the two lines would make the message name the
            // previous id.
            id = R.id.cardViewLeaderboardHeaderContainer1;
            // findViewById is generic and the result is cast to the declared type here; a view
            // with this id but of another class throws ClassCastException at this assignment and
            // never reaches the null check.
            MaterialCardView cardViewLeaderboardHeaderContainer1 = rootView.findViewById(id);
            if (cardViewLeaderboardHeaderContainer1 == null) {
                break missingId;
            }

            id = R.id.cardViewLeaderboardHeaderContainer2;
            MaterialCardView cardViewLeaderboardHeaderContainer2 = rootView.findViewById(id);
            if (cardViewLeaderboardHeaderContainer2 == null) {
                break missingId;
            }

            id = R.id.cardViewLeaderboardHeaderContainer3;
            MaterialCardView cardViewLeaderboardHeaderContainer3 = rootView.findViewById(id);
            if (cardViewLeaderboardHeaderContainer3 == null) {
                break missingId;
            }

            // Chip lookups come after the three cards; with cards 1 to 3 present and chip 1
            // missing, the block exits here with id set to R.id.chipLeaderboardHeader1Info.
            id = R.id.chipLeaderboardHeader1Info;
            TextView chipLeaderboardHeader1Info = rootView.findViewById(id);
            if (chipLeaderboardHeader1Info == null) {
                break missingId;
            }

            id = R.id.chipLeaderboardHeader2Info;
            TextView chipLeaderboardHeader2Info = rootView.findViewById(id);
            if (chipLeaderboardHeader2Info == null) {
                break missingId;
            }

            id = R.id.chipLeaderboardHeader3Info;
            TextView chipLeaderboardHeader3Info = rootView.findViewById(id);
            if (chipLeaderboardHeader3Info == null) {
                break missingId;
            }

            // Frame lookups are cast to FrameLayout, so a view of another layout class with this
            // id fails with ClassCastException rather than the missing-view message.
            id = R.id.frameLayoutLeaderboardHeader1Count;
            FrameLayout frameLayoutLeaderboardHeader1Count = rootView.findViewById(id);
            if (frameLayoutLeaderboardHeader1Count == null) {
                break missingId;
            }

            id = R.id.frameLayoutLeaderboardHeader2Count;
            FrameLayout frameLayoutLeaderboardHeader2Count = rootView.findViewById(id);
            if (frameLayoutLeaderboardHeader2Count == null) {
                break missingId;
            }

            id = R.id.frameLayoutLeaderboardHeader3Count;
            FrameLayout frameLayoutLeaderboardHeader3Count = rootView.findViewById(id);
            if (frameLayoutLeaderboardHeader3Count == null) {
                break missingId;
            }

            id = R.id.imageViewLeaderboardHeader1;
            ImageView imageViewLeaderboardHeader1 = rootView.findViewById(id);
            if (imageViewLeaderboardHeader1 == null) {
                break missingId;
            }

            id = R.id.imageViewLeaderboardHeader2;
            ImageView imageViewLeaderboardHeader2 = rootView.findViewById(id);
            if (imageViewLeaderboardHeader2 == null) {
                break missingId;
            }

            id = R.id.imageViewLeaderboardHeader3;
            ImageView imageViewLeaderboardHeader3 = rootView.findViewById(id);
            if (imageViewLeaderboardHeader3 == null) {
                break missingId;
            }

            // Only the first absent id is reported: with both placeholder views missing, the exit
            // happens here and the text placeholder at the end is never checked.
            id = R.id.imageViewLeaderboardHeaderEmptyPlaceholder;
            ImageView imageViewLeaderboardHeaderEmptyPlaceholder = rootView.findViewById(id);
            if (imageViewLeaderboardHeaderEmptyPlaceholder == null) {
                break missingId;
            }

            id = R.id.textViewLeaderboardHeader1Count;
            TextView textViewLeaderboardHeader1Count = rootView.findViewById(id);
            if (textViewLeaderboardHeader1Count == null) {
                break missingId;
            }

            id = R.id.textViewLeaderboardHeader1Title;
            TextView textViewLeaderboardHeader1Title = rootView.findViewById(id);
            if (textViewLeaderboardHeader1Title == null) {
                break missingId;
            }

            id = R.id.textViewLeaderboardHeader2Count;
            TextView textViewLeaderboardHeader2Count = rootView.findViewById(id);
            if (textViewLeaderboardHeader2Count == null) {
                break missingId;
            }

            id = R.id.textViewLeaderboardHeader2Title;
            TextView textViewLeaderboardHeader2Title = rootView.findViewById(id);
            if (textViewLeaderboardHeader2Title == null) {
                break missingId;
            }

            id = R.id.textViewLeaderboardHeader3Count;
            TextView textViewLeaderboardHeader3Count = rootView.findViewById(id);
            if (textViewLeaderboardHeader3Count == null) {
                break missingId;
            }

            id = R.id.textViewLeaderboardHeader3Title;
            TextView textViewLeaderboardHeader3Title = rootView.findViewById(id);
            if (textViewLeaderboardHeader3Title == null) {
                break missingId;
            }

            // Last lookup; reordering any of these steps changes which id is named when several
            // views are missing at once.
            id = R.id.textViewLeaderboardHeaderEmptyPlaceholder;
            TextView textViewLeaderboardHeaderEmptyPlaceholder = rootView.findViewById(id);
            if (textViewLeaderboardHeaderEmptyPlaceholder == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after every lookup succeeded, so a root of
            // another type with all ids present fails here with ClassCastException, not with the
            // missing-view error.
            return new LayoutLeaderboardHeaderBinding((ConstraintLayout) rootView,
                    cardViewLeaderboardHeaderContainer1, cardViewLeaderboardHeaderContainer2,
                    cardViewLeaderboardHeaderContainer3, chipLeaderboardHeader1Info,
                    chipLeaderboardHeader2Info, chipLeaderboardHeader3Info,
                    frameLayoutLeaderboardHeader1Count, frameLayoutLeaderboardHeader2Count,
                    frameLayoutLeaderboardHeader3Count, imageViewLeaderboardHeader1,
                    imageViewLeaderboardHeader2, imageViewLeaderboardHeader3,
                    imageViewLeaderboardHeaderEmptyPlaceholder, textViewLeaderboardHeader1Count,
                    textViewLeaderboardHeader1Title, textViewLeaderboardHeader2Count,
                    textViewLeaderboardHeader2Title, textViewLeaderboardHeader3Count,
                    textViewLeaderboardHeader3Title, textViewLeaderboardHeaderEmptyPlaceholder);
        }
        // Reached only through a break above, with id holding the lookup that failed.
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: com.beldavik.apilates:id/textViewLeaderboardHeader3Title".
        String missingId = rootView.getResources().getResourceName(id);
        // The error type is NullPointerException although nothing was dereferenced; code catching
        // bind failures by type must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
