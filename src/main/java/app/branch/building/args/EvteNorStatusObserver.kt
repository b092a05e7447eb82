/*
 * Drives the fragment's loading indicator from the status of the feed list resource and, on
 * success, hands the list data to the adapter.
 */
package app.branch.building.args

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.FeedItem
import com.beldavik.old.main.discover.evteNor.view.fragments.EvteNorFragment

class EvteNorStatusObserver(
    private val fragment: EvteNorFragment
) : Observer<Resource<List<FeedItem>>?> {
    override fun onChanged(listResource: Resource<List<FeedItem>>?) {
        when (listResource?.status) {
            // An error only hides the loader, so the adapter keeps its previous list.
            ResourceStatus.ERROR -> fragment.holder.hideLoading()
            ResourceStatus.LOADING -> fragment.holder.showLoading()
            ResourceStatus.SUCCESS -> {
                fragment.holder.hideLoading()
                fragment.adapter.submitList(listResource.data)
            }
            // A null resource changes nothing, and the loader stays as it was.
            null -> Unit
        }
    }
}
