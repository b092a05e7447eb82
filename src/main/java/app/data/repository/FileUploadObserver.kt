/*
 * Observes an upload request and writes its outcome into a mediator reached through the parent
 * chain.
 */
package app.data.repository

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus.ERROR
import app.data.resource.ResourceStatus.SUCCESS
import app.network.result.Resource
import com.beldavik.old.core.presentation.helper.FileUploadMetadata
import java.io.File

class FileUploadObserver(private val parent: FileUploadObserver2, private val file: File) : Observer<Resource<Void>> {
    override fun onChanged(result: Resource<Void>) {
        val status = result.status
        // Only SUCCESS and ERROR are handled. Both detach parent.parent.liveData so no further
        // events arrive, while LOADING changes nothing.
        if (status == SUCCESS) {
            parent.parent.lifecycleOwner.removeSource(parent.parent.liveData)
            val uploadData = parent.resource.data!! as FileUploadMetadata
            val key = uploadData.key
            val fileName = file.name
            // Example: key "uploads/${filename}" with file photo.jpg gives "uploads/photo.jpg".
            // The parent's resource data must be a non-null FileUploadMetadata.
            val url = key.replace("\${filename}", fileName)
            parent.parent.lifecycleOwner.value = Resource(SUCCESS, url, null)
        } else if (status == ERROR) {
            parent.parent.lifecycleOwner.removeSource(parent.parent.liveData)
            parent.parent.lifecycleOwner.value = Resource(ERROR, null, result.error)
        }
    }
}
