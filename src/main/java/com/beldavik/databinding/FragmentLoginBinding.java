/*
 * Binds the login screen's views: bind looks up ten required views in a fixed order under a
 * CoordinatorLayout root and passes them to the constructor. The constructor keeps the root, the
 * recover-email and submit buttons, and the email and password edit texts as public final fields
 * that callers use directly. getRoot returns the root given to bind. The first view not found
 * stops binding with a NullPointerException naming its resource ID.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldavik.apilates.R;

/**
 * login view binding
 */
public final class FragmentLoginBinding implements ViewBinding {

    /** The root view **/
    @NonNull
    public final CoordinatorLayout root;

    /**  the recover email button **/
    @NonNull
    public final MaterialButton recoverEmailButton;

    /** the submit login button **/
    @NonNull
    public final MaterialButton submitButton;

    /** the email edittext **/
    @NonNull
    public final TextInputEditText editTextLoginEmail;

    /** the password edittext **/
    @NonNull
    public final TextInputEditText editTextLoginPass;

    /** initiate binding
     *
     * @param root root layout
     * @param appBarLayout app bar layout
     * @param recoverEmailButton recover email button
     * @param submitButton submit button
     * @param emailEditText email edit text
     * @param passEditText password edit text
     * @param emailTextInputLayout email text input layout
     * @param passTextInputLayout password text input layout
     * @param subtitleTextView the subtitle text view
     * @param titleTextView the title text view
     * @param toolbar toolbar
     * @param textHeader the root coordinator layout
     *
     */
    public FragmentLoginBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
        @NonNull MaterialButton recoverEmailButton, @NonNull MaterialButton submitButton,
        @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText passEditText,
        @NonNull TextInputLayout emailTextInputLayout, @NonNull TextInputLayout passTextInputLayout,
        @NonNull TextView subtitleTextView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
        @NonNull CoordinatorLayout textHeader) {
        // root and textHeader both receive the same view from bind; only root is held.
        this.root = root;
        this.recoverEmailButton = recoverEmailButton;
        this.submitButton = submitButton;
        // The fields hold the inner edit texts rather than their TextInputLayout wrappers, so text
        // is read and written on them directly; the wrappers are looked up in bind, but only the
        // inner fields are held here.
        this.editTextLoginEmail = emailEditText;
        this.editTextLoginPass = passEditText;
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
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress; when a lookup returns null the nested ifs fall
        // through with id unchanged, so the exception names exactly the first view that was
        // missing.
        int id;
        // Nothing breaks out of this labeled block; control leaves it by the return or by falling
        // off its end into the throw.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                // findViewById searches the root and its descendants; the order of these checks
                // decides which ID is reported when several views are missing at once.
                id = R.id.buttonLoginRecoverEmail;
                MaterialButton buttonLoginRecoverEmail = view.findViewById(id);
                if (buttonLoginRecoverEmail != null) {
                    id = R.id.buttonLoginSubmit;
                    MaterialButton buttonLoginSubmit = view.findViewById(id);
                    if (buttonLoginSubmit != null) {
                        id = R.id.editTextLoginEmail;
                        TextInputEditText editTextLoginEmail = view.findViewById(id);
                        if (editTextLoginEmail != null) {
                            id = R.id.editTextLoginPass;
                            TextInputEditText editTextLoginPass = view.findViewById(id);
                            if (editTextLoginPass != null) {
                                // The TextInputLayout wrappers are required as well, so a layout
                                // that has both edit texts but lacks either wrapper still fails
                                // binding here.
                                id = R.id.textInputLayoutLoginEmail;
                                TextInputLayout textInputLayoutLoginEmail = view.findViewById(id);
                                if (textInputLayoutLoginEmail != null) {
                                    id = R.id.textInputLayoutLoginPass;
                                    TextInputLayout textInputLayoutLoginPass = view.findViewById(id);
                                    if (textInputLayoutLoginPass != null) {
                                        id = R.id.textViewLoginSubtitle;
                                        TextView textViewLoginSubtitle = view.findViewById(id);
                                        if (textViewLoginSubtitle != null) {
                                            id = R.id.textViewLoginTitle;
                                            TextView textViewLoginTitle = view.findViewById(id);
                                            if (textViewLoginTitle != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = view.findViewById(id);
                                                if (toolbar != null) {
                                                    // The cast comes only after every lookup has
                                                    // succeeded, so a root that is not a
                                                    // CoordinatorLayout throws ClassCastException rather
                                                    // than the missing-ID error.
                                                    CoordinatorLayout textHeader = (CoordinatorLayout) view;
                                                    // Arguments must follow the constructor's parameter
                                                    // order; the email and password edit texts share a
                                                    // type, as do the two layouts and the two text
                                                    // views, so swapping a pair would compile and
                                                    // silently mix up the fields.
                                                    return new FragmentLoginBinding((CoordinatorLayout) view, appBarLayout, buttonLoginRecoverEmail, buttonLoginSubmit, editTextLoginEmail, editTextLoginPass, textInputLayoutLoginEmail, textInputLayoutLoginPass, textViewLoginSubtitle, textViewLoginTitle, toolbar, textHeader);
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
        // For example, if both buttons are found but editTextLoginEmail is not, id holds
        // R.id.editTextLoginEmail here and the message ends with its package:type/entry resource
        // name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
