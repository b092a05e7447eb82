/*
 * Shows the progress of a purchase request on the item screen. LOADING shows the spinner, and
 * ERROR hides it and shows the error. SUCCESS hides it, offers the receipt in a dialog and
 * refreshes the view model. A null resource is ignored. Every branch casts fragment.screen to
 * CenterItemView, so the fragment must be showing that view type.
 */
package app.center.item.args

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.main.discover.evteNor.centerStore.storeItem.CenterItemFragment

class PurchaseResultObserver(private val fragment: CenterItemFragment) :
    Observer<Resource<Purchase>?> {
    override fun onChanged(purchaseResource: Resource<Purchase>?) {
        if (purchaseResource?.status == ResourceStatus.SUCCESS) {
            (fragment.screen as CenterItemFragment.CenterItemView).hideLoading()
            // The dialog is skipped when a successful result carries no purchase, but the refresh
            // below still runs.
            purchaseResource.data?.let { purchase ->
                (fragment.screen as CenterItemFragment.CenterItemView).context.run {
                    MaterialAlertDialogBuilder(this, R.style.AppTheme_Dialog_Alert).apply {
                        setTitle(R.string.store_purchase_success_title)
                        setMessage(R.string.store_purchase_success_message)
                        setPositiveButton(
                            R.string.store_purchase_success_show_receipt,
                            PurchaseReceiptClickListener(fragment, purchase)
                        )
                        setNegativeButton(R.string.global_close, NoOpDialogClickListener)
                    }.create()
                }.show()
            }

            fragment.viewModel.run {
                // Re-emits the current id to its observers.
                centerItemId.value = centerItemId.value
                // Resets signInState to LOADING and repeats the pending-items check, so the
                // purchase button is recomputed after buying.
                checkSignInStatus()
            }
        } else if (purchaseResource?.status == ResourceStatus.LOADING) {
            (fragment.screen as CenterItemFragment.CenterItemView).showLoading()
        } else if (purchaseResource?.status == ResourceStatus.ERROR) {
            (fragment.screen as CenterItemFragment.CenterItemView).hideLoading()
            (fragment.screen as CenterItemFragment.CenterItemView).showError(purchaseResource.error!!)
        }
    }
}
