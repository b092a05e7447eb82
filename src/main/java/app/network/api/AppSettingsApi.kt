/*
 * Retrofit suspend call that fetches the app configuration from sessions/app_settings.
 */
package app.network.api

import com.beldavik.cleanarch.core.domain.model.AppConfig
import retrofit2.http.GET

interface AppSettingsApi {

    @GET("sessions/app_settings")
    suspend fun getAppSettings(): AppConfig

}
