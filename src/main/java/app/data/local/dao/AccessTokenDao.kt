/*
 * Declares reads of the stored AccessToken: a direct get, a Flow of the token, and LiveData views
 * of its refresh token and expiry.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.cleanarch.login.login.data.AccessToken
import kotlinx.coroutines.flow.Flow

interface AccessTokenDao :
    BaseDao<AccessToken> {
    fun clear()

    fun get(): AccessToken

    fun observeToken(): Flow<AccessToken>

    fun observeRefreshToken(): LiveData<String>

    fun observeExpiry(): LiveData<Int>

}
