/*
 * Dialog fragment that does one of two jobs, chosen by its navigation arguments: signing the user
 * out and routing away, or showing the invalid access key dialog. With performLogOut set, it shows
 * a padded spinner, calls logOut on the activity-scoped SplashViewModel once attached, navigates
 * according to the hosting graph and dismisses itself. With showInvalidAccesKeyDialog set, it
 * inflates the dialog layout, widens its window, wires its actions through InvalidKeyActions and
 * underlines two texts. Injection in onAttach must happen before the view model is first touched,
 * because its factory comes from that injection.
 */
package com.beldavik.cleanarch.core.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentInvalidAccesKeyBinding
import app.access.dialog.GlobalFragmentArgs
import app.access.dialog.InvalidKeyActions
import app.error.type.LoginRequiredFailure
import app.login.splash.viewmodel.SplashViewModel
import app.result.Result
import app.ui.extensions.handleGlobalError
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.shared.util.common.logOutDirections
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.StringRes
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class GlobalFragment : DialogFragment() {

    /**
     * Set by injectFragment in onAttach and read lazily by the view model delegate, so any access
     * before onAttach fails on an uninitialized lateinit.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val args: GlobalFragmentArgs by  navArgs()
    /**
     * Scoped to the activity, so this dialog gets the same SplashViewModel instance as other
     * fragments of that activity.
     */
    private val viewModel by viewModels<SplashViewModel>(
        {requireActivity()}, {factory}
    )

    /**
     * Binds the fragment's root view, which has this layout only when showInvalidAccesKeyDialog is
     * set; the callers guard on that flag.
     */
    private val binding by viewBinding(FragmentInvalidAccesKeyBinding::bind)

    internal fun getArgs() = args

    override fun onAttach(context: Context) {
        // Injection comes first so that factory is ready before the launched coroutine reaches
        // viewModel.
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
        // The coroutine is tied to the fragment's lifecycle, so the logout is cancelled if the
        // fragment is destroyed. It locks the dialog against dismissal even when no logout is
        // requested.
        lifecycleScope.launch {
            isCancelable = false
            performLogOut()
        }
    }

    /**
     * Does nothing unless the performLogOut argument is set. Both result branches end in dismiss,
     * so the dialog closes once logOut returns.
     */
    internal suspend fun performLogOut() {
        if (getArgs().performLogOut) {
            when(val logOutResult = viewModel.logOut()){
                is Result.Value<Unit> -> {
                    logOutResult.value.let {
                        val controller = findNavController()
                        // The graphs are told apart by their start destination, as in
                        // navigateFromGraph.
                        if (controller.graph.startDestination == R.id.discoveryFragment) {
                            // Leaving the discovery graph also finishes the hosting activity after
                            // navigating.
                            controller.navigate(logOutDirections())
                            activity?.finish()
                        } else if (controller.graph.startDestination == R.id.splashFragment) {
                            // Optional arguments of the splash destination; none are set on this path.
                            val arguments = HashMap<String, Any?>()
                            val bundle = Bundle()
                            if (arguments.containsKey("accesTokenSerial")) {
                                bundle.putString("accesTokenSerial", arguments["accesTokenSerial"] as String?)
                            }
                            if (arguments.containsKey("accesTokenId")) {
                                bundle.putString("accesTokenId", arguments["accesTokenId"] as String?)
                            }
                            if (arguments.containsKey("resourceId")) {
                                bundle.putString("resourceId", arguments["resourceId"] as String?)
                            }
                            controller.navigate(R.id.action_global_splashFragment, bundle, null)
                        }
                        dismiss()
                    }
                }
                is Result.Error -> {
                    // handleGlobalError receives the failure, then the dialog closes; this path
                    // does not navigate.
                    handleGlobalError(logOutResult.error as LoginRequiredFailure)
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // performLogOut is checked first, so with both flags set a spinner is shown and the dialog
        // layout is never inflated; with neither flag set the spinner is shown as well.
        with(getArgs()){
            return when {
                performLogOut -> {
                    return ProgressBar(context).apply {
                        // setPadding takes pixels, so this spacing is not scaled by screen
                        // density.
                        setPadding(16, 16, 16, 16)
                    }
                }
                showInvalidAccesKeyDialog -> inflater.inflate(
                    R.layout.fragment_invalid_acces_key, container, false)
                else -> ProgressBar(context).apply {
                    setPadding(16, 16, 16, 16)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (getArgs().showInvalidAccesKeyDialog){
            // This runs after super.onStart, which shows the dialog, so the full-width layout is
            // applied to the dialog's live window, and only for the inflated dialog layout.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the same flag that onCreateView uses to inflate the layout, so binding is
        // touched only when that layout is the root view.
        if (getArgs().showInvalidAccesKeyDialog){
            InvalidKeyActions(binding, this).invoke()
            binding.updateText.predefinedBy(R.string.invalid_acces_key_check_update)
            binding.connectionStatusText.predefinedBy(R.string.invalid_acces_key_check_status)
        }
    }

    /** Shows the string underlined, the look of a link the user can tap. */
    private fun TextView.predefinedBy(@StringRes text: Int) {
        // The span runs from 0 to content.length and so covers the whole string; an empty string
        // gets a zero-length span.
        val content = getString(text)
        setText(SpannableString(content).apply { setSpan(UnderlineSpan(), 0, content.length, 0) })
    }

}
