/*
 * Holds a loading flag and exposes the result LiveData of a StringResource created once, when the
 * view model is built.
 */
package app.evrivia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.StringResource
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel

class EvriViaViewModel: BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val result: LiveData<Resource<String>>

    init {
        result = StringResource().result
    }
}
