/*
 * Lets ViewModelProvider build a GroupsViewModel from constructor arguments; create ignores
 * modelClass and returns one cast to T.
 */
package app.groups.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GroupsViewModelFactory (private val resourceId: String, private val resourceType: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("unchecked_cast")
    return GroupsViewModel(resourceId, resourceType) as T
}

}
