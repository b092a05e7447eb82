/*
 * Declares the cached read and the remote fetch of the app config, each returned as a flow.
 */
package login.splash.domain.repository

import com.beldavik.cleanarch.core.domain.model.AppConfig
import kotlinx.coroutines.flow.Flow

interface AppRepository {

    suspend fun getAppConfigFlow(): Flow<@JvmSuppressWildcards AppConfig?>
    suspend fun fetchAppConfig(): Flow<@JvmSuppressWildcards AppConfig?>
}
