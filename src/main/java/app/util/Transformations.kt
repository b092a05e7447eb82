package app.util

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * The static Transformations calls the app makes. Lifecycle 2.6 turned them into Kotlin
 * extensions, which Kotlin code can't call as Transformations.map(source, function).
 */
object Transformations {
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, function: Function<in X, Y>): LiveData<Y> = source.map { function.apply(it) }

    @JvmStatic
    fun <X, Y> switchMap(source: LiveData<X>, function: Function<in X, out LiveData<Y>?>): LiveData<Y> =
        source.switchMap { function.apply(it) }

    @JvmStatic
    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}
