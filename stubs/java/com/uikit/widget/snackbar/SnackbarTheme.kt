/*
 * Stand-in for the unnamed UI kit's SnackbarTheme (com.uikit.widget.snackbar), which no registry
 * serves. Only the member the app calls: the splash screen passes its error snackbar and 5, taken
 * here as the most lines the message may use (the real theme may also have restyled it).
 */
package com.uikit.widget.snackbar

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

object SnackbarTheme {
    /** Lets the snackbar's message wrap to at most [maxLines] lines. */
    @JvmStatic
    fun update(snackbar: Snackbar, maxLines: Int) {
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
    }
}
