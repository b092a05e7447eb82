/*
 * Network-only call to deleteIcalToken for subscriptionId; the Void body carries nothing, so
 * nothing is saved.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import retrofit2.Call

class SubscriptionCancelResource(private val subscriptionId : String): NetworkOnlyResource<Void>(){

    override fun createCall(): Call<Void> {
        return SubscriptionRepository.api.deleteIcalToken(subscriptionId)
    }

    override fun saveCallResult(item: Void) {

    }

}
