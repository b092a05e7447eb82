/*
 * Shows a confirmation dialog when a swap message arrives and does nothing for null. The swap
 * button asks the view model to refresh the admission with true, and the keep button only closes
 * the dialog. Any dismissal, including after either button, clears the ticket swap value through
 * AdmissionDismissListener.
 */
package admission.observers

import androidx.appcompat.app.AlertDialog
import com.beldavik.apilates.R
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import admission.observers.TicketRequestClickListener

class TicketSwapBinder(private val holder: AdmissionFragment.ContentHolder) : (String?) -> Unit {

    override fun invoke(value: String?) {
        if (value != null) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this.holder.getContext())
            val alert: AlertDialog = builder
                .setMessage(value)
                .setPositiveButton(R.string.booking_action_swap) { _, _ -> holder.fragment.viewModel.refreshAdmission(true) }
                .setNegativeButton(R.string.booking_action_keep, null)
                .setOnDismissListener(AdmissionDismissListener(holder))
                .create()
            alert.show()
        }
    }
}
