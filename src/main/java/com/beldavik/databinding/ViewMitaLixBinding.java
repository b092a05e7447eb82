/*
 * Gives typed access to a card that contains a play button, an image, a YouTube thumbnail view, a
 * media container, and a text container with a title and a message. bind checks eight children by
 * id in a fixed order and casts rootView to MaterialCardView right after the first check. It
 * passes that single card object into both the root slot and the cardViewGallerySlide slot.
 * viewRowMitaLixContainer must exist for bind to succeed, but no field keeps it. The first missing
 * child ends bind with a NullPointerException that names it.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.beldavik.apilates.R;

/**
 * Binding for a story card with an image, a video thumbnail and text. root and cardViewGallerySlide always
 * refer to the same MaterialCardView.
 */
public final class ViewMitaLixBinding implements ViewBinding {
    public final MaterialCardView root;

    public final ImageButton buttonImageMitaLixPlay;

    /**
     * Set from the constructor's cardView argument independently of root; it is bind that supplies
     * the same object for both.
     */
    public final MaterialCardView cardViewGallerySlide;

    public final ImageView imageViewMitaLix;

    public final ConstraintLayout layoutMitaLixMediaContainer;

    public final LinearLayout linearLayoutMitaLixTextContainer;

    public final TextView textViewMitaLixMessage;

    public final TextView textViewMitaLixTitle;

    public final YouTubeThumbnailView youTubeThumbnailMitaLix;

    /**
     * viewRowMitaLixContainer is accepted but not assigned to any field.
     */
    public ViewMitaLixBinding(MaterialCardView rootView,
            ImageButton buttonImageMitaLixPlay, MaterialCardView cardView,
            ImageView imageViewMitaLix,
            ConstraintLayout layoutMitaLixMediaContainer,
            LinearLayout linearLayoutMitaLixTextContainer,
            TextView textViewMitaLixMessage,
            TextView textViewMitaLixTitle, ConstraintLayout viewRowMitaLixContainer,
            YouTubeThumbnailView youTubeThumbnailMitaLix) {
        this.root = rootView;
        this.buttonImageMitaLixPlay = buttonImageMitaLixPlay;
        this.cardViewGallerySlide = cardView;
        this.imageViewMitaLix = imageViewMitaLix;
        this.layoutMitaLixMediaContainer = layoutMitaLixMediaContainer;
        this.linearLayoutMitaLixTextContainer = linearLayoutMitaLixTextContainer;
        this.textViewMitaLixMessage = textViewMitaLixMessage;
        this.textViewMitaLixTitle = textViewMitaLixTitle;
        this.youTubeThumbnailMitaLix = youTubeThumbnailMitaLix;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewMitaLixBinding bind(View rootView) {
        // id holds the id of the lookup being tried, so a failed check leaves it naming the
        // missing view.
        int id;
        id = R.id.buttonImageMitaLixPlay;
        ImageButton buttonImageMitaLixPlay = rootView.findViewById(R.id.buttonImageMitaLixPlay);
        if (buttonImageMitaLixPlay != null) {
            // This cast happens after the play button is found and before the remaining lookups. A
            // root that is not a MaterialCardView but has a play button therefore throws a
            // ClassCastException even if later children are missing. A root that lacks the play
            // button reports the missing id instead.
            MaterialCardView cardView = (MaterialCardView) rootView;

            // cardView is not tracked in id, because it comes from the root rather than from a
            // lookup and cannot be reported as missing.
            id = R.id.imageViewMitaLix;
            ImageView imageViewMitaLix = rootView.findViewById(R.id.imageViewMitaLix);
            if (imageViewMitaLix != null) {
                id = R.id.layoutMitaLixMediaContainer;
                ConstraintLayout layoutMitaLixMediaContainer = rootView.findViewById(R.id.layoutMitaLixMediaContainer);
                if (layoutMitaLixMediaContainer != null) {
                    id = R.id.linearLayoutMitaLixTextContainer;
                    LinearLayout linearLayoutMitaLixTextContainer = rootView.findViewById(R.id.linearLayoutMitaLixTextContainer);
                    if (linearLayoutMitaLixTextContainer != null) {
                        id = R.id.textViewMitaLixMessage;
                        TextView textViewMitaLixMessage = rootView.findViewById(R.id.textViewMitaLixMessage);
                        if (textViewMitaLixMessage != null) {
                            id = R.id.textViewMitaLixTitle;
                            TextView textViewMitaLixTitle = rootView.findViewById(R.id.textViewMitaLixTitle);
                            if (textViewMitaLixTitle != null) {
                                id = R.id.viewRowMitaLixContainer;
                                // This lookup only gates success, since the view is passed on and
                                // then dropped by the constructor.
                                ConstraintLayout viewRowMitaLixContainer = rootView.findViewById(R.id.viewRowMitaLixContainer);
                                if (viewRowMitaLixContainer != null) {
                                    id = R.id.youTubeThumbnailMitaLix;
                                    YouTubeThumbnailView youTubeThumbnailMitaLix = rootView.findViewById(R.id.youTubeThumbnailMitaLix);
                                    if (youTubeThumbnailMitaLix != null) {
                                        // cardView is passed twice: once as the root and once as
                                        // the cardViewGallerySlide field.
                                        return new ViewMitaLixBinding(cardView,
                                                buttonImageMitaLixPlay, cardView, imageViewMitaLix,
                                                layoutMitaLixMediaContainer, linearLayoutMitaLixTextContainer,
                                                textViewMitaLixMessage, textViewMitaLixTitle,
                                                viewRowMitaLixContainer, youTubeThumbnailMitaLix);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view present except youTubeThumbnailMitaLix, seven checks pass
        // and id is left at R.id.youTubeThumbnailMitaLix. getResourceName turns that id into the
        // name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
