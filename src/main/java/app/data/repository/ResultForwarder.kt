/*
 * Passes every resource from a source straight into target, nulls included, without any mapping.
 */
package app.data.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.network.result.Resource

class ResultForwarder<T>(val target: MediatorLiveData<Resource<T>>)  : Observer<Resource<T>?>{

    override fun onChanged(t: Resource<T>?) {
        target.value = t
    }

}
