/*
 * Turns failures into UI reactions: snackbars on the fragment's view, a maintenance dialog, or
 * navigation to the login graph with a flag. Navigation goes through navigateFromGraph, which
 * picks the directions by the graph the nav controller hosts. Snackbar helpers show nothing when
 * the fragment has no view. Screens can pass callbacks that replace the default reaction for some
 * cases.
 */
package app.ui.extensions

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.error.model.SealedFailure
import app.error.type.Failure
import app.navigation.NavGraphLoginDirections
import app.navigation.NavGraphMainDirections
import app.ui.dialog.fragment.ConnectionIssuesDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.beldavik.apilates.R
import android.widget.TextView
import java.io.IOException

// picks the directions that belong to the graph currently hosted by the nav controller
fun Fragment.navigateFromGraph(mainDirections: NavDirections, loginDirections: NavDirections) {
    // Throws if the fragment is not inside a NavHostFragment.
    val controller = NavHostFragment.findNavController(this)
    // A start destination other than these two leads to no navigation at all.
    when (controller.graph.startDestination) {
        R.id.discoveryFragment -> controller.navigate(mainDirections)
        R.id.splashFragment -> controller.navigate(loginDirections)
    }
}

/** Lets the snackbar's message take up to [lines] lines. */
fun Snackbar.setMaxLines(lines: Int): Snackbar = apply {
    // If the text view is not found, the snackbar comes back unchanged; it is returned either way
    // for chaining.
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = lines
}

/**
 * The extension below compiles to the same JVM signature (Fragment, Failure), so this one needs
 * its own JVM name.
 */
@JvmName("handleGlobalErrorOf")
fun handleGlobalError(fragment: Fragment, error: Failure) = fragment.handleGlobalError(error)

/**
 * Failures that are not SealedFailure get no reaction; the others use the default reaction for
 * every case.
 */
fun Fragment.handleGlobalError(error: Failure) {
    if (error is SealedFailure) {
        handleGlobalError(error)
    }
}

/**
 * Each failure type maps to one UI reaction; ApiVersionMisMatch reuses the invalid access key
 * flow. A screen can take over the maintenance, unknown and network (an Unknown whose cause is an
 * IOException: no answer from the server) cases with its own reaction.
 */
fun Fragment.handleGlobalError(
    error: SealedFailure,
    isServerMaintenance: (() -> Unit)? = null,
    isUnknown: (() -> Unit)? = null,
    isNetwork: (() -> Unit)? = null,
) {
    // invoke returns Unit, never null, so each elvis falls back to the default only when no
    // callback was given.
    when (error) {
        is SealedFailure.ServerMaintenance -> isServerMaintenance?.invoke() ?: showServerMaintenanceDialog(this)
        is SealedFailure.LoginRequired -> performLogOutAndNavigateToLogin(this)
        is SealedFailure.Unknown -> {
            // For example, an Unknown caused by an IOException runs isNetwork if given, otherwise
            // isUnknown, otherwise the generic snackbar.
            val network = if (error.cause is IOException) isNetwork else null
            (network ?: isUnknown)?.invoke() ?: showUnknownError(this)
        }
        is SealedFailure.InvalidAccessKey -> showInvalidAccesKeyDialog(this)
        is SealedFailure.ApiVersionMisMatch -> showInvalidAccesKeyDialog(this)
        is SealedFailure.NotFound -> showNotFoundError(this)
    }
}

/**
 * Both graphs get the same log-out flag, so the login screen receives it whichever graph is
 * hosted.
 */
fun performLogOutAndNavigateToLogin(fragment: Fragment) {
    val mainDirections = NavGraphMainDirections.actionGloballyMainToLogin()
        .setPerformLogOut(true)

    val loginDirections = NavGraphLoginDirections.actionGloballyMainToLogin()
        .setPerformLogOut(true)

    fragment.navigateFromGraph(mainDirections, loginDirections)
}

fun showAccessDeniedError(fragment: Fragment) {
    val message = fragment.getString(R.string.global_acces_denied)
    fragment.view?.let {
        val snackbar = Snackbar.make(it, message ?: "", Snackbar.LENGTH_LONG)
        // The cast below expects the snackbar view's first child to be a SnackbarContentLayout and
        // throws ClassCastException otherwise.
        snackbar.setMaxLines(5)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).setMaxInlineActionWidth(36)
        // Tapping the action logs the user out and goes to login.
        snackbar.setAction(R.string.action_to_go_login) {
            performLogOutAndNavigateToLogin(fragment)
        }
        snackbar.show()
    }
}

fun showInvalidAccesKeyDialog(fragment: Fragment) {
    val mainDirections = NavGraphMainDirections.actionGloballyMainToLogin()
        .setShowInvalidAccesKeyDialog(true)

    val loginDirections = NavGraphLoginDirections.actionGloballyMainToLogin()
        .setShowInvalidAccesKeyDialog(true)

    fragment.navigateFromGraph(mainDirections, loginDirections)
}

fun showNotFoundError(fragment: Fragment) {
    val message = fragment.getString(R.string.global_not_found)
    fragment.view?.let {
        Snackbar.make(it, message ?: "", Snackbar.LENGTH_SHORT).apply {
            setMaxLines(5)
        }.also {
            it.show()
        }
    }
}

fun showServerMaintenanceDialog(fragment: Fragment) {
    val message = fragment.getString(R.string.info_message_issue)
    val dialogFragment = ConnectionIssuesDialogFragment.newInstance(message, false)
    // Shown on the parent's fragment manager with no tag.
    dialogFragment.show(fragment.parentFragmentManager, null)
}

fun showUnknownError(fragment: Fragment) {
    val message = fragment.getString(R.string.global_generic_error)
    fragment.view?.let {
        val snackbar = Snackbar.make(it, message ?: "", Snackbar.LENGTH_SHORT)
        snackbar.setMaxLines(5)
        snackbar.show()
    }
}
