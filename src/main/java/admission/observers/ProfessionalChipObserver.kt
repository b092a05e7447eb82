/*
 * Shows the admission's professional as a single chip with their name and a circular avatar icon,
 * which Glide loads into the chip.
 */
package admission.observers

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.beldavik.old.core.data.local.model.Professional
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import app.glide.GlideRequests
import app.ui.chip.ChipIconTarget
import app.network.result.Resource
import androidx.lifecycle.Observer

internal class ProfessionalChipObserver(
    private val fragment: AdmissionFragment
) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        (resource!!.data as Professional?)?.let {
            // Null data leaves the chip group as it is, but the resource itself must be non-null.
            val item = fragment.item as AdmissionFragment.ContentHolder
            // The group is cleared first, so only one professional chip is ever shown.
            item.professionalChips.removeAllViews()
            // The chip is non-clickable and only displays the name.
            val chip = Chip(item.professionalChips.context, null).apply {
                text = it.name
                isClickable = false
            }
            (Glide.with(item.context) as GlideRequests)
                .asDrawable()
                .apply(RequestOptions.circleCropTransform())
                .load(it.avatarUrl)
                .into(ChipIconTarget(chip))
            // The chip is added at once, and Glide delivers the avatar later through
            // ChipIconTarget, so the name appears before the image loads.
            item.professionalChips.addView(chip)
        }
    }
}
