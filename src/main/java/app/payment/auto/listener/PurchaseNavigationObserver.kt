/*
 * Opens the detail screen for a purchase when one is emitted. The value is cast to Purchase, and
 * its id, its caption and the label "Purchase" are turned into navigation arguments.
 */
package app.payment.auto.listener

import androidx.lifecycle.Observer
import app.util.CommonUtils
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.main.account.profile.paymentMethod.payment_auto_list.payment.PaymentFragment

class PurchaseNavigationObserver<T>(
        private val fragment: PaymentFragment.PaymentViewHolder
) : Observer<T> {

    override fun onChanged(data: T) {
        val purchase = data as Purchase

        // Nothing happens when the fragment has no navController; the caption must be non-null or
        // this throws.
        fragment.fragment.navController?.navigate(
                CommonUtils.buildArgs(purchase.id, purchase.caption!!, "Purchase")
        )
    }
}
