package app.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ui.branches.BaseScreen
import app.ui.screen.FragmentScopedRef
import app.ui.screen.ScreenContext
import app.ui.screen.ScreenHost

/**
 * Small static helpers shared across the app (navigation targets, LiveData plumbing,
 * collections). Java callers reach them as static methods.
 */
object CommonUtils {

    /** The values of a collection as a list, in iteration order. */
    @JvmStatic
    fun <T> toList(values: Collection<T>): List<T> = values.toList()

    /** Calls [onChange] with the latest value of each source whenever either emits. */
    @JvmStatic
    fun <A, B> combineSources(result: MediatorLiveData<*>, first: LiveData<A>, second: LiveData<B>, onChange: (A?, B?) -> Unit) {
        result.addSource(first) { onChange(it, second.value) }
        result.addSource(second) { onChange(first.value, it) }
    }

    /** Like [combineSources], with the sources' values handed to a reducer. */
    @JvmStatic
    fun <A, B> combine(result: MediatorLiveData<*>, first: LiveData<A>, second: LiveData<B>, reducer: (A?, B?) -> Unit) =
        combineSources(result, first, second, reducer)

    /** Injects [activity] from the application's injector (dagger.android's AndroidInjection). */
    @JvmStatic
    fun injectActivity(activity: android.app.Activity) = dagger.android.AndroidInjection.inject(activity)

    /** A LinkedHashMap sized to hold [expectedSize] entries without rehashing (as Dagger's). */
    @JvmStatic
    fun <K, V> newLinkedHashMapWithExpectedSize(expectedSize: Int): LinkedHashMap<K, V> =
        dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize)

    /** The value of a [app.result.Result.Value]; null for a [app.result.Result.Error]. */
    @JvmStatic
    fun <V> getValueOrNull(result: app.result.Result<*, V>): V? = (result as? app.result.Result.Value<V>)?.value

    /** Builds the screen's holder for its new view, keeps it while the view lives, then runs the screen's hook. */
    @JvmStatic
    fun <T : BaseScreen> bindViews(fragment: Fragment, host: ScreenHost<T>, view: View) {
        host.attachRef(FragmentScopedRef(fragment, host.createHolder(view)))
        host.onFragmentViewCreated(fragment, view)
    }

    /** Reports the shown screen to analytics under its screen name. */
    @JvmStatic
    fun registerBus(screen: ScreenContext) {
        (screen as? Fragment)?.activity?.let { screen.getAnalytics()?.setCurrentScreen(it, screen.config.title, screen.config.name) }
    }
}
