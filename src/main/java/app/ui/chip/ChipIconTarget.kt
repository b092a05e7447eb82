package app.ui.chip

import android.graphics.drawable.Drawable
import com.google.android.material.chip.Chip
import e.e.a.q.j.d
import e.e.a.q.k.b

/**
 * Each callback passes its drawable to the chip icon unchanged, null placeholders included.
 */
class ChipIconTarget(view: Chip) : d<Chip, Drawable>(view) {
    override fun b(resource: Drawable, transition: b<in Drawable>?) {
        d.chipIcon = resource
    }

    override fun e(placeholder: Drawable?) {
        d.chipIcon = placeholder
    }

    override fun l(placeholder: Drawable?) {
        d.chipIcon = placeholder
    }
}
