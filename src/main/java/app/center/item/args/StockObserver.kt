/*
 * Maps stock to availabilityState: any count above zero gives AVAILABLE. Null, zero or negative
 * gives OUT_OF_STOCK, so 2 is AVAILABLE and null counts as 0.
 */
package app.center.item.args

import androidx.lifecycle.Observer
import app.network.result.Resource
import app.data.resource.ResourceStatus

class StockObserver(private val viewModel: CenterItemViewModel) : Observer<Int?> {
    override fun onChanged(stock: Int?) {
        viewModel.availabilityState.value =
            Resource(
                ResourceStatus.SUCCESS,
                if ((stock ?: 0) > 0) CenterItemViewModel.PurchaseState.AVAILABLE
                else CenterItemViewModel.PurchaseState.OUT_OF_STOCK,
                null
            )
    }
}
