/*
 * After a dialog confirmation, signs the user out of Google Sign-In and then runs the app's logout
 * and navigation to login, inside the fragment's lifecycle scope.
 */
package app.profile.session

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.ui.extensions.performLogOutAndNavigateToLogin
import com.beldavik.old.main.account.profile.view.ProfileFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch

internal class RemoveSessionClickListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // lifecycleScope cancels this block if the fragment's lifecycle is destroyed before it
        // finishes.
        fragment.lifecycleScope.launch {
            // requireActivity throws if the fragment is no longer attached when the coroutine
            // runs.
            val activity = fragment.requireActivity()
            // The returned task is not awaited
            GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
            // Logout and navigation start right away, without waiting for the Google sign-out to
            // complete.
            performLogOutAndNavigateToLogin(fragment)
        }
    }
}
