/*
 * Folds a loaded admission resource into a MediatorLiveData of availability. On success the
 * observer copies the id and three cache fields onto the held admission and publishes that
 * admission's status. Success and error also detach the source, so only one final value is sent.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Admission

class AdmissionMerger<T>(private val result: MediatorLiveData<Resource<Admission.Availability>>, private val source : LiveData<Resource<T>>, val admission : Admission) : Observer<Resource<T>?> {
    override fun onChanged(t: Resource<T>?) {
        // On success the data is treated as an Admission, and a null payload sets all four copied
        // fields to null.
        if(t?.status == ResourceStatus.SUCCESS) {
            result.removeSource(source)
            t.data.let {
                val a = it as Admission?
                admission.id = a?.id
                admission.capacityTotalCache = a?.capacityTotalCache
                admission.atQueueTicketsCache = a?.atQueueTicketsCache
                admission.validLinkedTicketsCache = a?.validLinkedTicketsCache
            }
            result.value = Resource(ResourceStatus.SUCCESS, admission.status, null)
        } else if(t?.status == ResourceStatus.ERROR) {
            result.removeSource(source)
            result.value = Resource(ResourceStatus.ERROR, null, t?.error)
        } else if(t?.status == ResourceStatus.LOADING) {
            // Loading keeps the source attached, so a later success or error still arrives; a null
            // resource emits nothing.
            result.value = Resource(ResourceStatus.LOADING, null, null)
        }
    }
}
