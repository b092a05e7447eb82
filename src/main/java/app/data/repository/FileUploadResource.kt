/*
 * Sends a file as a multipart form post to the URL in the upload metadata, each signing field
 * passed as a form-encoded text part ahead of the file part; nothing comes back to store.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.FileUploadMetadata
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Companion.FORM
import okhttp3.RequestBody.Companion.toRequestBody

class FileUploadResource(val metadata: FileUploadMetadata?, val part: MultipartBody.Part) : NetworkOnlyResource<Void>() {

    /**
     * metadata!! throws when the metadata is null; the fields go to uploadFile in this fixed
     * order, which must match its parameter order.
     */
    override fun createCall() =
            SourceHolder.api.uploadFile(metadata!!.url,
                    metadata.policy.toRequestBody(FORM),
                    metadata.key.toRequestBody(FORM),
                    metadata.xAmzAlgorithm.toRequestBody(FORM),
                    metadata.xAmzCredential.toRequestBody(FORM),
                    metadata.xAmzDate.toRequestBody(FORM),
                    metadata.xAmzSignature.toRequestBody(FORM),
                    metadata.acl.toRequestBody(FORM),
                    metadata.contentType.toRequestBody(FORM),
                    metadata.successActionStatus.toRequestBody(FORM),
                    part)

    override fun saveCallResult(data: Void) {
        // pass
    }

}
