/*
 * Binds a layout's views: bind looks up fourteen child views by resource id under a given root
 * and, when all are found, wraps them with the root in a holder of final fields. The lookups run
 * in a fixed order inside a labelled block, and the first lookup that returns null breaks to an
 * error path that turns the last id tried into its resource name and throws. getRoot returns the
 * root the holder was built from.
 */
package com.beldavik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldavik.apilates.R;

import androidx.viewbinding.ViewBinding;

public final class ViewProfileDataBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final FloatingActionButton buttonProfileDataAvatarImage;

    public final ImageView imageViewProfileDataAvatar;

    public final TextInputEditText textInputEditTextProfileDataBirthdate;

    public final TextInputEditText textInputEditTextProfileDataEmail;

    public final TextInputEditText textInputEditTextProfileDataGender;

    public final TextInputEditText textInputEditTextProfileDataName;

    public final TextInputEditText textInputEditTextProfileDataPhone;

    public final TextInputEditText textInputEditTextProfileDataSurname;

    /**
     * These six layout fields are filled from ids named textInputLayoutProfileData followed by the
     * field, not from ids matching the field names.
     */
    public final TextInputLayout birthdateLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout genderLayout;

    public final TextInputLayout nameLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout surnameLayout;

    /**
     * Parameters are positional and several share a type, so swapping two TextInputEditText or two
     * TextInputLayout arguments still compiles but wires views into the wrong fields; bind passes
     * them in the order the fields are declared.
     */
    public ViewProfileDataBinding(ConstraintLayout rootView,
            FloatingActionButton avatarButton, ImageView avatarImage,
            TextInputEditText birthdateInput, TextInputEditText emailInput,
            TextInputEditText genderInput, TextInputEditText nameInput,
            TextInputEditText phoneInput, TextInputEditText surnameInput,
            TextInputLayout birthdateLayout, TextInputLayout emailLayout,
            TextInputLayout genderLayout, TextInputLayout nameLayout,
            TextInputLayout phoneLayout, TextInputLayout surnameLayout) {
        this.rootView = rootView;
        this.buttonProfileDataAvatarImage = avatarButton;
        this.imageViewProfileDataAvatar = avatarImage;
        this.textInputEditTextProfileDataBirthdate = birthdateInput;
        this.textInputEditTextProfileDataEmail = emailInput;
        this.textInputEditTextProfileDataGender = genderInput;
        this.textInputEditTextProfileDataName = nameInput;
        this.textInputEditTextProfileDataPhone = phoneInput;
        this.textInputEditTextProfileDataSurname = surnameInput;
        this.birthdateLayout = birthdateLayout;
        this.emailLayout = emailLayout;
        this.genderLayout = genderLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.surnameLayout = surnameLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout, or the cast in the return statement
     * throws ClassCastException after every lookup has already succeeded.
     */
    public static ViewProfileDataBinding bind(View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        missingId: {
            // id is reassigned before each lookup so that, after a break, it names the view that
            // was not found. If the email input and the phone layout are both absent, the block
            // breaks at the email input and only that name is reported.
            id = R.id.buttonProfileDataAvatarImage;
            FloatingActionButton avatarButton = rootView.findViewById(id);
            if (avatarButton == null) {
                break missingId;
            }

            id = R.id.imageViewProfileDataAvatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.textInputEditTextProfileDataBirthdate;
            TextInputEditText birthdateInput = rootView.findViewById(id);
            if (birthdateInput == null) {
                break missingId;
            }

            id = R.id.textInputEditTextProfileDataEmail;
            TextInputEditText emailInput = rootView.findViewById(id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.textInputEditTextProfileDataGender;
            TextInputEditText genderInput = rootView.findViewById(id);
            if (genderInput == null) {
                break missingId;
            }

            id = R.id.textInputEditTextProfileDataName;
            TextInputEditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.textInputEditTextProfileDataPhone;
            TextInputEditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.textInputEditTextProfileDataSurname;
            TextInputEditText surnameInput = rootView.findViewById(id);
            if (surnameInput == null) {
                break missingId;
            }

            id = R.id.textInputLayoutProfileDataBirthdate;
            TextInputLayout birthdateLayout = rootView.findViewById(id);
            if (birthdateLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayoutProfileDataEmail;
            TextInputLayout emailLayout = rootView.findViewById(id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayoutProfileDataGender;
            TextInputLayout genderLayout = rootView.findViewById(id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayoutProfileDataName;
            TextInputLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayoutProfileDataPhone;
            TextInputLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayoutProfileDataSurname;
            TextInputLayout surnameLayout = rootView.findViewById(id);
            if (surnameLayout == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null, leaving the
            // ConstraintLayout cast as the last check.
            return new ViewProfileDataBinding((ConstraintLayout) rootView, avatarButton,
                    avatarImage, birthdateInput, emailInput, genderInput, nameInput, phoneInput,
                    surnameInput, birthdateLayout, emailLayout, genderLayout, nameLayout,
                    phoneLayout, surnameLayout);
        }
        // getResourceName turns the numeric id into its package:type/name string for the message,
        // and the throw means no partially filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
