/*
 * Turns BiometricPrompt results into one Boolean callback, always delivered on the main thread:
 * success gives true, while failed attempts and most errors give false. Missing device credential,
 * biometric hardware or enrolled biometrics instead hand the decision to a ConfirmDialog built
 * with the same title, subtitle and callback.
 */
package app.common

import android.content.Context
import androidx.biometric.BiometricPrompt
import app.concurrent.AppExecutors

class AuthCallback(
    val context: Context,
    val title: String?,
    val subtitle: String?,
    val callback: (Boolean) -> Unit
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        AppExecutors.instance.mainThread.execute {
            // No usable biometrics or device credential: fall back to the confirmation dialog
            if (errorCode == BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL
                || errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT
                || errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS
            ) {
                // The dialog runs as a separate main-thread task, after this error handler
                // returns.
                AppExecutors.instance.mainThread.execute(
                    ConfirmDialog(context, title, subtitle, callback)
                )
            } else callback(false)
        }
    }

    /**
     * This may fire on each rejected attempt, so the callback can get false more than once.
     */
    override fun onAuthenticationFailed() {
        AppExecutors.instance.mainThread.execute {
            callback(false)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        AppExecutors.instance.mainThread.execute {
            callback(true)
        }
    }
}
