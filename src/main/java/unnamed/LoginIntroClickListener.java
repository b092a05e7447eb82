/*
 * Handles clicks on the login intro screen. Selector 0 starts the Google sign-in intent for a
 * result with request code 4004. Selector 1 navigates to email-and-password login, selector 2
 * navigates to account creation, and any other selector throws a NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.beldavik.apilates.R;
import com.beldavik.cleanarch.login.login.presentation.view.fragments.LoginIntroFragment;

public final class LoginIntroClickListener
  implements View.OnClickListener {
  // Selects which of the merged listener bodies this instance runs.
  public final int which;
  public final Object target;

  public LoginIntroClickListener(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int i = this.which;
    if (i != 0) {
      if (i != 1) {
        if (i != 2)
          throw null;
        NavController controller = ((LoginIntroFragment) target).getNavController();
        // When the fragment yields no controller, navigation is skipped and the click does
        // nothing.
        if (controller != null) {
          controller.navigate(R.id.action_loginIntroFragment_to_createAccountFragment, new Bundle(), null);
        }
      } else {
        NavController controller = ((LoginIntroFragment) target).getNavController();
        if (controller != null) {
          controller.navigate(R.id.action_loginIntroFragment_to_loginWithEmailAndPasswordFragment, new Bundle(), null);
        }
      }
    } else {
      LoginIntroFragment fragment = (LoginIntroFragment) target;
      // The sign-in result comes back to the fragment's activity-result callback under request
      // code 4004.
      fragment.startActivityForResult(fragment.getGoogleSignInClient().getSignInIntent(), 4004);
    }
  }
}
