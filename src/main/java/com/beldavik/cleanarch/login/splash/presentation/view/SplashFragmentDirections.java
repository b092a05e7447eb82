/*
 * Offers the splash screen's one navigation action, into the main activity, built by the shared
 * static helper; the class is never instantiated.
 */
package com.beldavik.cleanarch.login.splash.presentation.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.util.CommonUtils;

public class SplashFragmentDirections {
    private SplashFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSplashFragmentToMainActivity() {
        return CommonUtils.startDestinationDirections();
    }
}
