/*
 * Once the EvteNor resource loads, asks the user to confirm the purchase through a biometric
 * prompt. If confirmed, it starts the purchase and hands the result to PurchaseResultObserver. The
 * prompt names the invoice name, or the plain name when that is null. The item caption is used as
 * the prompt title.
 */
package app.center.item.args

import androidx.lifecycle.Observer
import app.common.BiometricPromptCompat
import app.data.repository.PurchaseResource
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.main.discover.evteNor.centerStore.storeItem.CenterItemFragment

class EvteNorObserver(private val fragment: CenterItemFragment) :
    Observer<Resource<EvteNor>> {
    override fun onChanged(evteNorResource: Resource<EvteNor>) {
        if (evteNorResource.status == ResourceStatus.SUCCESS) {
            // Removing itself on SUCCESS or ERROR makes the prompt one-shot, while LOADING keeps
            // it waiting.
            fragment.viewModel.evteNor.removeObserver(this)
            val title = fragment.viewModel.caption.value
            val evteNor = evteNorResource.data
            // The VAT number is only shown when the branch has a non-blank one.
            val prompt =
                evteNor?.invoiceVatNumber?.takeUnless { it.isBlank() }?.let { vat ->
                    fragment.getString(
                        R.string.in_app_purchase_unsecurity_dialog_with_vat,
                        evteNor?.invoiceName ?: evteNor?.name,
                        vat
                    )
                } ?: fragment.getString(
                    R.string.in_app_purchase_unsecurity_dialog,
                    evteNor?.invoiceName ?: evteNor?.name
                )
            BiometricPromptCompat.authenticate(fragment, title, prompt) { isAuthenticated ->
                if (isAuthenticated) {
                    // Observing with the view lifecycle owner stops delivery once the fragment's
                    // view is destroyed.
                    PurchaseResource(fragment.viewModel.centerItemId.value!!, centerItem = true).run {
                        result.observe(
                            fragment.viewLifecycleOwner,
                            PurchaseResultObserver(fragment)
                        )
                    }
                }
            }
        } else if (evteNorResource.status == ResourceStatus.ERROR) {
            fragment.viewModel.evteNor.removeObserver(this)
        }
    }
}
