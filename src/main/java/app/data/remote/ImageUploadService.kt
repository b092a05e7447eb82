/*
 * Declares the two calls of a direct upload: first fetching signed form fields for a content type,
 * then posting those fields with the file as a multipart form.
 */
package app.data.remote

import com.beldavik.old.core.presentation.helper.FileUploadMetadata
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ImageUploadService {
    @Multipart
    @POST
    suspend fun uploadImage(
        @Url url: String,
        @Part("policy") policy: RequestBody,
        @Part("key") key: RequestBody,
        @Part("X-Amz-Algorithm") xAmzAlgorithm: RequestBody,
        @Part("X-Amz-Credential") xAmzCredential: RequestBody,
        @Part("X-Amz-Date") xAmzDate: RequestBody,
        @Part("X-Amz-Signature") xAmzSignature: RequestBody,
        @Part("acl") acl: RequestBody,
        @Part("Content-Type") contentType: RequestBody,
        @Part("success_action_status") sucessActionStatus: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<Unit>

    /**
     * This path is resolved against the client's base URL, with the MIME type sent as the
     * content_type query.
     */
    @GET("images/direct_upload_fields")
    suspend fun fetchUploadFields(@Query("content_type") contentType: String): FileUploadMetadata
}
