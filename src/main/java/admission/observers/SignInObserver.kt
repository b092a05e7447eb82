/*
 * Reacts to the sign-in flag. When signed out, it sets signUpState directly to a successful
 * SIGN_IN button state; when signed in, it re-attaches signUpSource with a SignUpSourceObserver.
 */
package admission.observers

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus as Status
import app.network.result.Resource

class SignInObserver<T : kotlin.Any>(val viewModel: AdmissionViewModel) : Observer<T> {

    override fun onChanged(isSignIn: T) {
        // T must be Boolean at runtime, or this cast throws.
        if (!(isSignIn as Boolean)) {
            this.viewModel.signUpState.setValue(Resource(Status.SUCCESS, AdmissionViewModel.AdmissionButtonState.SIGN_IN, null))
        } else {
            // addSource rejects a source that is already added with a different observer, so the
            // old link is removed first.
            this.viewModel.signUpState.removeSource(this.viewModel.signUpSource)
            this.viewModel.signUpState.addSource(this.viewModel.signUpSource, SignUpSourceObserver(this))
        }
    }
}
