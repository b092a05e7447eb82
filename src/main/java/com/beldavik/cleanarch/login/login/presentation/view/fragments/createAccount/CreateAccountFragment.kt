/*
 * Builds a sign-up form screen where a create-user button, three observers and an activity-result
 * handler all work through one activity-scoped SessionViewModel and the view binding. The click
 * listener and the observers are handed the fragment itself, so they can reach its binding and
 * helpers. The companion gives them the two password layouts. The viewModel delegate reads
 * vmFactory, so vmFactory has to be assigned before the view first touches viewModel.
 */
package com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentCreateAccountBinding
import app.common.ScreenName
import app.login.createaccount.listeners.CreateAccountClickListener
import unnamed.CreateAccountObserver
import app.login.createaccount.listeners.CreateAccountResultObserver
import app.login.session.viewmodels.SessionViewModel
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener

class CreateAccountFragment : BaseFragment() {

    /**
     * This is lateinit, so reading viewModel before this field is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * activityViewModels scopes the instance to the host activity, so other fragments of that
     * activity share its state.
     */
    val viewModel: SessionViewModel by activityViewModels {
        vmFactory
    }
    val binding: FragmentCreateAccountBinding by viewBinding()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_create_account
    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        binding.createUserButton.setOnClickListener(CreateAccountClickListener(binding, this))

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates. The 0 and 1 arguments are what tell the two
        // CreateAccountObserver instances apart.
        viewModel.loginErrorStateLive.observe(
            viewLifecycleOwner,
            CreateAccountObserver(0, this)
        )

        viewModel.userTosResultLive.observe(
            viewLifecycleOwner,
            CreateAccountResultObserver(this)
        )

        viewModel.tosAcceptedLive.observe(
            viewLifecycleOwner,
            CreateAccountObserver(1, this)
        )
    }

    override fun createHolder(view: View): BaseScreen = AlertHost(this, view)
    override val config: ScreenName get() = ScreenName.EmailLogin

    inner class AlertHost(
        source: ScreenContext,
        view: View
    ) : BaseScreen(source, view) {
        override val title: String get() = getString(R.string.generic_empty)
        override val toolbarType: ToolbarListener.ToolbarMode get() =
            ToolbarListener.ToolbarMode.BACK
    }


    /**
     * Only a successful result with request code 4006 is handled, and the credential's id is
     * copied into the email field. Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Credential picker result: fill the email field with the chosen credential
        if (requestCode == 4006 && resultCode == Activity.RESULT_OK) {
            val credential = data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            binding.emailInput.setText(credential!!.id)
        }
    }

    companion object {
        /**
         * Lists the password layout first, then the confirm layout. JvmStatic lets Java call it
         * without going through Companion.
         */
        @JvmStatic
        fun inputLayouts(fragment: CreateAccountFragment): List<TextInputLayout> =
            listOf(fragment.binding.passwordInputLayout, fragment.binding.confirmPasswordLayout)
    }


    /**
     * injectFragment runs before super.onAttach, ahead of the view creation that first reads
     * viewModel.
     */
    override fun onAttach(context: Context) {
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
    }

}
