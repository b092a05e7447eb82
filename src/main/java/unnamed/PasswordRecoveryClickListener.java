/*
 * Handles clicks on the email-and-password login screen. Selector 1 calls the fragment's login,
 * and selector 0 opens a password recovery dialog. The dialog is built only when the view model's
 * loginCredentialsLive holds a value. Those credentials go to the EmailFieldInitializer, and one
 * ObjectRef is shared by that initializer and the send-button listener, so whatever one stores
 * there the other sees. Any other selector throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.util.CommonUtils;
import login.presentation.listeners.EmailFieldInitializer;
import login.presentation.listeners.NoOpDialogListener;
import login.presentation.listeners.RecoverPasswordSubmitListener;
import app.login.session.viewmodels.SessionViewModel.LoginCredentials;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.beldavik.apilates.R;
import com.beldavik.cleanarch.login.login.presentation.view.fragments.LoginWithEmailAndPasswordFragment;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class PasswordRecoveryClickListener
  implements View.OnClickListener {
  // Selects which of the merged listener bodies this instance runs.
  public final int which;
  public final Object target;

  public PasswordRecoveryClickListener(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int i = this.which;
    if (i != 0)
    {
      if (i != 1)
        throw null;
      LoginWithEmailAndPasswordFragment.login((LoginWithEmailAndPasswordFragment) this.target);
    }
    else
    {
      LoginWithEmailAndPasswordFragment fragment = (LoginWithEmailAndPasswordFragment) this.target;
      KProperty[] bindingProperties = LoginWithEmailAndPasswordFragment.bindingProperties;
      LoginCredentials credentials = fragment.getViewModel().loginCredentialsLive.getValue();
      // If no credentials have been posted yet, the click does nothing and no dialog appears.
      if (credentials != null)
      {
        LoginWithEmailAndPasswordFragment dialogOwner = (LoginWithEmailAndPasswordFragment) this.target;
        Ref.ObjectRef emailRef = new Ref.ObjectRef<>();
        // A fresh holder is created on each click, so every dialog gets its own empty ref.
        emailRef.element = null;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogOwner.requireContext(), R.style.AppTheme_Dialog_Alert);
        builder.setTitle(R.string.login_password_recovery_pass_title);
        builder.setMessage(R.string.login_password_recovery_pass_content);
        CommonUtils.setupEmailInput(builder, new EmailFieldInitializer(dialogOwner, emailRef, credentials));
        MaterialAlertDialogBuilder buttonsBuilder = builder.setNegativeButton(R.string.global_cancel, NoOpDialogListener.INSTANCE);
        buttonsBuilder.setPositiveButton(R.string.login_password_recovery_send_action, new RecoverPasswordSubmitListener(dialogOwner, emailRef));
        // The builder's setters return the same builder, so this shows the dialog configured with
        // the title, message, input and both buttons.
        buttonsBuilder.create().show();
      }
    }
  }
}
