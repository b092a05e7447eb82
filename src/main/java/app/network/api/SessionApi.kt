/*
 * Session endpoints under sessions. The email verification and password reset requests return no
 * body, and the Google and email/password logins each return an AccessToken.
 */
package app.network.api

import com.beldavik.cleanarch.login.login.data.AccessToken
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionApi {

    @FormUrlEncoded
    @POST("sessions/verify_my_email_request")
    suspend fun requestEmailVerification(@Field("email") email: String)

    @FormUrlEncoded
    @POST("sessions/reset_password_request")
    suspend fun requestPasswordReset(@Field("email") email: String)

    @FormUrlEncoded
    @POST("sessions/login_with_google")
    suspend fun loginWithGoogle(@Field("google_token") googleToken: String): AccessToken

    @FormUrlEncoded
    @POST("sessions")
    suspend fun createSession(@Field("email") email: String, @Field("password") password: String): AccessToken

    /**
     * Logging out sends the device id as the device[id] query parameter, because this DELETE
     * carries no form body.
     */
    @DELETE("sessions")
    suspend fun deleteSession(@Query(value = "device[id]") deviceId: String)

}
