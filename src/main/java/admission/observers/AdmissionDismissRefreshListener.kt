/*
 * Clears the view model's in-app voucher selection when its dialog is dismissed; VoucherListBinder
 * attaches it to the voucher selector dialog.
 */
package admission.observers

import android.content.DialogInterface
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class AdmissionDismissRefreshListener(private val host: AdmissionFragment.ContentHolder) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        val fragment: AdmissionFragment = this.host.fragment
        fragment.viewModel.clearInAppVoucherSelection()
    }

}
