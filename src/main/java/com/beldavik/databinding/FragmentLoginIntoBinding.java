package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.beldavik.apilates.R;

/**
 * login intro view binding
 */
public final class FragmentLoginIntoBinding implements ViewBinding {

    /**
     * The root view
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * sign in button
     */
    @NonNull
    public final MaterialButton buttonLoginIntroSignIn;

    /**
     * sign up btn
     */
    @NonNull
    public final MaterialButton buttonLoginIntroSignUp;
    /**
     * sign in button of the login intro
     */
    @NonNull
    public final MaterialButton signInButtonLoginIntro;

    /**
     * terms of service text view
     */
    @NonNull
    public final TextView textViewLoginIntoTOS;

    /**
     * sub title text view
     */
    @NonNull
    public final TextView textViewLoginSubtitle;

    /** initiate binding
     * @param root root layout
     * @param appBarLayout app bar layout
     * @param signInButton sign in button
     * @param signUpButton sign up button
     * @param signInButtonLoginIntro sign in button login intro
     * @param tosTextView terms of service text view
     * @param subtitleTextView sub title text view
     * @param titleTextView title text view
     * @param toolbar toolbar
     *
     */
    public FragmentLoginIntoBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
        @NonNull MaterialButton signInButton, @NonNull MaterialButton signUpButton,
        @NonNull MaterialButton signInButtonLoginIntro, @NonNull TextView tosTextView,
        @NonNull TextView subtitleTextView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
        // The app bar, title and toolbar must be present but are not kept.
        this.root = root;
        this.buttonLoginIntroSignIn = signInButton;
        this.buttonLoginIntroSignUp = signUpButton;
        // Held separately from buttonLoginIntroSignIn. The two come from different IDs, and both are
        // required.
        this.signInButtonLoginIntro = signInButtonLoginIntro;
        this.textViewLoginIntoTOS = tosTextView;
        this.textViewLoginSubtitle = subtitleTextView;
    }

    /**
     * binding root view
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * bind the views of the given root view
     * @param view rootView
     * @return binding
     */
    @NonNull
    public static FragmentLoginIntoBinding bind(@NonNull View view) {
        // Set before each lookup, so on failure it holds the ID of the first view not found.
        int id;
        // Any null exits here to the throw. Order: app bar, sign in, sign up, intro sign in, terms
        // text, subtitle, title, toolbar.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                id = R.id.buttonLoginIntroSignIn;
                MaterialButton buttonLoginIntroSignIn = view.findViewById(id);
                if (buttonLoginIntroSignIn != null) {
                    id = R.id.buttonLoginIntroSignUp;
                    MaterialButton buttonLoginIntroSignUp = view.findViewById(id);
                    if (buttonLoginIntroSignUp != null) {
                        // Looked up under its own ID, distinct from buttonLoginIntroSignIn. A
                        // layout carrying only one of the two sign in buttons fails here or
                        // earlier.
                        id = R.id.signInButtonLoginIntro;
                        MaterialButton signInButtonLoginIntro = view.findViewById(id);
                        if (signInButtonLoginIntro != null) {
                            id = R.id.textViewLoginIntoTOS;
                            TextView textViewLoginIntoTOS = view.findViewById(id);
                            if (textViewLoginIntoTOS != null) {
                                // Kept as textViewLoginSubtitle. The title found next is only required,
                                // not stored.
                                id = R.id.textViewLoginSubtitle;
                                TextView textViewLoginSubtitle = view.findViewById(id);
                                if (textViewLoginSubtitle != null) {
                                    id = R.id.textViewLoginTitle;
                                    TextView textViewLoginTitle = view.findViewById(id);
                                    if (textViewLoginTitle != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = view.findViewById(id);
                                        if (toolbar != null) {
                                            // The root is cast only here, after all eight lookups
                                            // succeed. A missing view is reported before a wrong
                                            // root type would throw ClassCastException.
                                            return new FragmentLoginIntoBinding((CoordinatorLayout) view, appBarLayout, buttonLoginIntroSignIn, buttonLoginIntroSignUp, signInButtonLoginIntro, textViewLoginIntoTOS, textViewLoginSubtitle, textViewLoginTitle, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
