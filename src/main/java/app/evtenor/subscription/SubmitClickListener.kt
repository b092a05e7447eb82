/*
 * Handles the submit click on the subscription form. It hides the soft keyboard, then, if the
 * profile view holds a user, shrinks the FAB and asks the view model to create a subscription with
 * the comment text. handleResult receives the outcome: on failure it extends the FAB again and
 * reports the error, and on success it navigates back.
 */
package app.evtenor.subscription

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.error.model.WrappedFailure
import app.error.type.UnknownFailure
import app.result.Result
import app.ui.extensions.handleGlobalError
import com.google.android.material.snackbar.Snackbar
import app.ui.extensions.setMaxLines
import app.util.CommonUtils
import com.beldavik.cleanarch.main.centres.branchbuilding.CreateSubscriptionFragment
import com.beldavik.databinding.FragmentCreateSubscriptionBinding
import com.beldavik.old.core.data.local.model.Suscription

class SubmitClickListener(
    private val binding: FragmentCreateSubscriptionBinding,
    private val fragment: CreateSubscriptionFragment
) : View.OnClickListener {


    override fun onClick(view: View) {
        // Hide the soft keyboard if a view currently holds the focus
        fragment.activity?.let { activity ->
            if (activity.currentFocus?.windowToken != null) {
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
        }

        // With no user bound to the profile view, nothing is submitted and the FAB stays extended.
        binding.profileDataView.user?.let { user ->
            binding.fab.shrink()

            val viewModel = fragment.viewModel
            // The view's lifecycle scope ties the request to the fragment's view, so the request
            // is cancelled if that view is destroyed.
            val coroutineScope = fragment.viewLifecycleOwner.lifecycleScope
            val signUpDetails = CommonUtils.getText(binding.textInputEditTextProfileDataComment)

            viewModel.createSubscription(coroutineScope, user, signUpDetails) { r ->
                handleResult(r, binding, fragment)
            }
        }
    }


    private fun handleResult(
        r: Result<UnknownFailure, Suscription>,
        binding: FragmentCreateSubscriptionBinding,
        fragment: CreateSubscriptionFragment
    ) {
        if (r is Result.Error) {
            val f = r.error
            // Extending the FAB again undoes the shrink from onClick, so the user can submit
            // again.
            binding.fab.extend()

            // A failure that wraps a cause shows that cause's message in a short Snackbar of up to
            // five lines, and a null message shows empty text. Any other failure goes to the
            // shared global error handler.
            if (f is WrappedFailure.WrappedCause) {
                val message = f.cause.message
                fragment.view?.apply {
                    Snackbar.make(
                        this,
                        message ?: "",
                        Snackbar.LENGTH_SHORT
                    ).apply {
                        setMaxLines(5)
                    }.also {
                        it.show()
                    }
                }
            } else
                fragment.handleGlobalError(r.error)
        }

        if (r is Result.Value) {
            r.value
            fragment.findNavController().navigateUp()
        }

    }
}
