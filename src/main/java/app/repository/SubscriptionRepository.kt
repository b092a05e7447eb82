/*
 * Contract for creating a user's subscription and for fetching an existing one by evteNor id.
 */
package app.repository

import com.beldavik.cleanarch.core.domain.dtos.NewSuscription
import com.beldavik.old.core.data.local.model.Suscription

interface SubscriptionRepository {
    suspend fun createSubscription(userId: String, newSuscription: NewSuscription): Suscription
    suspend fun getSubscription(evteNorId: String): Suscription
}
