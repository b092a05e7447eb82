package app.permissions

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.permissions.result.PermissionResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Asks the user for [permissions] from [fragment] and waits for the answer: a [PermissionResult]
 * when all of them are granted, null when any is denied.
 */
suspend fun requestPermissions(fragment: Fragment, permissions: Array<String>): PermissionResult? {
    val context = fragment.requireContext()
    if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
        return PermissionResult(permissions.toList())
    }
    return suspendCancellableCoroutine { continuation ->
        val asker = PermissionAsker(permissions) { grants ->
            if (continuation.isActive) continuation.resume(if (grants.values.all { it }) PermissionResult(permissions.toList()) else null)
        }
        fragment.childFragmentManager.beginTransaction().add(asker, null).commitNowAllowingStateLoss()
    }
}

/** A viewless fragment that launches the system permission dialog once and removes itself with the answer. */
class PermissionAsker(
    private val permissions: Array<String> = emptyArray(),
    private val onResult: (Map<String, Boolean>) -> Unit = {}
) : Fragment() {
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        onResult(grants)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        if (permissions.isNotEmpty() && !launched) {
            launched = true
            launcher.launch(permissions)
        }
    }

    private var launched = false
}
