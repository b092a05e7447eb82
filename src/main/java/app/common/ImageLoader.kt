/*
 * Fluent wrapper around a Glide request. Callers set the url, the target view, optional initials
 * text and the crop flags, then call load, which builds the options and starts the request. The
 * target view must be set through into or imageView before load, because load dereferences it with
 * !!. clear cancels any request on a view and empties it.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.glide.GlideRequests
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class ImageLoader private constructor(val glide: RequestManager) {

    var url: Uri? = null
    /**
     * Alias of url; reading or writing either one changes the same value.
     */
    var uri: Uri?
        get() = url
        set(value) { url = value }
    var imageView: ImageView? = null
    var text: String? = null
    var circle = false
    var centerInside = false
    var listener: RequestListener<Drawable>? = null

    companion object {

        fun from(context: Context) = ImageLoader(Glide.with(context) as GlideRequests)

        fun with(context: Context) = from(context)

        val colorGenerator: ColorGenerator = ColorGenerator.MATERIAL
    }

    fun url(url: Uri?): ImageLoader {
        this.url = url
        return this
    }

    fun into(imageView: ImageView): ImageLoader {
        this.imageView = imageView
        return this
    }

    fun load() {
        var options = RequestOptions()

        // circle takes precedence over centerInside; with neither set, the image is
        // centre-cropped.
        options = when {
            circle -> options.circleCrop()
            centerInside -> options.optionalCenterInside()
            else -> options.centerCrop()
        }

        val text = this.text
        if (text != null) {
            // Takes the first character of the text, or a space when the text is empty or blank;
            // for example "studio" gives "S".
            val initial = text.ifBlank { null }?.substring(0, 1) ?: " "
            val upcaseInitial = initial.uppercase(Locale.getDefault())

            val color = colorGenerator.getColor(upcaseInitial)
            val drawable2: TextDrawable = if (circle) {
                TextDrawable.builder().buildRound(upcaseInitial, colorGenerator.getColor(color))
            } else {
                TextDrawable.builder().buildRect(upcaseInitial, colorGenerator.getColor(color))
            }

            // The same initials drawable is shown while loading, when the url is null and when
            // loading fails.
            options = options.placeholder(drawable2)
            options = options.fallback(drawable2)
            options = options.error(drawable2)
        }

        var request = glide.load(url)
            .thumbnail(0.1f)
            .apply(options)
        val listener = this.listener
        if (listener != null) {
            request = request.addListener(listener)
        }
        request.into(imageView!!)
    }

    fun clear(imageView: ImageView) {
        try {
            glide.clear(imageView)
            imageView.setImageDrawable(null)
        } catch (e: NullPointerException) {
            // Nothing to do
        }
    }
}
