/*
 * Retrofit reads for one branch building by id: its EvteNor record, and its privacy policy text
 * parsed into EvteNorRepositoryImpl.PrivacyText.
 */
package app.network.api

import com.beldavik.cleanarch.core.data.repositories.EvteNorRepositoryImpl
import com.beldavik.old.core.data.local.model.EvteNor
import retrofit2.http.GET
import retrofit2.http.Path

interface EvteNorApi {

    @GET("branch_buildings/{id}")
    suspend fun getEvteNor(@Path("id") id: String): EvteNor

    @GET("branch_buildings/{id}/privacy_policy_text")
    suspend fun getPrivacyPolicyText(@Path("id") centerId: String): EvteNorRepositoryImpl.PrivacyText

}
