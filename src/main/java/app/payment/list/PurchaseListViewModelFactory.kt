/*
 * Builds PurchaseListViewModel with the stored suscriptionId, which no-argument construction
 * cannot pass; modelClass is not checked.
 */
package app.payment.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PurchaseListViewModelFactory(private val suscriptionId: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (PurchaseListViewModel(suscriptionId) as T)
    }
}
