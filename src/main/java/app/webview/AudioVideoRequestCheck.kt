/*
 * Answers true only when a WebView permission request lists audio capture and video capture and
 * nothing else, so the list has exactly two entries.
 */
package app.webview

import android.webkit.PermissionRequest

class AudioVideoRequestCheck(private val request: PermissionRequest) : () -> Boolean {

    override fun invoke(): Boolean {
        return request.resources.let {
            it.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE).and(
                    it.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE).and(
                            it.size.equals(2)
                    ))
        }
    }
}
