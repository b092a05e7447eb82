/*
 * When the recovery button is pressed, reads the email input as it is at that moment, runs
 * ResetPasswordCoroutine through launchLiveData and observes the resulting LiveData with
 * ResetPasswordObserver.
 */
package app.login.createaccount.listeners

import android.content.DialogInterface
import app.login.session.viewmodel.ResetPasswordCoroutine
import app.result.SingleEvent
import app.utils.android.ext.launchLiveData
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.CreateAccountFragment

class ResetPasswordClickListener(
    private val fragment: CreateAccountFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(fragment) {
            val email = binding.emailInput.text.toString()
            // Observing with the view's lifecycle owner stops delivery once the fragment's view is
            // destroyed; each press creates a new LiveData and observer.
            val owner = viewLifecycleOwner
            val sessionViewModel = viewModel
            sessionViewModel.launchLiveData(
                ResetPasswordCoroutine(sessionViewModel, email)
            ).observe(
                owner,
                ResetPasswordObserver<SingleEvent<*>>(this)
            )
        }
    }
}
