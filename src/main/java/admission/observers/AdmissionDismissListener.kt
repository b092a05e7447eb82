/*
 * Clears the view model's ticket swap value whenever the dialog this listener is attached to is
 * dismissed, whichever way it was closed.
 */
package admission.observers

import android.content.DialogInterface
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class AdmissionDismissListener(private val host: AdmissionFragment.ContentHolder) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        val fragment: AdmissionFragment = this.host.fragment
        fragment.viewModel.clearTicketSwap()
    }
}
