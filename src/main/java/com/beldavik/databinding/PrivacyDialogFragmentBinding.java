/*
 * Binds a FrameLayout root holding a progress bar and a web view as final fields; bind finds the
 * progress bar, then the view with id webView, and throws naming the first one absent.
 */
package com.beldavik.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beldavik.apilates.R;

public final class PrivacyDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from the view found under R.id.webView; the field name differs from both the id and
     * the constructor parameter.
     */
    @NonNull
    public final WebView privacyDialogFragmentWeb;

    public PrivacyDialogFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
                                        @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.privacyDialogFragmentWeb = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyDialogFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId:
        {
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The FrameLayout cast runs after both lookups, so a root of another type fails here
            // with ClassCastException.
            return new PrivacyDialogFragmentBinding((FrameLayout) rootView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
