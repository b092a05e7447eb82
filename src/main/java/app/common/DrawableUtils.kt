/*
 * Pixel helpers: one converts dp using the screen density, the other draws a drawable resource,
 * optionally tinted, into a bitmap at its intrinsic size.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.os.Build
import android.util.DisplayMetrics
import androidx.annotation.DrawableRes
import app.startup.App
import kotlin.math.roundToInt

/**
 * Uses densityDpi, not xdpi. For example, 320 dpi / 160 * 10 dp = 20 px.
 */
fun dpToPx(dp: Int) =
    (App.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp).roundToInt()

fun drawableToBitmap(context: Context, @DrawableRes drawableRes: Int, color: Int?): Bitmap {
    var drawable = context.getDrawable(drawableRes)
    // Mutating gives this drawable its own state, so the tint below does not carry over to other
    // drawables loaded from the same resource.
    drawable = drawable!!.mutate()

    if (color != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // SRC_ATOP recolours only the drawable's painted pixels and keeps its transparency.
            // API 29 and up use BlendModeColorFilter; older versions use the deprecated PorterDuff
            // overload.
            drawable?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    val bitmap: Bitmap
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The bounds match the canvas so the drawable fills the whole bitmap.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
