/*
 * Applies text, background tint, icon, enabled flag and click action to an extended floating
 * action button, then shows it.
 */
package admission.observers

import android.content.res.ColorStateList
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

object ButtonConfigurator {
    fun configure(
        button: ExtendedFloatingActionButton,
        text: Int,
        colorRes: Int,
        icon: Int,
        enabled: Boolean = true,
        action: () -> Unit = NoOpAction
    ) {
        button.setText(text)
        button.backgroundTintList =
            ColorStateList.valueOf(
                button.context.getColor(colorRes)
            )
        button.setIconResource(icon)
        button.isEnabled = enabled
        // Each call replaces the previous listener; when no action is passed, clicks run
        // NoOpAction and do nothing.
        button.setOnClickListener(ActionClickListener(action))
        // Called last, so the button appears already configured.
        button.show()
    }
}
