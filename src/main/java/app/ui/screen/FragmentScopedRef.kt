package app.ui.screen

import androidx.fragment.app.Fragment
import h0.p.b.x
import h0.p.b.y

/**
 * value starts as initialValue and becomes null once the callback fires for this fragment.
 */
class FragmentScopedRef<T>(fragment: Fragment, initialValue: T) {

    /**
     * Nullable even when T is not, because the callback sets it to null.
     */
    var value: T? = initialValue

    init {

        // With no fragmentManager, nothing is registered and value is never cleared.
        fragment.fragmentManager?.let { fragmentManager ->
            lateinit var callback: y.k

            // Limpia el valor y se da de baja cuando el callback llega para este fragment
            callback = object : y.k() {

                override fun a(fm: y, f: Fragment) {

                    // Identity check: the callback also fires for other fragments, which are
                    // ignored.
                    if (f === fragment) {

                        value = null

                        fragmentManager.n.run {
                            synchronized(a) {
                                for (i in 0 until a.size) {

                                    if (a[i].a === callback) {
                                        // Stopping right after removeAt keeps the index loop
                                        // valid.
                                        a.removeAt(i)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            fragmentManager.n.a.add(x.a(callback, false))
        }
    }
}
