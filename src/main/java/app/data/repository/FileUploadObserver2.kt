/*
 * Second step of an upload: once a File arrives, it wraps it as the multipart "file" part typed by
 * the parent's MIME type and starts a FileUploadResource, watched by FileUploadObserver on the
 * parent's mediator.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.core.presentation.helper.FileUploadMetadata
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileUploadObserver2(val parent: UriToFileObserver, val liveData: LiveData<File>, val resource: Resource<*>) : Observer<File> {
    override fun onChanged(file: File) {
        // Detaching first makes this run once per file source.
        parent.lifecycleOwner.removeSource(liveData)

        val metadata = resource.data as FileUploadMetadata?

        val fileRequestBody = file.asRequestBody(parent.mimeType!!.toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)

        val resource = FileUploadResource(metadata, filePart)
        parent.lifecycleOwner.addSource(resource.result, FileUploadObserver(this, file))
    }
}
