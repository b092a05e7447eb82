/*
 * Adapts a Kotlin function to a LiveData Observer and passes each value through unchanged.
 */
package admission.observers

import androidx.lifecycle.Observer

internal class LambdaObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        callback(t)
    }
}
