/*
 * Password-change screen. One shared TextWatcher copies the three password fields into the view
 * model's email, password and confirmPassword values. The view model's formValid value and its
 * three error streams drive the confirm button and the error text on each input layout. Pressing
 * confirm hides the keyboard and submits the three stored values through UserCredentialsResource,
 * and ProfilePasswordResultObserver handles the result. The holder attaches the watchers when it
 * is created, and the observers are registered in onActivityCreated.
 */
package com.beldavik.old.main.account.profile.password




import app.profile.password.ProfilePasswordResultObserver
import app.profile.password.ResetPasswordClickListener
import app.profile.password.PasswordResetViewModel
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import com.beldavik.databinding.FragmentProfilePasswordBinding
import app.common.ScreenName
import app.data.repository.UserCredentialsResource
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import javax.inject.Inject

class ProfilePasswordFragment : BaseFragment() {

    /**
     * Set by injectFragment in onAttach. It must be set before viewModel is first read, because
     * the viewModels delegate builds the view model with it on first access.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    val viewModel: PasswordResetViewModel by viewModels { vmFactory }

    private val binding: FragmentProfilePasswordBinding by viewBinding()

    override val config: ScreenName get() = ScreenName.ProfilePassword

    override fun getLayoutRes(): Int = R.layout.fragment_profile_password

    override fun createHolder(view: View): BaseScreen = PasswordFormHolder(this, binding)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The reset-password button has its own listener, separate from the confirm button set up
        // in the holder.
        binding.resetPasswordButton.setOnClickListener(ResetPasswordClickListener(this))

        // This is the only place the confirm button is enabled after the holder disables it.
        viewModel.formValid.observe(lifecycleOwner, Observer { aBoolean ->
            (screen as PasswordFormHolder).confirmButton.isEnabled = aBoolean
        })

        // Indices 0, 1 and 2 choose the old, new and repeated-password layouts. emailError is
        // shown on the old-password layout.
        viewModel.emailError.observe(lifecycleOwner, ProfilePasswordErrorObserver(0,this))
        viewModel.passwordError.observe(lifecycleOwner, ProfilePasswordErrorObserver(1,this))
        viewModel.confirmError.observe(lifecycleOwner, ProfilePasswordErrorObserver(2,this))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmFactory is ready before anything later in the
        // lifecycle reads viewModel.
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
    }

    // region textWatcher
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        // Every field's text is read on every change, whichever field was edited. Only values that
        // differ are written back, so typing in the new-password field updates password alone and
        // leaves email and confirmPassword untouched.
        override fun afterTextChanged(s: Editable) {
            with(viewModel) {
                with((screen as PasswordFormHolder)) {
                    val lastPassword = oldPasswordEdit.text.toString()
                    val newPassword = newPasswordEdit.text.toString()
                    val newPasswordAgain = newPasswordAgainEdit.text.toString()
                    // The old-password text is stored in the view model's email value.
                    if (lastPassword != viewModel.email.value) viewModel.email.value = lastPassword
                    if (newPassword != viewModel.password.value) viewModel.password.value = newPassword
                    if (newPasswordAgain != viewModel.confirmPassword.value) viewModel.confirmPassword.value = newPasswordAgain
                }
            }
        }
    }
    // endregion


    // region Holder
    inner class PasswordFormHolder(
        source: ScreenContext,
        view: FragmentProfilePasswordBinding
    ) : BaseScreen(source, view.root) {

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK
        override val title: String
            get() = getString(R.string.profile_password_change_title)

        val oldPasswordEdit = view.editTextProfileDataOldPassword
        val newPasswordEdit = view.editTextProfileDataNewPassword
        val newPasswordAgainEdit = view.editTextProfileDataNewPasswordAgain
        val oldPasswordLayout = view.textInputLayoutProfileDataOldPassword
        val newPasswordLayout = view.textInputLayoutProfileDataNewPassword
        val newPasswordAgainLayout = view.textInputLayoutProfileDataNewPasswordAgain
        val confirmButton = view.buttonProfileDataConfirmAction

        /**
         * All three fields share the same watcher instance.
         */
        init {
            oldPasswordEdit.addTextChangedListener(textWatcher)
            newPasswordEdit.addTextChangedListener(textWatcher)
            newPasswordAgainEdit.addTextChangedListener(textWatcher)

            // The button starts disabled until formValid emits true.
            confirmButton.isEnabled = false
            confirmButton.setOnClickListener {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.root.windowToken, 0)
                // The values are read from the view model, where the watcher put them, not from
                // the edit fields.
                val lastPassword = viewModel.email.value!!
                val newPassword = viewModel.password.value!!
                val newPasswordAgain = viewModel.confirmPassword.value!!
                UserCredentialsResource(lastPassword,newPassword,newPasswordAgain).result
                    .observe(lifecycleOwner, ProfilePasswordResultObserver(this@ProfilePasswordFragment))
            }
        }

    }
    // endregion

}
