/*
 * Declares the subscription endpoints, and each endpoint fills the {id} path segment from its
 * parameter.
 */
package app.data.remote

import com.beldavik.cleanarch.core.domain.dtos.NewSuscription
import com.beldavik.old.core.data.local.model.Suscription
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionService {
    @POST("branch_buildings/{id}/suscriptions")
    suspend fun createSuscription(
        @Path("id") evteNorId: String,
        @Body newSuscription: NewSuscription
    ): Suscription

    @GET("centers/{id}/my_suscription")
    suspend fun getSuscriptionByCenter(
        @Path("id") centerId: String
    ): Suscription
}
