package app.common

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import app.concurrent.AppExecutors
import com.beldavik.apilates.R

/**
 * Shows a [BiometricPrompt] that also accepts the device credential.
 */
object BiometricPromptCompat {
    /**
     * Starts the authentication flow hosted by [fragment].
     *
     * @param title title of the prompt; a default one is used when null
     * @param subtitle subtitle of the prompt
     * @param callback receives whether the user was authenticated
     */
    fun authenticate(
        fragment: Fragment,
        title: String?,
        subtitle: String?,
        callback: (Boolean) -> Unit
    ) {
        val context = fragment.requireContext()
        val promptCallback = AuthCallback(context, title, subtitle, callback)
        // Prompt results arrive on dialogThread; AuthCallback moves them to the main thread.
        val executor = AppExecutors.instance.dialogThread
        val biometricPrompt = BiometricPrompt(fragment, executor, promptCallback)

        val promptContext = fragment.requireContext()
        // PromptInfo.Builder rejects an empty title, hence the string fallback. Allowing device
        // credential lets PIN, pattern or password stand in for biometrics.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title ?: promptContext.getString(R.string.global_buy))
            .setSubtitle(subtitle)
            .setDeviceCredentialAllowed(true)
            .build()

        biometricPrompt.authenticate(promptInfo)
    }
}
