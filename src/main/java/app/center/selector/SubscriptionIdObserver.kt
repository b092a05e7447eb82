/*
 * Bridges a LiveData of Suscription resources into a MediatorLiveData of String resources,
 * reducing a successful result to the subscription id. It is meant to be registered with
 * result.addSource(input, this). Each LOADING update is forwarded as an empty LOADING resource. A
 * SUCCESS or ERROR ends the bridge by removing input as a source, so later emissions of input no
 * longer reach result.
 */
package app.center.selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Suscription

internal class SubscriptionIdObserver(
    private val result: MediatorLiveData<Resource<String>>,
    private val input: LiveData<Resource<Suscription>>
) : Observer<Resource<Suscription>?> {

    override fun onChanged(resource: Resource<Suscription>?) {
        if (resource != null) {

            when (resource.status) {

                ResourceStatus.SUCCESS -> {
                    result.removeSource(input)
                    // A SUCCESS with no data still produces SUCCESS, with a null id.
                    val id = resource.data?.id
                    result.setValue(
                        Resource<String>(
                            ResourceStatus.SUCCESS,
                            id,
                            null
                        )
                    )
                }

                ResourceStatus.ERROR -> {
                    result.setValue(
                        Resource<String>(
                            ResourceStatus.ERROR,
                            null,
                            resource.error
                        )
                    )
                    result.removeSource(input)
                }

                ResourceStatus.LOADING -> result.setValue(
                    Resource<String>(
                        ResourceStatus.LOADING,
                        null,
                        null
                    )
                )

                else -> {
                }

            }

        }
    }

}
