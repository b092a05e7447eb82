package com.beldavik.old.core.submodules.agreements;

import androidx.annotation.NonNull;

import app.navigation.WebViewDirections;
import app.util.CommonUtils;

public class AgreementListFragmentDirections {
    private AgreementListFragmentDirections() {
    }

    /** Opens an agreement document in the web view (the global web view action). */
    @NonNull
    public static WebViewDirections agreement(@NonNull String url, @NonNull String title, String resourceType) {
        return CommonUtils.toWebView(url, title, resourceType);
    }
}
