package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.User
import retrofit2.Call

/**
 * Network-only source whose evriVia response is inserted as the local user row.
 */
class UserSource : NetworkOnlyResource<User>() {

    override fun createCall(): Call<User> = SourceHolder.api.evriVia()

    override fun saveCallResult(item: User) {
        SourceHolder.database.userDao().insert(item)
    }
}
