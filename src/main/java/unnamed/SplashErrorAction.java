/*
 * Error callbacks for SplashFragment. Selectors 1 and 2 show a snackbar with the generic or the
 * network error text, and selector 0 opens a ConnectionIssuesDialogFragment with the info message.
 * Each returns Unit.INSTANCE, and any other selector throws a NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.ui.dialog.fragment.ConnectionIssuesDialogFragment;
import com.beldavik.apilates.R;
import com.beldavik.cleanarch.login.splash.presentation.view.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashErrorAction extends Lambda
  implements Function0 {
  // Selects which of the merged lambda bodies this instance runs.
  public final int which;
  public final Object target;

  public SplashErrorAction(int which, Object target) {
    super(0);
    this.which = which;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    int i = this.which;
    if (i != 0) {
      if (i != 1) {
        if (i != 2)
          throw null;
        ((SplashFragment) this.target).showErrorSnackbar(R.string.global_network_error);
      } else {
        ((SplashFragment) this.target).showErrorSnackbar(R.string.global_generic_error);
      }
    } else {
      Fragment fragment = (SplashFragment) this.target;
      ConnectionIssuesDialogFragment.Companion companion = ConnectionIssuesDialogFragment.Companion;
      String infoMessageIssue = fragment.getString(R.string.info_message_issue);
      // The dialog is added to the parent fragment manager under the tag "LOGIN_RETRY_FRAGMENT",
      // so it can be found again by that tag.
      companion.newInstance(infoMessageIssue, true).show(fragment.getParentFragmentManager(), "LOGIN_RETRY_FRAGMENT");
    }
    return Unit.INSTANCE;
  }
}
