package com.beldavik.cleanarch.login.splash.presentation.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.beldavik.apilates.R;

public class SplashFragmentDirections {
    private SplashFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSplashFragmentToMainActivity() {
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_mainActivity);
    }
}
