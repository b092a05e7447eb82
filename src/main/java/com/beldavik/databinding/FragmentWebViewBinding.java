/*
 * Binds a web view screen rooted at a CoordinatorLayout. bind requires an app bar, progress bar,
 * toolbar and WebView, checked in that order, and throws a NullPointerException naming the first
 * missing one. On success it returns a binding holding the root and the WebView.
 */
package com.beldavik.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.beldavik.apilates.R;

/**
 * Web view screen binding. Only rootView and webViewWebView are kept as fields.
 */
public final class FragmentWebViewBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final WebView webViewWebView;

    /**
     * The progress bar, app bar and toolbar are checked by bind but not stored. coordinatorLayout2
     * receives the same root as coordinatorLayout.
     */
    public FragmentWebViewBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout2, ProgressBar progressBar, Toolbar toolbar, WebView webView2) {
        this.rootView = coordinatorLayout;
        this.webViewWebView = webView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentWebViewBinding bind(View view) {
        // ID of the first missing view, reported in the exception
        int i;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            // The cast occurs once the app bar is found, so a root of another type throws
            // ClassCastException before the progress bar lookup.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            if (progressBar != null) {
                Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    WebView webView2 = (WebView) view.findViewById(R.id.webViewWebView);
                    if (webView2 != null) {
                        return new FragmentWebViewBinding(coordinatorLayout, appBarLayout, coordinatorLayout, progressBar, toolbar, webView2);
                    }
                    i = R.id.webViewWebView;
                } else {
                    i = R.id.toolbar;
                }
            } else {
                i = R.id.progressBar;
            }
        } else {
            i = R.id.appBarLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
