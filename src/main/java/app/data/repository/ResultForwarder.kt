package app.data.repository


import app.data.repository.EvteNorRepository.SubscriptionBranchObserver
import androidx.lifecycle.Observer
import app.network.result.Resource

class ResultForwarder<T>(val target: SubscriptionBranchObserver)  : Observer<Resource<T>?>{

    override fun onChanged(t: Resource<T>?) {
        // setValue must run on the main thread; nulls are forwarded too.
        target.liveData.value = t
    }

}
