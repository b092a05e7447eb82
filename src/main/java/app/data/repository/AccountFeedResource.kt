/*
 * Requests the profile feed for accountId through TokenRepository.api as a network-only resource;
 * the AccountFeed is passed back without being stored locally.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.AccountFeed
import retrofit2.Call

class AccountFeedResource(
        private val accountId: String
) : NetworkOnlyResource<AccountFeed>() {

    override fun createCall(): Call<AccountFeed>
            = TokenRepository.api.getUserProfileFeed(accountId)

    override fun saveCallResult(item: AccountFeed) {
        // This doesn't produces a persistence
    }
}
