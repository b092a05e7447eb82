/*
 * Validates the create-account form on a FragmentCreateAccountBinding. Each selector checks one
 * group of inputs, shows errors on TextInputLayouts using CreateAccountFragment strings, and
 * appends Boolean outcomes to the shared results list. invoke only runs validate for selectors 0
 * to 2. Selector 2 checks the email format, selector 1 checks that the name is not blank, and
 * selector 0 checks the password pair and appends three results.
 */
package unnamed;

import android.util.Patterns;

import app.util.CommonUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldavik.apilates.R;
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.CreateAccountFragment;
import com.beldavik.databinding.FragmentCreateAccountBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CreateAccountValidation extends Lambda
  implements Function0 {
  // Selects which of the merged lambda bodies this instance runs.
  public final int which;
  public final Object binding;
  public final Object results;
  public final Object fragment;

  public CreateAccountValidation(int which, Object binding, Object results, Object fragment) {
    super(0);
    this.which = which;
    this.binding = binding;
    this.results = results;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    int i = this.which;
    if (i != 0) {
      if (i != 1) {
        if (i != 2)
          throw null;
        validate();
      } else {
        validate();
      }
    } else {
      validate();
    }
    return Unit.INSTANCE;
  }

  public final void validate() {
    int i = this.which;
    if (i != 0)
      if (i != 1) {
        if (i != 2)
          throw null;
        List localList = (List) this.results;
        TextInputEditText emailInputText = ((FragmentCreateAccountBinding) binding).emailInput;
        String email = CommonUtils.getText(emailInputText);
        Boolean valid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        boolean isValid = valid;
        TextInputLayout emailInputLayout = ((FragmentCreateAccountBinding) binding).emailInputLayout;
        // On success the error display is switched off, so a message left by an earlier failed
        // attempt disappears.
        emailInputLayout.setErrorEnabled(!isValid);
        if (!isValid)
        {
          TextInputLayout errorLayout = ((FragmentCreateAccountBinding) binding).emailInputLayout;
          errorLayout.setError(((CreateAccountFragment) fragment).getString(R.string.validator_email_format));
        }
        localList.add(valid);
      } else {
        List localList = (List) this.results;
        TextInputEditText nameInputText = ((FragmentCreateAccountBinding) binding).nameInputText;
        // isBlank treats whitespace-only input such as "   " as empty, so it fails.
        Boolean valid = !StringsKt.isBlank(CommonUtils.getText(nameInputText));
        boolean isValid = valid;
        TextInputLayout nameInputLayout = ((FragmentCreateAccountBinding) binding).nameInputLayout;
        nameInputLayout.setErrorEnabled(!isValid);
        if (!isValid)
        {
          TextInputLayout errorLayout = ((FragmentCreateAccountBinding) binding).nameInputLayout;
          errorLayout.setError(((CreateAccountFragment) fragment).getString(R.string.validator_name_empty));
        }
        localList.add(valid);
      }
    else {
      // Every layout's error is cleared first, so only failures found in this run stay visible.
      Iterator localIterator = CreateAccountFragment.inputLayouts((CreateAccountFragment) fragment).iterator();
      while (localIterator.hasNext())
      {
        TextInputLayout layout = (TextInputLayout) localIterator.next();
        layout.setErrorEnabled(false);
      }
      TextInputEditText passwordInputText = ((FragmentCreateAccountBinding) binding).passwordInputText;
      String password = CommonUtils.getText(passwordInputText);
      TextInputEditText confirmPasswordInputText = ((FragmentCreateAccountBinding) binding).confirmPasswordInputText;
      String confirmPassword = CommonUtils.getText(confirmPasswordInputText);
      boolean matches = Intrinsics.areEqual(password, confirmPassword);
      ((List) results).add(Boolean.valueOf(matches));
      List localList = (List) results;
      // A mismatch is reported only when both fields are non-empty. For "abc" against "" no
      // mismatch message appears, but the length check below still fails.
      Boolean filled = password.length() > 0 && confirmPassword.length() > 0;
      boolean isFilled = filled;
      if (!matches && isFilled)
      {
        for (TextInputLayout layout : (List<TextInputLayout>) CreateAccountFragment.inputLayouts((CreateAccountFragment) fragment))
        {
          layout.setErrorEnabled(true);
          layout.setError(((CreateAccountFragment) fragment).getString(R.string.validator_password_dont_match));
        }
      }
      localList.add(filled);
      List lengthResults = (List) results;
      Boolean lengthValid = password.length() >= 6;
      // This check runs after the mismatch check and overwrites its message on every layout. With
      // "abc" and "abd", the length message is the one left showing.
      if (!lengthValid)
      {
        for (TextInputLayout layout : (List<TextInputLayout>) CreateAccountFragment.inputLayouts((CreateAccountFragment) fragment))
        {
          layout.setErrorEnabled(true);
          layout.setError(((CreateAccountFragment) fragment).getString(R.string.validator_password_invalid_length));
        }
      }
      // Selector 0 appends three entries in the order match, filled, length. "secret1" typed twice
      // gives true, true, true.
      lengthResults.add(lengthValid);
    }
  }
}
