/*
 * Shows the welcome login screen with Google sign-in, email login and sign-up, and turns events
 * from the shared SessionViewModel into loading state, messages and navigation. A Google sign-in
 * comes back to onActivityResult under request code 4004 and is passed to viewModel.checkUser. If
 * a terms check finds the terms unsigned, onError opens the terms activity under 4008, and an OK
 * result from it reruns checkUserTos. deviceUpdateResultLive then shows a failure, or opens the
 * main activity and finishes this one. Each SingleEvent is marked handled by whichever observer
 * acts on it first, so the same event is not acted on twice.
 */
package com.beldavik.cleanarch.login.login.presentation.view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.beldavik.apilates.R
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.login.session.viewmodels.SessionViewModel
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.branches.BaseScreen
import com.beldavik.databinding.FragmentLoginIntoBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth.state.UserState.UserSession
import app.error.type.Failure
import app.login.error.showLoginFailure
import app.result.Result
import app.result.SingleEvent
import com.beldavik.old.core.submodules.sign_tos.EvriViaActivity

class LoginIntroFragment : BaseFragment() {

   /**
    * Filled by injectFragment in onAttach, which runs before the viewModel delegate first reads
    * it.
    */
   @Inject
   lateinit var sessionViewModelFactory : ViewModelProvider.Factory

   /**
    * Scoped to the activity, so LoginWithEmailAndPasswordFragment in the same activity shares this
    * instance and its LiveData events.
    */
   private val viewModel by activityViewModels<SessionViewModel> {
      sessionViewModelFactory
   }

   private val binding : FragmentLoginIntoBinding by viewBinding()

   //google sign in
   private val googleSignInOptions : GoogleSignInOptions by lazy {
      // Requesting an ID token with the app's client id makes the returned account carry the token
      // that checkUser receives; email and profile are requested as well.
      GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
         .requestIdToken(getString(R.string.google_client_id))
         .requestEmail()
         .requestProfile()
         .build()
   }

   /**
    * Created on the first sign-in click, because requireActivity throws if the fragment is not
    * attached.
    */
   val googleSignInClient by lazy {
      GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
   }

   /**
    * Exposes the binding's views to the click setup, with a back-arrow toolbar and an empty title.
    */
   inner class LoginIntroView(source : ScreenContext, view : FragmentLoginIntoBinding) : BaseScreen(source, view.root) {

      val subtitle = view.textViewLoginSubtitle
      val signInButton = view.signInButtonLoginIntro
      val logInButton = view.buttonLoginIntroSignIn
      val signUpButton = view.buttonLoginIntroSignUp
      val termsTextView = view.textViewLoginIntoTOS

      init {
         // Without LinkMovementMethod, links in the terms text would show but could not be tapped.
         termsTextView.movementMethod = LinkMovementMethod.getInstance()
      }

      override val toolbarType: ToolbarListener.ToolbarMode get() {
         return ToolbarListener.ToolbarMode.BACK
      }

      override val title: String get() {
         return getString(R.string.generic_empty)
      }
   }

   override fun onFragmentViewCreated(fragment: Fragment, view: View) {
      super.onFragmentViewCreated(fragment, view)
      (screen as LoginIntroView).signInButton.setOnClickListener {
         // Google sign-in, answered in onActivityResult with request code 4004
         startActivityForResult(googleSignInClient.signInIntent, 4004)
      }
      (screen as LoginIntroView).logInButton.setOnClickListener {
         findNavController().navigate(R.id.action_loginIntroFragment_to_loginWithEmailAndPasswordFragment)
      }
      (screen as LoginIntroView).signUpButton.setOnClickListener {
         findNavController().navigate(R.id.action_loginIntroFragment_to_signUpWithEmailNavFragment)
      }
      (screen as LoginIntroView).signUpButton.visibility = View.VISIBLE
      (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

      // Add observer
      viewModel.loginErrorStateLive.observe(viewLifecycleOwner) { error ->
         onError(error)
      }

      // A null recovery state only clears the loading indicator; anything else goes through
      // onError.
      viewModel.recoverPasswordErrorStateLive.observe(viewLifecycleOwner) { result ->
            if (result == null) {
               onLoadingChange(false)
            } else {
               onError(result)
            }
         }

      viewModel.loadingChanges.observe(viewLifecycleOwner) { isLoading ->
         onLoadingChange(isLoading)
      }
      // Runs once per unhandled event; an error ends loading and shows a message, and anything
      // else counts as success.
      viewModel.deviceUpdateResultLive.observe(viewLifecycleOwner){triggered->
         if (triggered != null && !triggered.handled) {
            val error = triggered.content as? Result.Error<*>
            if (error != null) {
               // The event is marked handled and loading stops even when the error is not a
               // Failure, in which case no message is shown.
               triggered.handled = true
               onLoadingChange(false)
               (error.error as? Failure)?.let { showLoginFailure(it) }
               return@observe
            }
            triggered.handled = true
            // Terms signed and device registered: on to the main activity, closing the login one.
            findNavController().navigate(R.id.mainActivity)
            // The login activity is finished so that Back from the main activity does not return
            // to it.
            activity?.finish()
         }
      }
   }

   override fun createHolder(view : View) : BaseScreen {
      return LoginIntroView(this, binding)
   }

   override val config: ScreenName get() {
      return ScreenName.WelcomeLogin
   }

   override fun getLayoutRes() :Int {
       return R.layout.fragment_login_into
    }

   /**
    * 4004 answers the Google sign-in started by signInButton; 4008 answers the terms activity
    * started from onError.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      if (requestCode == 4004) {
         if (resultCode == Activity.RESULT_OK) {
            // The Task is passed on unresolved, so checkUser gets both the success and the failure
            // of the sign-in.
            val idTokenTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            viewModel.checkUser(idTokenTask)
         }
         // Only a cancel hides loading here; any result code other than OK or CANCELED leaves the
         // indicator as it is.
         if (resultCode == Activity.RESULT_CANCELED) {
            (screen as LoginIntroView).hideLoading()
         }

      } else if (requestCode == 4008 && resultCode == Activity.RESULT_OK) {
         // Runs in a coroutine tied to the view's lifecycle, so it is cancelled if the view is
         // destroyed first.
         viewLifecycleOwner.lifecycleScope.launch {
            viewModel.checkUserTos()
         }
      }
   }

   /**
    * Injection happens before super.onAttach so the factory is set before anything can request the
    * view model.
    */
   override fun onAttach(context: Context) {
      setCrashalytics()
      injectFragment()

      super.onAttach(context)
   }

   /**
    * Both null and false hide the indicator; only true shows it.
    */
   private fun onLoadingChange(isLoading: Boolean?) {
      if (isLoading == true) screen.showLoading() else screen.hideLoading()
   }

   /**
    * A terms check that found the terms unsigned opens the terms screen (answered under 4008);
    * a failure shows its message. Events already handled, or meant for another screen, are left.
    */
   private fun onError(event: SingleEvent<*>?) {
      if (event == null || event.handled) return
      // Only LoggedOutUser and Failure contents are acted on.
      when (val content = event.content) {
         is UserSession.LoggedOutUser -> {
            event.handled = true
            onLoadingChange(false)
            EvriViaActivity.start(this, null, true, 4008)
         }
         is Failure -> {
            event.handled = true
            onLoadingChange(false)
            showLoginFailure(content)
         }
      }
   }
}
