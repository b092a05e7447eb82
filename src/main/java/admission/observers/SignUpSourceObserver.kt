package admission.observers

import androidx.lifecycle.Observer

/** What the sign-up check (CommentObserver, EvteNorResultObserver, SignUpStateObserver) works on. */
interface SignUpStateHolder {
    val viewModel: AdmissionViewModel.SignUpStates
}

/**
 * SignInObserver's step for a signed-in user: once the branch is known (signUpSource), the
 * centre subscription and then the branch decide between booking, SIGN_UP and HIDDEN.
 */
class SignUpSourceObserver(parent: SignInObserver<*>) : SignUpStateHolder, Observer<String?> {
    override val viewModel = parent.viewModel.SignUpStates()

    override fun onChanged(value: String?) {
        if (value != null) CommentObserver(this).onChanged(value)
    }
}
