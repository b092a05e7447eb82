/*
 * Fragment helpers for resources, coroutines, dependency injection and analytics. Most of them
 * need an attached fragment: requireContext and requireActivity throw otherwise, and viewScope
 * needs a live view. Injection finds the nearest injector and applies it to this fragment, so it
 * must run before any injected field is read.
 */
package app.ui.extensions

import android.util.Log
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions

fun Fragment.getCompatColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(requireContext(), color)
}

val Fragment.viewScope: LifecycleCoroutineScope
    get() {
        // Tied to the view lifecycle, so work launched here is cancelled in onDestroyView; reading
        // it before onCreateView or after onDestroyView throws IllegalStateException.
        return viewLifecycleOwner.lifecycleScope
    }

/**
 * The nearest injector wins: a child inside a parent fragment that implements HasAndroidInjector
 * uses the parent's injector even when the activity has one too.
 */
fun Fragment.injectFragment() {
    val fragment: Fragment = this
    var targetFragment: Fragment? = fragment
    var hasAndroidInjector: HasAndroidInjector? = null

    // first we look at the parent fragments
    do {
        // Starts from the parent, so the fragment itself is never used as its own injector; the
        // loop stops at the top of the chain or at the first match.
        targetFragment = targetFragment!!.parentFragment
        if (targetFragment == null) {
            break
        }

        if (targetFragment is HasAndroidInjector) {
            hasAndroidInjector = targetFragment as HasAndroidInjector
        }
    } while (hasAndroidInjector == null)

    // if no parent fragment has an injector we'll be using our parent activity or its application
    if (hasAndroidInjector == null) {
        val activity = fragment.activity
        if (activity is HasAndroidInjector) {
            hasAndroidInjector = activity
        } else {
            // A detached fragment has no activity, so this throws rather than reaching the
            // application fallback.
            val application = activity!!.application
            if (application is HasAndroidInjector) {
                hasAndroidInjector = application
            } else {
                throw IllegalArgumentException(
                    String.format(
                        "No injector was found for %s",
                        fragment.javaClass.canonicalName
                    )
                )
            }
        }
    }

    // Only logs when the platform allows DEBUG for this tag.
    if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
        Log.d(
            "dagger.android.support",
            String.format(
                "An injector for %s was found in %s",
                fragment.javaClass.canonicalName,
                hasAndroidInjector!!.javaClass.canonicalName
            )
        )
    }

    val androidInjector = hasAndroidInjector.androidInjector()
    Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.javaClass)
    androidInjector.inject(fragment)
}

/**
 * Reports the fragment's simple class name as both screen name and screen class.
 */
fun Fragment.setCrashalytics() {
    this::class.simpleName.let {
        FirebaseAnalytics.getInstance(requireContext())
            .setCurrentScreen(requireActivity(), it, it)
    }
}
