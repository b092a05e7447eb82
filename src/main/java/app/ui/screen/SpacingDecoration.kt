/*
 * Adds vertical gaps between RecyclerView items. spacing must be non-null, or the !! throws
 * NullPointerException.
 */
package app.ui.screen

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(@field:Dimension private val spacing: Int?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // The Rect may carry earlier values, so it is zeroed before the offsets are set.
        outRect.set(0, 0, 0, 0)
        outRect.bottom = spacing!!

        val itemPosition = parent.getChildAdapterPosition(view)

        // Todos los elementos salvo el último reciben también espacio superior
        if (itemPosition != parent.adapter!!.itemCount - 1) {
            // Example with spacing 16 and three items: items 0 and 1 get top 16 and bottom 16, and
            // item 2 gets only bottom 16.
            outRect.top = spacing
        }
    }
}
