/*
 * Reacts to the result of a payment request by driving the payment fragment's view holder. Loading
 * shows a progress state, and success hides it and shows a confirmation snackbar. An error hides
 * it and either opens a dialog, re-fires the view model's purchase trigger or shows the error,
 * depending on the error type. A null value or any other status does nothing.
 */
package app.payment.auto.listener

import androidx.lifecycle.Observer
import app.result.SingleEvent
import app.data.resource.ResourceStatus
import app.network.result.Resource
import app.ui.dialog.EvteNorClickListener
import app.ui.dialog.NoOpClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.apilates.R
import com.beldavik.old.main.account.profile.paymentMethod.payment_auto_list.payment.PaymentFragment

class PaymentResultObserver<T>(
        private val fragment: PaymentFragment
) : Observer<T> {

    override fun onChanged(resource: T) {
        // A null resource gives a null status, which falls to the empty else branch.
        val result = resource as Resource<*>?
        when (result?.status) {
            ResourceStatus.LOADING -> fragment.viewHolder.showLoading()
            ResourceStatus.SUCCESS -> {
                fragment.viewHolder.hideLoading()
                fragment.viewHolder.showSnackbar(R.string.info_message_payment_success, 0)
            }
            ResourceStatus.ERROR -> {
                fragment.viewHolder.hideLoading()

                val viewHolder = fragment.viewHolder
                val error = result?.error!!
                // Error codes are told apart by their ordinal
                when (error.type.ordinal) {
                    // Ordinal 21 opens a confirm dialog, and only when getAdapter() on the
                    // holder's fragment returns non-null, which then serves as the dialog context.
                    21 -> {
                        viewHolder.fragment.getAdapter()?.let { context ->
                            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                                    .setMessage(R.string.profile_section_payment_method_should_add_alert_message)
                                    .setPositiveButton(
                                            R.string.global_accept,
                                            EvteNorClickListener(context)
                                    )
                                    .setNegativeButton(R.string.global_cancel, NoOpClickListener)
                        }?.show()
                    }
                    // Ordinal 22 retries instead of reporting: the processing flag is set as a
                    // one-shot event before the trigger re-emits.
                    22 -> {
                        val viewModel = viewHolder.fragment.viewModel
                        viewModel.isProcessing = SingleEvent(true)
                        // Reassigning the current value makes LiveData notify observers again even
                        // though the value is unchanged, so anything derived from
                        // purchaseIdTrigger runs once more.
                        viewModel.purchaseIdTrigger.value = viewModel.purchaseIdTrigger.value
                    }
                    else -> viewHolder.showError(error)
                }
            }
            else -> {
            }
        }
    }
}
