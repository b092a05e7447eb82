package app.data.repository

import app.data.resource.NetworkOnlyResource

/**
 * Network only: the call has no body, so nothing is stored.
 */
class SubscriptionCancelResource(private val subscriptionId : String): NetworkOnlyResource<Void>(){

    override fun createCall(): p0.d<Void> {
        return SubscriptionRepository.api.cancelSubscription(subscriptionId)
    }

    override fun saveCallResult(item: Void) {

    }

}
