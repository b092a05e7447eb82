/*
 * Passes each change to action together with the current value of source.
 */
package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataObserver<T>(
    val action: (T?, T?) -> Unit,
    val source: LiveData<T>
) : Observer<T?> {
    override fun onChanged(result: T?) {
        action(result, source.value)
    }
}
