/*
 * Shows a center's privacy policy as HTML in a full-screen dialog. onAttach injects dependencies
 * and, when the navigation args carry a non-blank id and the shared view model holds no text yet,
 * starts the fetch flow with loadingState raised around it. onViewCreated then collects the view
 * model's text, loading and error state in the view's scope to drive the WebView, the progress bar
 * and dismissal.
 */
package com.beldavik.cleanarch.core.presentation.view


import app.access.dialog.PrivacyDialogFragmentArgs
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import app.payment.di.GetCenterPrivacyUseCase.GetCenterPrivacyParams
import app.di.cache.PrivacyViewModel
import app.ui.extensions.CollectGlobalErrorContinuation
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.ui.extensions.viewScope
import com.beldavik.databinding.PrivacyDialogFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PrivacyDialogFragment : DialogFragment() {

    // View Binding
    private val binding: PrivacyDialogFragmentBinding by viewBinding(PrivacyDialogFragmentBinding::bind)

    // View Model
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the evteNorFragment graph, so the fetched text outlives this dialog and is
     * shared with other screens in that graph.
     */
    private val viewModel: PrivacyViewModel by navGraphViewModels(R.id.evteNorFragment) { factory }

    private val args by navArgs<PrivacyDialogFragmentArgs>()

    /**
     * Injection must run before anything reads viewModel, because the navGraphViewModels delegate
     * asks the lateinit factory, which throws if it is not yet set.
     */
    override fun onAttach(context: Context) {
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
        viewModel.run {
            // Skips the fetch when the graph-scoped view model already has text, so reopening the
            // dialog reuses it; a blank id never fetches.
            if (args.evteNorId.isNotBlank() && policyTextState.value.isBlank()) {
                // Launched in viewModelScope rather than the view's scope, so the request keeps
                // running if the dialog closes first.
                getCenterPrivacyFlow(GetCenterPrivacyParams(args.evteNorId))
                    .onStart {
                        loadingState.value = true
                    }
                    .onCompletion {
                        // onCompletion runs on success, failure or cancellation, so the loading
                        // flag is cleared in each case.
                        loadingState.value = false
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.privacy_dialog_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; it stretches the dialog to fill
        // the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            policyTextState.onEach {
                binding.privacyDialogFragmentWeb.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }.launchIn(viewScope)
            loading.onEach { binding.progressBar.isVisible = it }.launchIn(viewScope)
            // Only non-null states reach the continuation, whose callback dismisses the dialog.
            centerPrivacyState.filterNotNull().onEach(CollectGlobalErrorContinuation(this@PrivacyDialogFragment) { dismiss() }::invoke).launchIn(viewScope)
        }
    }

}
