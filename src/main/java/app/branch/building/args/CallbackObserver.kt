/*
 * Wraps a callback as a LiveData Observer, passing every value, null included, straight to it.
 */
package app.branch.building.args

import androidx.lifecycle.Observer

class CallbackObserver<T : Any>(
    private val callback: (T?) -> Unit,
) : Observer<T?> {

    override fun onChanged(
        value: T?,
    ) {
        callback(value)
    }
}
