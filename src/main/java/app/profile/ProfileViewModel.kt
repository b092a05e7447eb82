/*
 * Turns the stored token into a user id and maps it to user and account-feed resources.
 * userIdInput follows TokenRepository, and two switchMaps swap to a new UserResource or
 * AccountFeedResource result each time the id changes, so both LiveData follow sign-in changes.
 * activeUserId is separate: it reads the subscription DAO directly each time the property is read.
 */
package app.profile

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.util.Transformations
import app.data.repository.AccountFeedResource
import app.data.repository.SubscriptionRepository
import app.data.repository.TokenRepository
import app.data.repository.UserResource
import app.data.resource.ValueLiveData
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.User
import com.beldavik.old.core.presentation.helper.AccountFeed

class ProfileViewModel : BaseViewModel() {

    val userIdInput = MediatorLiveData<String?>()
    /** The signed-in user's id (the stored token's owner). */
    val currentUserId: LiveData<String?> get() = userIdInput
    val userLiveData: LiveData<Resource<User>>
    val accountFeedLiveData: LiveData<Resource<AccountFeed>>

    init {
        // Null tokens are skipped, so the last id stays in place; the token value itself serves as
        // the id.
        userIdInput.addSource(TokenRepository.observeToken()) { token ->
            token?.let { t -> userIdInput.value = t }
        }

        userLiveData = Transformations.switchMap(userIdInput, UserMapper)
        accountFeedLiveData = Transformations.switchMap(userIdInput, AccountFeedMapper)
    }

    /**
     * The signed-in user's membership when there is exactly one; otherwise null.
     */
    val activeUserId: String?
        get() {
            // count() and getId() are called directly on each read; a count of 0 or 2 gives null.
            val suscriptionDao = SubscriptionRepository.database.suscriptionDao()
            return if (suscriptionDao.count() == 1) {
                suscriptionDao.getId()
            } else null
        }

    object AccountFeedMapper : Function<String?, LiveData<Resource<AccountFeed>>> {
        override fun apply(i: String?): LiveData<Resource<AccountFeed>> {
            i?.let {
                // For a null id or a resource with no result, a new ValueLiveData is returned
                // instead.
                AccountFeedResource(i).result?.let { return it }
            }
            return ValueLiveData()
        }
    }

    object UserMapper : Function<String?, LiveData<Resource<User>>> {
        override fun apply(i: String?): LiveData<Resource<User>>? {
            i?.let {
                // Unlike AccountFeedMapper, a null id or missing result gives null rather than a
                // fallback LiveData.
                return UserResource(i)?.result
            }
            return null
        }
    }
}
