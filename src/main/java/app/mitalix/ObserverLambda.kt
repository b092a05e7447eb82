/*
 * Wraps a Kotlin function as a LiveData Observer, passing every changed value straight to it.
 */
package app.mitalix

import androidx.lifecycle.Observer

class ObserverLambda<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        callback(value)
    }
}
