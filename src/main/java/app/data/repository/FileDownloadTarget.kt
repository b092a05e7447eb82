/*
 * Glide target that publishes the downloaded File through a MutableLiveData.
 */
package app.data.repository

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class FileDownloadTarget(private val liveData: MutableLiveData<File>): CustomTarget<File>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        // Nothing to release
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // Uses setValue, not postValue, because Glide delivers onResourceReady on the main thread.
        liveData.value = resource
    }

}
