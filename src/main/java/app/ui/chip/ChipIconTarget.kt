/*
 * Glide target that puts loaded drawables on a Chip's icon, and the error or placeholder drawable
 * when a load fails or is cleared.
 */
package app.ui.chip

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip

class ChipIconTarget(view: Chip) : CustomViewTarget<Chip, Drawable>(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.chipIcon = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.chipIcon = errorDrawable
    }

    /**
     * A null placeholder leaves the chip with no icon.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        view.chipIcon = placeholder
    }
}
