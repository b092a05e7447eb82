/*
 * Unwraps the status LiveData from a resource source. A null source yields null, which leaves
 * centerItemsStatus with no source to follow.
 */
package app.evtenor.centers

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import com.beldavik.old.core.data.local.model.CenterItem

object CenterItemsStatusMapper : Function<ResourceSource<CenterItem>?, LiveData<ResourceStatus>?> {

    override fun apply(input: ResourceSource<CenterItem>?): LiveData<ResourceStatus>? {
        return input?.status
    }
}
