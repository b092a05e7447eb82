/*
 * Swipe-only ItemTouchHelper callback with an optional action for each side. The constructor sets
 * the left flag only when leftAction is given and the right flag only when rightAction is, so
 * passing only rightAction yields 8. Drags never move rows. While a swipe is active, onChildDraw
 * paints the matching action's background behind the exposed area, draws its tinted icon at a
 * fixed margin, and then lets the base class translate the row. When the swipe completes, onSwiped
 * runs that side's listener with the swiped holder.
 */
package app.ui.screen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.common.drawableToBitmap
import app.notifications.NotificationViewHolder
import androidx.recyclerview.widget.ItemTouchHelper

// Direcciones de swipe: 4 = izquierda, 8 = derecha
open class SwipeActionCallback(private val context: Context, private val leftAction: SwipeAction?,
        private val rightAction: SwipeAction?): ItemTouchHelper.SimpleCallback(0, (if (leftAction != null) 4 else 0) or (if (rightAction != null) 8 else 0)) {

    /**
     * One Paint is shared by every draw call; its colour is set before each fill.
     */
    private val paint: Paint = Paint()

    /**
     * Rows use the directions chosen in the constructor; subclasses narrow them per holder.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning false means a drag never reports a move; the drag flags are 0 anyway.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        // A null action skips its listener, and any direction other than 4 or 8 does nothing.
        when {
            direction == 4 -> {
                leftAction?.listener?.invoke(viewHolder)
            }
            direction == 8 -> {
                rightAction?.listener?.invoke(viewHolder)
            }
        }
        // Resets the shared Paint that onChildDraw recolours on each frame.
        paint.reset()
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
            actionState: Int, isCurrentlyActive: Boolean) {

        // 1 is ItemTouchHelper's swipe state. In any other state nothing is painted and super is
        // not called.
        if (actionState == 1) {
            val itemView = viewHolder.itemView
            val iconSize = dpToPx(24)
            val widthIcon = dpToPx(24)
            val margenIcon = dpToPx(16)

            // A positive dX paints rightAction's background and places its icon a 16dp margin
            // inside the left edge.
            if (dX > 0 && rightAction != null) {
                paint.color = rightAction.backgroundColor
                c.drawRect(RectF(itemView.left.toFloat(), itemView.top.toFloat(),
                    dX, itemView.bottom.toFloat()), paint)

                val bitmap = drawableToBitmap(context, rightAction.iconRes, rightAction.iconTint)
                val left = itemView.left.toFloat() + margenIcon
                // Centres the icon vertically. For a 200px row and an iconSize of 60, top is the
                // row top + 70 and bottom is the row bottom - 70, which leaves a 60px box.
                val top = itemView.top.toFloat() + (itemView.height - iconSize) / 2
                val right = left + widthIcon
                val bottom = itemView.bottom.toFloat() - (itemView.height - iconSize) / 2

                c.drawBitmap(bitmap, null, RectF(left, top, right, bottom), paint)

            } else if (dX < 0 && leftAction != null) {
                paint.color = leftAction.backgroundColor
                // dX is negative here, so the fill runs from right + dX to the right edge; for
                // example, right 1080 and dX -300 cover 780 to 1080.
                c.drawRect(RectF(itemView.right.toFloat() + dX, itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat()), paint)

                val bitmap = drawableToBitmap(context, leftAction.iconRes, leftAction.iconTint)
                // If dpToPx(16) is 48 and dpToPx(24) is 72, a right edge of 1080 puts the icon box
                // at 960 to 1032.
                val right = itemView.right.toFloat() - margenIcon
                val left = right - widthIcon
                val top = itemView.top.toFloat() + (itemView.height - iconSize) / 2
                val bottom = itemView.bottom.toFloat() - (itemView.height - iconSize) / 2

                c.drawBitmap(bitmap, null, RectF(left, top, right, bottom), paint)
            }
            // Runs after painting so the base class can apply the dX translation to the row.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * The properties are vars read on every frame and swipe, so changes take effect immediately;
     * listener receives the swiped holder.
     */
    class SwipeAction(@DrawableRes var iconRes: Int, @ColorInt var iconTint: Int, @ColorInt var backgroundColor: Int,
            var listener: (RecyclerView.ViewHolder) -> Unit)

}
