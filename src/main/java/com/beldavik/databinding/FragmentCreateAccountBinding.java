/*
 * Wraps the create-account screen's view tree so callers can reach its name, surname, email and
 * password inputs and the create button through typed fields, without repeated lookups. The static
 * bind looks up a fixed list of IDs under the given root. It returns a new instance only when
 * every ID is found; the constructor then keeps the root and a subset of those views in final
 * fields. Because the fields are set once, the binding reflects the tree as it was when bind ran.
 * getRoot returns the same CoordinatorLayout that bind cast from its argument.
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

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * The object handed to bind, cast to CoordinatorLayout; getRoot returns this same reference.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText confirmPasswordInputText;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final MaterialButton createUserButton;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText nameInputText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputEditText surnameInputText;

  /**
   * Stores only the views that have fields here. Some parameter names differ from their fields:
   * confirmPasswordInput, nameInput and passwordInput land in fields ending in Text. appBarLayout,
   * surnameInputLayout, the two login text views and toolbar are accepted without being stored,
   * yet bind still fails if any of them is absent.
   */
  public FragmentCreateAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText confirmPasswordInput,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull MaterialButton createUserButton,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout surnameInputLayout, @NonNull TextInputEditText surnameInput,
      @NonNull TextView textViewLoginSubtitle, @NonNull TextView textViewLoginTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmPasswordInputText = confirmPasswordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.createUserButton = createUserButton;
    this.emailInputLayout = emailInputLayout;
    this.emailInput = emailInput;
    this.nameInputLayout = nameInputLayout;
    this.nameInputText = nameInput;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInputText = passwordInput;
    this.surnameInputText = surnameInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required ID in order and builds the binding once all are found. The labeled
   * block missingId lets any failed lookup break out with id still holding the ID that was not
   * found. Example: if passwordInputText is absent, the checks before it pass, id becomes
   * R.id.passwordInputText, the lookup returns null, and the method throws naming that ID. Later
   * IDs are never checked, so only the first missing view is reported.
   */
  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break, it names the view that failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView itself and all its descendants, so each view may sit at any
      // depth in the layout.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The inputs' fields carry their layout IDs, except emailInput (ID emailInputText).
      id = R.id.confirmPasswordInputText;
      TextInputEditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = rootView.findViewById(id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.createUserButton;
      MaterialButton createUserButton = rootView.findViewById(id);
      if (createUserButton == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailInputText;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = rootView.findViewById(id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.nameInputText;
      TextInputEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordInputText;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.surnameInputLayout;
      TextInputLayout surnameInputLayout = rootView.findViewById(id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      id = R.id.surnameInputText;
      TextInputEditText surnameInput = rootView.findViewById(id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.textViewLoginSubtitle;
      TextView textViewLoginSubtitle = rootView.findViewById(id);
      if (textViewLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewLoginTitle;
      TextView textViewLoginTitle = rootView.findViewById(id);
      if (textViewLoginTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. It runs only
      // after every lookup succeeds, so a missing view is reported before a wrong root type.
      return new FragmentCreateAccountBinding((CoordinatorLayout) rootView, appBarLayout,
          confirmPasswordInput, confirmPasswordLayout, createUserButton, emailInputLayout,
          emailInput, nameInputLayout, nameInput, passwordInputLayout, passwordInput,
          surnameInputLayout, surnameInput, textViewLoginSubtitle, textViewLoginTitle, toolbar);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
