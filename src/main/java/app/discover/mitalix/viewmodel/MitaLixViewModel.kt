/*
 * Loads one MitaLix item for the id posted to mitaLixId and derives a LiveData for each of its
 * fields. It also keeps a loading flag that clears when the first value arrives. The share URL is
 * exposed only while shareShown is true, and the video id only while loadingShown is true.
 */
package app.discover.mitalix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.data.viewmodel.BaseViewModel
import app.data.repository.MitaLixResource
import app.data.resource.ValueLiveData
import app.ui.extensions.latestOn
import androidx.lifecycle.liveData
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.MitaLix
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class MitaLixViewModel : BaseViewModel() {
    val mitaLixId = MutableLiveData<String?>()
    private val shareShown = MutableLiveData<Boolean?>()
    private val loadingShown = MutableLiveData<Boolean?>()

    /**
     * The equality check skips repeated values, so observers are notified only on real changes.
     */
    fun setLoadingShown(shown: Boolean?) {
        if (loadingShown.value != shown) {
            loadingShown.value = shown
        }
    }

    fun setShareShown(shown: Boolean?) {
        if (shareShown.value != shown) {
            shareShown.value = shown
        }
    }

    val refreshShown = MutableLiveData<Boolean>()
    val mitaLix = mitaLixId.switchMap { mitaLixId ->
        liveData<Resource<MitaLix>> {
            // A null id loads nothing, forwards a ValueLiveData instead, and leaves loading
            // unchanged.
            if (mitaLixId == null) {
                emitSource(ValueLiveData())
                return@liveData
            }

            MitaLixResource(mitaLixId).result.asFlow().onEach {
                // Hide loading as soon as a value arrives.
                loading.value = false
            }.collect {
                // An update whose data equals the last emitted data is dropped, so a status-only
                // change is not re-emitted.
                if (it.data != latestValue?.data) {
                    emit(it)
                }
            }
        }
    }
    val loading = MutableStateFlow(true)
    val debouncedLoading = loading.latestOn(delayMillis = 500L)

    val title = mitaLix.map {
        it.data?.title
    }
    val date = mitaLix.map {
        it.data?.date
    }
    val content = mitaLix.map {
        it.data?.content
    }
    val imageUrl = mitaLix.map {
        it.data?.imageUrl
    }
    val videoId = mitaLix.map {
        it.data?.videoId
    }
    val shareUrl = mitaLix.map {
        it.data?.shareUrl
    }
    /**
     * This reads shareUrl's current value only when shareShown changes, so a later change to the
     * item shows up only after the flag is set again.
     */
    val shareUrlIfShown = shareShown.map { shown ->
        if (shown == true) shareUrl.value else null
    }
    val videoIdIfShown = loadingShown.map { shown ->
        if (shown == true) videoId.value else null
    }
}
