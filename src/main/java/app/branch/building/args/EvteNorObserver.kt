/*
 * Reacts to each new EvteNor resource by publishing its data to the shared view model, but only
 * when app signup is allowed. It then sets the toolbar title, background image and logo from the
 * same data. A missing image or logo URL hides the matching views, and header visibility is
 * recomputed after each image branch.
 */
package app.branch.building.args

import android.view.View
import androidx.lifecycle.Observer
import app.common.ImageLoader
import app.network.result.Resource
import com.bumptech.glide.Glide
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.main.discover.evteNor.view.fragments.EvteNorFragment

class EvteNorObserver(
    private val fragment: EvteNorFragment
) : Observer<Resource<EvteNor>> {
    /**
     * When allowAppSignup is false or null, the shared value keeps its previous EvteNor and is not
     * cleared.
     */
    override fun onChanged(evteNorResource: Resource<EvteNor>) {
        // update sharedViewModel with new data if available
        evteNorResource
            .data
            ?.takeIf { it.allowAppSignup == true }
            ?.let { evteNor ->
                fragment.sharedViewModel.evteNorMutable.value = evteNor
            }

        // update UI
        fragment.holder.toolbar?.title = evteNorResource
            .data
            ?.name
        // A resource with no data takes the null branch too, which hides the background.
        val imageUri = evteNorResource.data?.imageUrl
        if (imageUri == null) {
            fragment.holder.toolbarBackground.visibility = View.GONE
        } else {
            fragment.holder.toolbarBackground.visibility = View.VISIBLE
            // thumbnail(0.1f) shows a tenth-size version first while the full image loads.
            Glide.with(fragment).load(imageUri).thumbnail(0.1f)
                .into(fragment.holder.toolbarBackground)
        }
        fragment.updateHeaderVisibility()
        val logoUri = evteNorResource.data?.logo
        if (logoUri == null) {
            fragment.holder.toolbarForeground.visibility = View.GONE
            fragment.holder.toolbarLogo.visibility = View.GONE
        } else {
            fragment.holder.toolbarForeground.visibility = View.VISIBLE
            fragment.holder.toolbarLogo.visibility = View.VISIBLE
            ImageLoader.from(fragment.requireContext()).apply {
                url = logoUri
                centerInside = true
                into(fragment.holder.toolbarLogo)
            }
                .load()
        }
        fragment.updateHeaderVisibility()
    }
}
