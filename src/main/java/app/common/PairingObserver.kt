package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes a LiveData and passes each value together with the current value of another LiveData.
 */
class PairingObserver<T>(val action: (Any?, T) -> Unit,
                         val source: LiveData<*>)
    : Observer<T> {
    /**
     * Reads the other LiveData's value at each change; it is null if never set.
     */
    override fun onChanged(o: T) {
        action(source.value, o)
    }
}
