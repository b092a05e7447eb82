/*
 * Builds a CenterItemViewModel from the stored item and EvteNor ids, whatever model class is
 * requested.
 */
package app.center.item.args

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CenterItemViewModelFactory(private val centerItemId: String, private val evteNorId: String) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CenterItemViewModel(centerItemId, evteNorId) as T
    }
}
