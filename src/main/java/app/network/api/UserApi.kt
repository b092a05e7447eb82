/*
 * Creates a user by posting a map whose key wraps the NewUser in the request body, and fetches a
 * user by id.
 */
package app.network.api

import app.user.model.NewUser
import com.beldavik.old.core.data.local.model.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    @POST("users")
    suspend fun createUser(@Body user: Map<String, NewUser>): User

    @GET("users/{id}")
    suspend fun getUser(@Path("id") id: String): User

}
