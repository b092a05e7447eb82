/*
 * Shows each non-null message as a long snackbar, using the booking button as the view it is
 * anchored to.
 */
package admission.observers

import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class SnackbarObserver(
    private val fragment: AdmissionFragment
) : Observer<String?> {
    override fun onChanged(t: String?) {
        // Null messages are ignored, so setting the LiveData to null shows nothing.
        t?.let {
            val item = fragment.item as AdmissionFragment.ContentHolder
            Snackbar.make(item.bookButton, it, Snackbar.LENGTH_LONG).show()
        }
    }
}
