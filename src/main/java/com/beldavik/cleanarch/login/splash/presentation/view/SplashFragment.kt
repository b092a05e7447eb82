/*
 * Runs the splash screen. Once attached, it either sends the user to the login intro when the
 * launching intent asks for it, or saves a link token from its navigation arguments and starts the
 * splash configuration in the activity-scoped view model. When the view is created it loads the
 * logo asset and hooks four observer objects, each given this fragment, onto the view model's
 * results. Sealed failures become an indefinite snackbar with a retry action. On resume, a visible
 * retry dialog or a shown snackbar is dismissed and the configuration runs again. A result for
 * request 4008 either opens the main activity or finishes the activity.
 */
package com.beldavik.cleanarch.login.splash.presentation.view







import app.splash.args.SnackbarDismissListener
import app.splash.args.NavigationObserver
import app.splash.args.ErrorObserver
import app.splash.args.AuthStateObserver
import app.splash.args.AppConfigObserver
import app.splash.args.SplashFragmentArgs
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import app.auth.link.LinkToken
import app.error.model.SealedFailure
import app.error.type.Failure
import app.result.Result
import app.ui.extensions.handleGlobalError
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.login.splash.viewmodel.SplashViewModel
import com.beldavik.databinding.FragmentSplashBinding
import com.uikit.widget.snackbar.SnackbarTheme
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashFragment : Fragment(R.layout.fragment_splash) {

    @Inject
    lateinit var splashFactory: ViewModelProvider.Factory

    /**
     * The instance is scoped to the activity, so other fragments of the same activity get the same
     * view model. splashFactory must already be injected the first time this is read.
     */
    val viewModel: SplashViewModel by activityViewModels { splashFactory }

    val binding by viewBinding<FragmentSplashBinding>()

    /**
     * The controller is looked up on first use, not at construction.
     */
    val navController: NavController by lazy { findNavController() }

    val args by navArgs<SplashFragmentArgs>()

    /**
     * Reference to the error snackbar, kept so that [onResume] can dismiss it
     * and retry the splash configuration when it is still shown.
     */
    var snackbar: Snackbar? = null


    override fun onAttach(context: Context) {
        // Injection has to come before the coroutine below reads viewModel, because the delegate
        // builds the view model with splashFactory.
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
        lifecycleScope.launch {
            // Configuration is skipped when handleArgs has already navigated to the login intro.
            val isArgsHandled = handleArgs()
            if (isArgsHandled)
                return@launch

            viewModel.performSplashConfig()
        }
    }

    override fun onResume() {
        super.onResume()
        // If a retry dialog is still visible when the fragment returns, the configuration is
        // retried and the dialog is closed.
        parentFragmentManager.findFragmentByTag("LOGIN_RETRY_FRAGMENT").also { fragment ->
            if (fragment is DialogFragment && fragment.isVisible) {
                viewModel.performSplashConfig()
                fragment.dismiss()
            }
        }

        snackbar?.run {
            // A snackbar that is no longer shown triggers nothing, even though the reference is
            // kept.
            if (!isShown)
                return@run

            dismiss()
            viewModel.performSplashConfig()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageViewSplashTimpLogo.visibility = View.VISIBLE

        /**
         * create a drawable from the asset input stream and load it into the logo view.
         * Any failure while loading the asset is ignored.
         */
        runCatching {
            // A missing asset or a decode error is swallowed by runCatching. The use block closes
            // the stream once the drawable is built.
            val inputSteam = activity?.assets?.open("logo-splash.png")
            val drawableLogo = inputSteam?.use { Drawable.createFromStream(it, null) }
            Glide.with(this@SplashFragment).load(drawableLogo).fitCenter().into(binding.splashLogo)
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed but
        // the fragment remains.
        viewModel.appConfigResult.observe(viewLifecycleOwner, AppConfigObserver(this, this))
        viewModel.registrationResult.observe(viewLifecycleOwner, AuthStateObserver(this, this))
        viewModel.tosResult.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.tutorialResult.observe(viewLifecycleOwner, NavigationObserver(this))
    }

    fun handleFailure(unhandledFailure: Failure) {
        // Failures that are not SealedFailure give the user no feedback.
        if (unhandledFailure !is SealedFailure) return
        handleGlobalError(
            unhandledFailure,
            isServerMaintenance = { showErrorSnackbar(R.string.global_error_server_maintenance) },
            isUnknown = { showErrorSnackbar(R.string.global_error_unknown) },
            isNetwork = { showErrorSnackbar(R.string.global_error_network) }
        )
    }

    fun showErrorSnackbar(
        @StringRes
        snackbarTextId: Int,
    ) {
        val text = getString(snackbarTextId)
        // If there is no view yet, or it was destroyed, nothing is shown and snackbar becomes
        // null.
        snackbar = view?.run {
            // LENGTH_INDEFINITE keeps the snackbar visible until its action or onResume dismisses
            // it.
            Snackbar.make(this, text.orEmpty(), Snackbar.LENGTH_INDEFINITE).apply {
                SnackbarTheme.update(this, 5)
                setAction(R.string.global_retry, SnackbarDismissListener(this, this@SplashFragment))
                show()
            }
        }
    }

    suspend fun handleArgs(): Boolean {
        // When the activity asks for a redirect to the login intro,
        // skip the link token handling and show the intro fragment
        val isRedirectToLogin = activity?.intent?.getBooleanExtra("redirect_to_login_intro", false) == true

        if (isRedirectToLogin) {
            navController.navigate(R.id.action_splashFragment_to_loginIntroFragment, Bundle(), null)
            // Returning true stops onAttach from calling performSplashConfig.
            return true
        }
        // Save the token received with the arguments, if there is one
        args.saveLinkTokenIfExists()
        return false
    }

    suspend fun SplashFragmentArgs.saveLinkTokenIfExists() {
        // The link's parts are absent on an ordinary launch.
        val tokenSerial: String = accesTokenSerial ?: return
        // Any absent part ends the function silently, so nothing is saved and no error is shown.
        val tokenId: String = accesTokenId ?: return
        val userId: String = resourceId ?: return
        val accessToken = LinkToken(tokenSerial, tokenId, userId)
        // Only a token with all parts present is saved
        if (accessToken.serial.isBlank() || accessToken.tokenId.isBlank() || accessToken.userId.isBlank()) return
        val saved = viewModel.saveReceivedTokenSerialByLink(accessToken)
        if (saved is Result.Error) {
            // A failed save goes through the same snackbar path as other failures. A non-sealed
            // error is ignored there.
            handleFailure(saved.error as Failure)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4008) {
            // Result codes other than OK and CANCELED leave the activity open.
            when (resultCode) {
                RESULT_OK -> {
                    navController.navigate(SplashFragmentDirections.actionSplashFragmentToMainActivity())
                    // The splash activity is finished after navigating, so Back does not return to
                    // it.
                    activity?.finish()
                }
                RESULT_CANCELED -> {
                    activity?.finish()
                }
            }
        }
    }
}
