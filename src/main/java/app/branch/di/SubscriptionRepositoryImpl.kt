/*
 * Fetches or creates subscriptions through the remote service and stores each result in the local
 * DAO before returning it, so the cache only holds records the server has sent back.
 */
package app.branch.di

import app.data.local.dao.SuscriptionDao
import app.data.remote.SubscriptionService
import app.repository.SubscriptionRepository
import com.beldavik.cleanarch.core.domain.dtos.NewSuscription
import com.beldavik.old.core.data.local.model.Suscription

class SubscriptionRepositoryImpl(
    private val subscriptionService: SubscriptionService,
    private val subscriptionDao: SuscriptionDao
) : SubscriptionRepository {

    override suspend fun createSubscription(
        evteNorId: String,
        newSuscription: NewSuscription
    ): Suscription {
        // If the network call throws, nothing is inserted and the exception reaches the caller.
        val suscription = subscriptionService.createSuscription(evteNorId,newSuscription)
        subscriptionDao.insert(suscription)
        return suscription
    }

    override suspend fun getSubscription(centerId: String): Suscription {
        // Looks the subscription up by center, and each successful fetch is written to the DAO
        // again.
        val suscription = subscriptionService.getSuscriptionByCenter(centerId)
        subscriptionDao.insert(suscription)
        return suscription
    }

}
