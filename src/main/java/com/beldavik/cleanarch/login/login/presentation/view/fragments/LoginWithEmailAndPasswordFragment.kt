/*
 * Shows the email and password login form, keeping SessionViewModel's credentials in step with
 * every edit and sending them when Done is pressed or the submit button is tapped. The same
 * activity-scoped view model drives the screen: isLoginEnabled turns the submit button on and off,
 * loadingChanges controls the spinner, and userData pops this screen once a user is present.
 * Login, recovery and device-update failures all go through onError, which shows bad-email and
 * bad-password errors on their fields. Password recovery sends whatever is in the email field, and
 * success is shown once in a snackbar.
 */
package com.beldavik.cleanarch.login.login.presentation.view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.login.session.viewmodels.SessionViewModel
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.branches.BaseScreen
import com.beldavik.databinding.FragmentLoginBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.error.type.Failure
import app.login.error.LoginError
import app.login.error.messageRes
import app.login.error.showLoginFailure
import app.result.Result
import app.result.SingleEvent
import com.google.android.material.snackbar.Snackbar

class LoginWithEmailAndPasswordFragment : BaseFragment() {

   @Inject
   lateinit var factory : ViewModelProvider.Factory

   /**
    * Shared with LoginIntroFragment, so any event either fragment marks handled is skipped by the
    * other.
    */
   private val viewModel by activityViewModels<SessionViewModel> {
      factory
   }

   private val binding : FragmentLoginBinding by viewBinding()

   inner class LoginWithEmailView(source : ScreenContext, view : View) : BaseScreen(source, view) {

      override val toolbarType: ToolbarListener.ToolbarMode get() {
         return ToolbarListener.ToolbarMode.BACK
      }

      override val title: String get() {
         return getString(R.string.generic_empty)
      }
   }

   override fun onFragmentViewCreated(fragment: Fragment, view: View) {
      super.onFragmentViewCreated(fragment, view)

      with(binding) {
         // Either field's watcher clears that field's error and sends both current values, so the
         // view model always gets the full pair.
         editTextLoginEmail.doAfterTextChanged {
            binding.editTextLoginEmail.error = null
            viewModel.updateCredentials(editTextLoginEmail.text.toString(), editTextLoginPass.text.toString())
         }

         editTextLoginPass.doAfterTextChanged {
            binding.editTextLoginPass.error = null
            viewModel.updateCredentials(editTextLoginEmail.text.toString(), editTextLoginPass.text.toString())
         }

         // "Next" on the email field moves on to the password field
         editTextLoginEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
               // Returns whether focus moved, so the keyboard action counts as consumed only if it
               // did; other actions return false and get default handling.
               editTextLoginPass.requestFocus()
            } else {
               false
            }
         }

         // "Done" on the password field submits the credentials
         editTextLoginPass.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               login()
               // Returning true consumes Done; the Job returned by login() is not used.
               true
            } else {
               false
            }
         }
      }

      with(binding) {
         recoverEmailButton.setOnClickListener {
            // The email is sent as typed, without any check here.
            viewModel.recoverPassword(binding.editTextLoginEmail.text.toString())
         }

         submitButton.setOnClickListener {
            login()
         }
      }

      // On this screen onError only acts on the Result.Error events of this LiveData; any other
      // content is left unhandled.
      viewModel.deviceUpdateResultLive.observe(viewLifecycleOwner) { error ->
         onError(error)
      }
      viewModel.recoverPasswordErrorStateLive.observe(viewLifecycleOwner) { error ->
         if (error == null) {
            onLoadingChange(false)
         } else {
            onError(error)
         }
      }
      viewModel.userData.observe(viewLifecycleOwner) { user ->
         if (user != null) {
            // LiveData sends its current value to a new observer, so a re-created view also pops
            // the screen at once if a user is already stored.
            findNavController().popBackStack()
         }
      }
      viewModel.loginErrorStateLive.observe(viewLifecycleOwner) { error ->
         onError(error)
      }
      viewModel.isLoginEnabled.observe(viewLifecycleOwner) { isValid ->
         binding.submitButton.isEnabled = isValid
      }
      viewModel.loadingChanges.observe(viewLifecycleOwner) { isLoading ->
         onLoadingChange(isLoading)
      }
      viewModel.recoverPasswordResultLive.observe(viewLifecycleOwner) { event ->
         if (event?.getContentIfNotHandled() != null) {
            Snackbar.make(view, R.string.info_message_password_sent_reset, Snackbar.LENGTH_LONG).show()
         }
      }
   }

   /**
    * Both null and false hide the indicator.
    */
   private fun onLoadingChange(isLoading: Boolean?) {
      if (isLoading == true) screen.showLoading() else screen.hideLoading()
   }

   /**
    * A bad email or password is shown on its field, other failures in a snackbar. Events that
    * carry no failure (a terms check, a device registered) are left to the intro screen.
    */
   private fun onError(event: SingleEvent<*>?) {
      if (event == null || event.handled) return
      // For example, a Result.Error whose error is not a Failure returns here with the event still
      // unhandled.
      val failure = when (val content = event.content) {
         is Failure -> content
         is Result.Error<*> -> content.error as? Failure ?: return
         else -> return
      }
      // The event is marked handled only after a Failure is found, so events this screen ignores
      // stay available to other observers.
      event.handled = true
      onLoadingChange(false)
      // A field error set here is cleared by that field's text watcher on the next edit.
      when (failure) {
         is LoginError.LoginBadEmail -> binding.editTextLoginEmail.error = getString(failure.messageRes())
         is LoginError.LoginBadPassword -> binding.editTextLoginPass.error = getString(failure.messageRes())
         else -> showLoginFailure(failure)
      }
   }

   override fun createHolder(view : View) : BaseScreen {
      return LoginWithEmailView(this, view)
   }

   override val config: ScreenName get() {
      return ScreenName.EmailPassLogin
   }

   override fun onAttach(context: Context) {
      setCrashalytics()
      injectFragment()
      super.onAttach(context)
   }

   override fun getLayoutRes() :Int {
      return R.layout.fragment_login
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)

      // An OK result from the terms activity reruns the terms check in a coroutine that is
      // cancelled with the view.
      if (requestCode == 4008 && resultCode == Activity.RESULT_OK) {
         viewLifecycleOwner.lifecycleScope.launch {
            viewModel.checkUserTos()
         }
      }
   }

   /**
    * Reads both fields when called, not the values last sent through updateCredentials.
    */
   private fun login() : Job {
      return with(binding) {
         viewModel.loginWithEmail(
            email = editTextLoginEmail.text.toString(),
            password = editTextLoginPass.text.toString()
         )
      }
   }
}
