/*
 * Starts an upload once a preceding request succeeds: the URI is turned into a File, directly for
 * file-scheme URIs or by downloading it with Glide, and FileUploadObserver2 carries on from there.
 * An ERROR is copied to the mediator; LOADING is ignored.
 */
package app.data.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.startup.App
import app.glide.GlideApp
import app.data.resource.ResourceStatus
import app.network.result.Resource
import java.io.File

class UriToFileObserver(val lifecycleOwner: MediatorLiveData<Resource<String>>, val liveData: LiveData<Resource<*>>, val uri: Uri?, val mimeType: String?) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        if (resource.status == ResourceStatus.SUCCESS) {
            lifecycleOwner.removeSource(liveData)

            // The local copy lets the null checks below smart-cast.
            val uri = uri
            val liveData = MutableLiveData<File>()
            val scheme = uri?.scheme

            if (uri != null && scheme != null && scheme.startsWith("file")) {
                liveData.value = File(uri.path!!)
            } else {
                // Other or missing schemes, including a null URI, are loaded by Glide, whose
                // target is given the File LiveData to fill.
                GlideApp.with(App.context)
                    .asFile()
                    .load(uri)
                    .into(FileDownloadTarget(liveData))
            }

            lifecycleOwner.addSource(liveData, FileUploadObserver2(this, liveData, resource))
        } else if (resource.status == ResourceStatus.ERROR) {
            lifecycleOwner.removeSource(liveData)
            lifecycleOwner.value = Resource(status = ResourceStatus.ERROR, data = null, error = resource.error)
        }
    }

}
