/*
 * Adapts a plain lambda into a LiveData Observer, passing every emitted value straight to it.
 */
package app.center.item.list.args

import androidx.lifecycle.Observer

class CallbackObserver<T>(
    val callback: (T) -> Unit
) : Observer<T> {

    override fun onChanged(t: T) {
        callback.invoke(t)
    }
}
