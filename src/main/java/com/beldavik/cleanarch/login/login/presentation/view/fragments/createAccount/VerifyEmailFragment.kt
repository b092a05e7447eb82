/*
 * Renders the stored email into instructions, lets the user resend the email, and reports the
 * outcome through snackbars and a loading view. All of it flows through the activity-scoped
 * SessionViewModel. Credentials feed the text and the resend button, and resendVerifyEmailAction
 * runs in the view model's scope. The update-result, error and loading streams drive the UI. Each
 * event carries a handled flag that its observer sets before acting, so a given event is acted on
 * at most once.
 */
package com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.databinding.VerifyEmailFragmentBinding
import kotlinx.coroutines.launch
import app.common.ScreenName
import app.domain.state.Event
import app.error.model.SealedFailure
import app.error.type.Failure
import app.login.error.LoginError
import app.login.session.viewmodels.SessionViewModel
import app.login.session.viewmodel.resendVerifyEmailAction
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.extensions.handleGlobalError
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.extensions.setMaxLines

class VerifyEmailFragment : BaseFragment() {
    lateinit var vmFactory: ViewModelProvider.Factory
    private val viewModel: SessionViewModel by activityViewModels {
        vmFactory
    }
    private val binding: VerifyEmailFragmentBinding by viewBinding()

    override fun getLayoutRes(): Int {
        return R.layout.verify_email_fragment
    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        // Reads the binding delegate once, and the observer and click lambdas below capture this
        // local.
        val binding = this.binding
        super.onFragmentViewCreated(fragment, view)
        viewModel.loginCredentialsLive.observe(viewLifecycleOwner) {
            it?.let { credentials ->


                binding.textVerifyEmailSent.text =
                    getString(R.string.login_verify_email_instructions, credentials.email)

                // The listener is replaced on every credentials emission, so a resend always uses
                // the latest email. Because it runs in viewModelScope, the request keeps going
                // after this view is gone, until the view model is cleared.
                binding.sendAgainButton.setOnClickListener {
                    viewModel.viewModelScope.launch {
                        resendVerifyEmailAction(viewModel, credentials.email)
                    }

                }
            }
        }

        // LiveData redelivers its last value to a new observer, for example after the view is
        // recreated. The handled flag stops the same event from showing its snackbar twice. Only a
        // Close action produces a message.
        viewModel.userUpdateResultLive.observe(viewLifecycleOwner) { singleEvent ->
            if (singleEvent != null && !singleEvent.handled) {
                singleEvent.handled = true
                when (singleEvent.content) {
                    is Event.Action.Close -> getString(R.string.login_email_succesfully_sent)
                        .also { showSnack(it) }
                    else -> {}
                }
            }
        }

        // Errors are consumed the same way, and a null value or an already handled event is
        // ignored.
        viewModel.userErrorStateLive.observe(viewLifecycleOwner) {
            it?.apply {
                if(!handled) {
                    handled = true

                    // Global failures go to the shared handler, the rest are login failures
                    when (val content = this.content) {
                        is SealedFailure -> handleGlobalError(content)
                        else -> when (val failure = content as Failure) {
                            is LoginError.LoginBadEmail -> getString(R.string.login_email_not_in_our_system).also {
                                showSnack(it)
                            }
                            is SealedFailure -> handleGlobalError(failure)
                        }
                    }
                }
            }
        }

        // A null value is ignored. True shows the loading view and false hides it with GONE, so it
        // takes no layout space.
        viewModel.loadingChanges.observe(viewLifecycleOwner) {
            it?.let {
                binding.loading.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Does nothing when the fragment has no view, and a null message becomes empty text.
     * setMaxLines(5) caps the snackbar text at five lines.
     */
    private fun showSnack(message: String?) {
        val rootView = view
        if (rootView != null) {
            val snackbar = Snackbar.make(rootView, message ?: "", Snackbar.LENGTH_SHORT)
            snackbar.setMaxLines(5)
            snackbar.show()
        }
    }

    override fun createHolder(view: View): BaseScreen = VerifyScreen(this, view)
    override val config: ScreenName get() = ScreenName.VerifyLogin

    inner class VerifyScreen(
        source: ScreenContext,
        view: View
    ) : BaseScreen(source, view) {
        override val title: String get() = getString(R.string.generic_empty)
        override val toolbarType: ToolbarListener.ToolbarMode get() =
            ToolbarListener.ToolbarMode.BACK
    }

    /**
     * injectFragment and setCrashalytics run before super.onAttach. vmFactory must be assigned by
     * the time onFragmentViewCreated first reads viewModel.
     */
    override fun onAttach(context: Context) {
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
    }
}
