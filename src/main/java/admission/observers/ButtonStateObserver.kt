/*
 * Enables or disables the fragment's cancel button from a Boolean LiveData, colors its text to
 * match, and installs a new click listener that carries the same flag.
 */
package admission.observers

import androidx.lifecycle.Observer
import com.beldavik.apilates.R
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import app.ui.extensions.getCompatColor

internal class ButtonStateObserver(
    private val fragment: AdmissionFragment
) : Observer<Boolean?> {
    override fun onChanged(enabled: Boolean?) {
        // A null value leaves the button unchanged.
        enabled?.let {
            val item = fragment.item as AdmissionFragment.ContentHolder
            val binding = item.fragment.binding
            binding.cancelButton.apply {
                isEnabled = it
                // Enabled uses the canceled-status color; disabled falls back to the platform dark
                // gray.
                setTextColor(
                    item.fragment.getCompatColor(
                        if (it) R.color.booking_status_canceled else android.R.color.darker_gray
                    )
                )
                // The listener is rebuilt on every change, so it always holds the current flag.
                setOnClickListener(NoOpAction(item, it))
            }
        }
    }
}
