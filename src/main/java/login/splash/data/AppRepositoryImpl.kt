/*
 * Serves the app config two ways: a read of cached preference keys, and a fetch from the settings
 * API that writes through to local storage. The fetch stores the response as a single row in the
 * legacy DAO table and as preference keys, then emits it. The read path later rebuilds an
 * AppConfig from those same keys. Both are cold flows, so nothing runs until a collector starts
 * them, and the read yields a value only after every string key has been stored with a non-blank
 * value.
 */
package login.splash.data

import android.net.Uri
import androidx.core.content.edit
import app.network.api.AppSettingsApi
import com.beldavik.cleanarch.core.domain.model.AppConfig
import com.beldavik.old.core.data.local.model.AppConfig as OldAppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import login.splash.domain.repository.AppRepository

class AppRepositoryImpl(
    val appService: AppSettingsApi,
    val localDatabase: AppConfigLocalDataSource,
) : AppRepository {

    override suspend fun getAppConfigFlow(): Flow<@JvmSuppressWildcards AppConfig?> {
        return flow {
            localDatabase.preferences.run {
                // With no else branch, a missing or blank key makes the flow complete without
                // emitting anything rather than emitting null. The deprecated flag is not checked
                // because a Boolean has no blank state.
                when {
                    // A cached config is only emitted when every stored value is present
                    listOf(
                        getString("custom_color", "") ?: "",
                        getString("custom_color_accent", "") ?: "",
                        getString("app_logo_splash_url", "") ?: "",
                        getString("min_version_required", "") ?: "",
                        getString("google_client_id", "") ?: ""
                    ).all { it.isNotBlank() } -> {
                        emit(
                            AppConfig(
                                deprecated = getBoolean("deprecated", false),
                                customColor = getString("custom_color", "") ?: "",
                                customColorAccent = getString("custom_color_accent", "") ?: "",
                                appLogoSplashUrl = getString("app_logo_splash_url", "") ?: "",
                                minVersionRequired = getString("min_version_required", "") ?: "",
                                googleClientId = getString("google_client_id", "") ?: ""
                            )
                        )
                    }
                }
            }
        }
    }

    override suspend fun fetchAppConfig(): Flow<@JvmSuppressWildcards AppConfig?> {
        return flow {
            // An exception from this call or from the insert leaves the flow before preferences
            // are written or anything is emitted.
            val appSettings = appService.getAppSettings()
            // The legacy table keeps a single config row
            localDatabase.appDAO.insert(
                OldAppConfig(
                    id = "0",
                    deprecated = appSettings.deprecated,
                    customColor = appSettings.customColor,
                    customColorAccent = appSettings.customColorAccent,
                    appLogoSplash = Uri.parse(appSettings.appLogoSplashUrl),
                    minVersionRequired = appSettings.minVersionRequired,
                    googleClientId = appSettings.googleClientId,
                )
            )
            // commit = true writes synchronously before the emit, so a collector that next reads
            // getAppConfigFlow sees the new keys.
            localDatabase.preferences.edit(commit = true) {
                putBoolean("deprecated", appSettings.deprecated)
                putString("custom_color", appSettings.customColor)
                putString("custom_color_accent", appSettings.customColorAccent)
                putString("app_logo_splash_url", appSettings.appLogoSplashUrl)
                putString("min_version_required", appSettings.minVersionRequired)
                putString("google_client_id", appSettings.googleClientId)
            }
            emit(appSettings)
        }
    }
}
