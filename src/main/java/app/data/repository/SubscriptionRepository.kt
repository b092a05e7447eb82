/*
 * Resolves a center id to its subscription. The branch's center id is looked up first, then
 * SubscriptionStateMapper turns each resolved id into a SubscriptionResource stream or a plain
 * status.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.util.Transformations
import app.data.resource.ResourceStatus
import app.data.resource.ValueLiveData
import app.network.result.BaseRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Suscription

@SuppressLint("StaticFieldLeak") object SubscriptionRepository : BaseRepository(){

    fun observeSubscription(centerId: String?): LiveData<Resource<Suscription>> {

        // A null centerId returns ValueLiveData() with no argument, and no repository is queried.
        return if(centerId== null){

            ValueLiveData()

        }
        else{
            val branchCenterIds = CenterRepository.getCenterIdsByBranch(centerId)
            val map = Transformations.switchMap(branchCenterIds,SubscriptionStateMapper)
            return map
        }

    }


    // Loads the subscription of the resolved center id; errors and loading states are passed on without data.
    object SubscriptionStateMapper: Function<Resource<String>?, LiveData<Resource<Suscription>>>
    {
        override fun apply(input: Resource<String>?): LiveData<Resource<Suscription>>
        {

            // The when is an expression, so it compiles only while SUCCESS, ERROR, LOADING and
            // null cover every case; any new ResourceStatus value must be handled here.
            return when(input?.status){

                ResourceStatus.SUCCESS -> {
                    val centerId = input.data
                    if(centerId != null){
                        // Each successful id builds a new SubscriptionResource, so a repeated
                        // SUCCESS for the same id gets a separate resource.
                        SubscriptionResource(centerId).result
                    }
                    else
                        ValueLiveData(Resource(ResourceStatus.SUCCESS,null,null))
                }
                ResourceStatus.ERROR -> {
                    ValueLiveData(Resource(ResourceStatus.ERROR,null,input.error))
                }
                ResourceStatus.LOADING, null -> {
                    ValueLiveData(Resource(ResourceStatus.LOADING,null,null))
                }
            }
        }
    }

}
