package admission.observers

import androidx.navigation.fragment.findNavController
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import app.navigation.LoginActivityDirections

/**
 * Happens when the user has not signed in and clicks on the sign in
 * button
 */
class SignInNavigator(private val fragment: AdmissionFragment) : () -> Unit {
    /**
     * Navigates to login with redirectToLoginIntro set before navigate is called.
     */
    override fun invoke() {
        val action = LoginActivityDirections().apply {
            setRedirectToLoginIntro(true)
        }
        fragment.findNavController().navigate(action)
    }
}
