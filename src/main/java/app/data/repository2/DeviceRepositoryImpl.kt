/*
 * Registers this install with the server and keeps the device id the server returns, which
 * getAccessToken then gives back. getStatus turns the app version and build fields into JSON with
 * Moshi, waits for the messaging token, sends both to createDevice and stores the id. Until that
 * has succeeded, getAccessToken returns an empty string.
 */
package app.data.repository2

import android.os.Build
import androidx.core.content.edit
import app.data.repository3.SessionRepository
import app.domain.state.Status
import app.network.api.DeviceApi
import app.prefs2.CachedSerialPreferences
import app.startup.App
import com.google.firebase.messaging.FirebaseMessaging
import data.json.JsonMoshi
import kotlinx.coroutines.tasks.await

class DeviceRepositoryImpl internal constructor(
    private val deviceService: DeviceApi,
    private val firebaseMessaging: FirebaseMessaging,
    private val sharedPref: CachedSerialPreferences,
) : SessionRepository {
    override suspend fun getStatus(): Status.Active {
        val packageInfo = App.context.packageManager.getPackageInfo(App.context.packageName, 0)

        val manufacturer = Build.MANUFACTURER
        val deviceType = Build.MODEL

        val details = mapOf(
            "timp_version" to packageInfo.versionName,
            "device_manufacturer" to manufacturer,
            "device_codename" to deviceType,
            "device_model" to deviceType,
            "device_market" to manufacturer,
            "device_os_version" to Build.VERSION.RELEASE,
        )

        val moshi = JsonMoshi.moshi
        val adapter = moshi.adapter(Map::class.java)
        val deviceDetailsJson = adapter.toJson(details)


        // await suspends until the token task finishes and rethrows any failure, so no device is
        // created without a token.
        val deviceToken = firebaseMessaging.token.await()
        val device = deviceService.createDevice("android", deviceToken, deviceDetailsJson)
        val deviceId = requireNotNull(device.id) { "Device id from server can't be null" }
        // The synchronous commit stores the id before returning. A null id has already thrown on
        // the line above, leaving any stored id unchanged.
        sharedPref.edit(commit = true) { putString("deviceId", deviceId) }
        return Status.Active.Initial
    }

    override fun getAccessToken(): String =
        sharedPref.getString("deviceId", "") ?: ""
}
