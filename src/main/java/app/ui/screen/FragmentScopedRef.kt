/*
 * Holds a value for one fragment's view lifetime. When that fragment's view is destroyed, value
 * becomes null and the callback unregisters itself, so it fires only once.
 */
package app.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentScopedRef<T>(fragment: Fragment, initialValue: T) {

    var value: T? = initialValue

    init {

        // If the fragment has no manager at construction, nothing is registered and value is never
        // cleared.
        fragment.fragmentManager?.let { fragmentManager ->
            lateinit var callback: FragmentManager.FragmentLifecycleCallbacks
            // Limpia el valor y se da de baja cuando el callback llega para este fragment
            callback = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f === fragment) {
                        value = null
                        fragmentManager.unregisterFragmentLifecycleCallbacks(callback)
                    }
                }
            }
            fragmentManager.registerFragmentLifecycleCallbacks(callback, false)
        }
    }
}
