/*
 * Implements BranchRepository by passing branch-name requests to EvteNorApi and unwrapping the
 * privacy policy text from its response.
 */
package com.beldavik.cleanarch.core.data.repositories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.api.EvteNorApi
import app.data.repository3.BranchRepository
import com.beldavik.old.core.data.local.model.EvteNor

class EvteNorRepositoryImpl(private val evteNorService: EvteNorApi) :
    BranchRepository {

    /**
     * Response wrapper for the policy text.
     */
    @JsonClass(generateAdapter = true)
    class PrivacyText(@Json(name = "privacy_policy_text") val privacyPolicyText: String?)

    /**
     * A missing or null privacy_policy_text is returned as an empty string, never null.
     */
    override suspend fun getPrivacyPolicy(branchName: String): String {
        return evteNorService.getPrivacyPolicyText(branchName).privacyPolicyText
            ?: ""
    }

    override suspend fun getEvteNor(branchName: String): EvteNor {
        return evteNorService.getEvteNor(branchName)
    }
}
