/*
 * Handles a click on the remove-card dialog by starting a request for the card shown in the view
 * model. Its progress goes to a PaymentMethodObserver on the fragment.
 */
package app.payment.method

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import app.data.repository.DefaultCreditCardResource
import app.data.resource.ValueLiveData
import com.beldavik.old.main.account.profile.paymentMethod.payment_method.PaymentMethodFragment

class CreditCardRemoveListener(
        private val owner: PaymentMethodFragment.PaymentViews
) : DialogInterface.OnClickListener {

    /**
     * The button index is ignored, so any button wired to this listener starts the request.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        with(owner.fragment) {
            // With no loaded card id, an empty ValueLiveData is observed instead, so no card
            // request is made.
            val result: LiveData<*> = viewModel.creditCards.value?.data?.id
                    ?.let { DefaultCreditCardResource(it).result }
                    ?: ValueLiveData<Any?>()
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
            // each click adds one more observer.
            result.observe(viewLifecycleOwner, PaymentMethodObserver<Any?>(this))
        }
    }
}
