/*
 * Registers this device with the server and stores the returned device id in preferences under
 * "deviceId"; nothing else is persisted.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Device
import app.prefs.AppPreferences
import app.common.AppConstants
import com.squareup.moshi.Types
import retrofit2.Call

class DeviceRegistrationResource(
        private val deviceInfo: HashMap<String, String>,
        private val deviceToken: String?
) : NetworkOnlyResource<Device>() {

    override fun createCall(): Call<Device> {
        // The device info map becomes a JSON string through a lenient Map<String, String> adapter
        // before it is sent.
        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        val adapter = AppConstants.interceptor.adapter<Map<String, String>>(type)
        val deviceInfo = adapter.lenient().toJson(this.deviceInfo)
        // deviceToken must be set before the call is created; a null token throws
        // NullPointerException here.
        return PendingCountRepository.api.registerDevice("android", deviceToken!!, deviceInfo)
    }

    override fun saveCallResult(item: Device) {
        val appPreferences = AppPreferences.getInstance()
        val id = item.id ?: ""
        // apply() writes the preference without blocking the calling thread.
        appPreferences.preferences.edit().putString("deviceId", id).apply()
    }
}
