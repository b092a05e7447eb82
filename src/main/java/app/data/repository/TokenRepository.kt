/*
 * Exposes the observeRefreshToken stream of the access-token DAO directly, with no network call.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import app.network.result.BaseRepository

@SuppressLint("StaticFieldLeak") object TokenRepository : BaseRepository() {

    fun observeToken(): LiveData<String> {

        return database.accessTokenDao().observeRefreshToken()

    }

}
