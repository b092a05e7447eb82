/*
 * Runs when a voucher is picked from the selector. It closes the selector dialog and builds a
 * confirmation message naming the merchant and, when present, the VAT price. It then shows a
 * confirm dialog whose answer goes to VoucherConfirmListener together with the picked voucher.
 */
package admission.observers

import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.InAppVoucher
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import common.dialogs.PurchaseDialogs

class VoucherPromptHandler(private val host: AdmissionFragment.ContentHolder) : (InAppVoucher, Int, Map<*, *>?) -> Unit {

    override fun invoke(inAppVoucher: InAppVoucher, pos: Int, statusMap: Map<*, *>?) {
        // Dismissing the selector also fires its AdmissionDismissRefreshListener, so the voucher
        // selection is cleared at this point too.
        this.host.dialog?.dismiss()
        val fragment: AdmissionFragment = this.host.fragment
        // The voucher's customer caption becomes the confirm dialog's item text.
        val item: String? = inAppVoucher.captionForCustomers
        // a blank VAT text counts as missing
        val vatPrice: String? = fragment.viewModel.vatPrice.value?.data?.takeUnless { it.isBlank() }
        // A present VAT price selects the template with a second argument; otherwise the run block
        // uses the plain template.
        val message: String = vatPrice?.let {
            val viewModel: AdmissionViewModel = fragment.viewModel
            fragment.getString(
                R.string.in_app_purchase_unsecurity_dialog_with_vat,
                viewModel.merchantName.value ?: viewModel.branchState.value?.data?.name,
                it
            )
        } ?: run {
            val viewModel: AdmissionViewModel = fragment.viewModel
            fragment.getString(
                R.string.in_app_purchase_unsecurity_dialog,
                viewModel.merchantName.value ?: viewModel.branchState.value?.data?.name
            )
        }
        PurchaseDialogs.showConfirmDialog(fragment, item, message, VoucherConfirmListener(this.host, inAppVoucher))
    }
}
