/*
 * Handles the answer from the voucher purchase confirmation, and both answers clear the voucher
 * selection. A yes also sends a purchase request for the voucher and the current admission. Its
 * result is watched by AdmissionStateObserver for as long as the fragment's view lifecycle allows.
 */
package admission.observers

import com.beldavik.old.core.data.local.model.InAppVoucher
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import common.data.remote.InAppVoucherPurchaseRequest

class VoucherConfirmListener(private val host: AdmissionFragment.ContentHolder, private val voucher: InAppVoucher) : (Boolean) -> Unit {

    override fun invoke(shouldPurchase: Boolean) {
        if (shouldPurchase) {
            this.host.fragment.viewModel.clearInAppVoucherSelection()
            val fragment: AdmissionFragment = this.host.fragment
            val viewModel: AdmissionViewModel = fragment.viewModel
            // The admission id must already be set, because the !! throws when it is null.
            val admissionId: String = viewModel.admissionId.value!!
            InAppVoucherPurchaseRequest(voucher.id, admissionId).result
                .observe(fragment.viewLifecycleOwner, AdmissionStateObserver(fragment))
        } else {
            this.host.fragment.viewModel.clearInAppVoucherSelection()
        }
    }
}
