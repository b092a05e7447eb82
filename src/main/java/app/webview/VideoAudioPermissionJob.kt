/*
 * Asks the fragment's user for camera permission, then for microphone permission, one call after
 * the other. If both checks pass, the web page is granted every resource it asked for; otherwise
 * its request is denied. VideoAudioPermissionJob wraps this as a suspend function of a
 * CoroutineScope, so a coroutine builder can run it; its continuation argument is never used.
 */
package app.webview

import android.Manifest
import android.webkit.PermissionRequest
import app.permissions.requestPermissions
import app.permissions.result.PermissionResult
import com.beldavik.old.core.submodules.webview.WebViewFragment

suspend fun requestVideoAndAudioPermissions(request: PermissionRequest, fragment: WebViewFragment) {
    val video = requestPermissions(fragment, arrayOf(Manifest.permission.CAMERA)) is PermissionResult
    val audio = requestPermissions(fragment, arrayOf(Manifest.permission.RECORD_AUDIO)) is PermissionResult

    if (video && audio) {
        // Grants the whole resource list the page sent, not only the two permissions asked for
        // above.
        request.grant(request.resources)
    } else {
        request.deny()
    }
}

/** The coroutine that asks for camera and microphone and answers the web page's [request]. */
class VideoAudioPermissionJob(
    private val request: PermissionRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val fragment: WebViewFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = requestVideoAndAudioPermissions(request, fragment)
}
