/*
 * Fetches upload fields for fileId with getImageUploadFields and persists nothing.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.FileUploadMetadata
import retrofit2.Call

class FileUploadMetadataResource(private val fileId: String?) : NetworkOnlyResource<FileUploadMetadata>() {
    /**
     * fileId must not be null here, or the !! throws.
     */
    override fun createCall(): Call<FileUploadMetadata> = SourceHolder.api.getImageUploadFields(fileId!!)

    override fun saveCallResult(item: FileUploadMetadata) {

    }
}
