/*
 * Adapts a Kotlin function into a LiveData Observer, calling it with every emitted value.
 */
package app.inbox

import androidx.lifecycle.Observer

internal class FunctionObserver<T : Any>(private val function: Function1<T, Unit>) : Observer<T> {

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
