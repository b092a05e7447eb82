package app.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Emits true while [count] is positive, as long as it is active.
 */
class ActiveCountLiveData : MediatorLiveData<Boolean>() {
    val count = MutableLiveData<Int>(0)
    override fun onActive() {
        super.onActive()
        addSource(count) { this.value = it > 0 }
    }

    override fun onInactive() {
        super.onInactive()
        // Detaching lets onActive add count again; re-adding an attached source with a new lambda
        // throws.
        removeSource(count)
    }

}
