package app.login.createaccount.listeners

import androidx.lifecycle.Observer
import app.result.SingleEvent
import app.error.model.SealedFailure
import app.main.arch.common.domain.error.type.GeneralFailure
import app.main.arch.common.ui.extensions.handleGlobalFailure
import app.login.error.SignUpError.SignUpEmailExists
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.CreateAccountFragment
import e.m.a.c.n.b

class CreateAccountResultObserver<T>(
    private val fragment: CreateAccountFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val singleEvent = t as SingleEvent<*>
        if (!singleEvent.handled) {
            singleEvent.handled = true
            // Only failures arrive here; one that is neither an existing email nor a general
            // failure is consumed without any UI.
            val content = singleEvent.content as SealedFailure

            // An existing email offers a password reset for the typed address; cancel does
            // nothing.
            if (content is SignUpEmailExists) {
                val holder = fragment.toolbarHolder as CreateAccountFragment.ToolbarHolder
                val builder = b(
                    holder.requireContext(),
                    R.style.AppTheme_Dialog_Alert
                )
                val message = holder.fragment.getString(R.string.session_step_verify_account_exists)
                builder.a_4.f = message
                builder.g(
                    R.string.create_account_dialog_recover_password,
                    ResetPasswordClickListener(holder)
                ).f(R.string.global_cancel, NoOpDialogClickListener).d()
            } else if (content is GeneralFailure) {
                handleGlobalFailure(fragment, content)
            }
        }
    }
}
