/*
 * Opens the receipt screen for the purchase, passing its id, its caption and a fixed label. The
 * caption must be non-null.
 */
package app.center.item.args

import android.content.DialogInterface
import app.util.CommonUtils
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.main.discover.evteNor.centerStore.storeItem.CenterItemFragment

class PurchaseReceiptClickListener(
    private val fragment: CenterItemFragment,
    private val purchase: Purchase
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.navController?.navigate(CommonUtils.purchaseReceiptDirections(
            purchase.id,
            purchase.caption!!,
            "Purchase"))
    }
}
