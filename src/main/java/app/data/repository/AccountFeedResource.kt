package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.AccountFeed

/**
 * Fetches the profile feed for an account on every request. Nothing is cached.
 */
class AccountFeedResource(
        private val accountId: String
) : NetworkOnlyResource<AccountFeed>() {

    override fun createCall(): p0.d<AccountFeed>
            = TokenRepository.api.getUserProfileFeed(accountId)

    override fun saveCallResult(item: AccountFeed) {
        // This doesn't produces a persistence
    }
}
