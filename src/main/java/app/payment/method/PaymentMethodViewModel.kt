/*
 * Holds the payment method screen's state keyed by a subscription id. Each id set on
 * subscriptionId loads the matching EvteNor building resource and a credit card resource.
 * creditCards is a mediator, so other sources can be added to it or removed later while the
 * subscription-driven source keeps feeding it.
 */
package app.payment.method

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.repository.EvteNorRepository
import app.data.repository.CreditCardResource
import app.data.repository.TicketRepository
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.CreditCard

class PaymentMethodViewModel : BaseViewModel() {

    /**
     * Typed as MutableLiveData but backed by a MediatorLiveData; suscriptionId returns this same
     * instance.
     */
    val subscriptionId: MutableLiveData<String> = MediatorLiveData<String>()
    val suscriptionId get() = subscriptionId

    val branchBuildings: LiveData<Resource<EvteNor>> = Transformations.switchMap(subscriptionId) {
        EvteNorRepository.getEvteNorBySubscription(it)
    }

    val creditCards: MediatorLiveData<Resource<CreditCard>> = MediatorLiveData<Resource<CreditCard>>()
            .apply {
                // Every new subscription id builds a fresh CreditCardResource, and switchMap drops
                // the previous one.
                addSource(Transformations.switchMap(subscriptionId) {
                    val repository = TicketRepository
                    CreditCardResource(it).result
                }) {
                    // Each card result from the current subscription replaces whatever creditCards
                    // held, including values set by other sources.
                    value = it
                }
            }
}
