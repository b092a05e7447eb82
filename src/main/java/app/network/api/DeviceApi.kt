/*
 * Registers a device by posting a form-encoded body with bracketed device[...] field names, and
 * returns the Device the server sends back.
 */
package app.network.api

import com.beldavik.old.core.data.local.model.Device
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DeviceApi {

    @FormUrlEncoded
    @POST("devices")
    suspend fun createDevice(@Field("device[platform]") platform: String,
                             @Field("device[token]") token: String,
                             @Field("device[agent_string]") deviceInfo: String): Device

}
