/*
 * Pages through gallery slides as zoomable PhotoView pages. Acting as a page-change listener, it
 * pushes each selected slide's title and message to the callback. Slides are copied into a private
 * list at construction. The first slide's text is sent at once, so the callback shows something
 * before any swipe.
 */
package app.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.ImageLoader
import com.github.chrisbanes.photoview.PhotoView
import com.beldavik.old.core.presentation.helper.GallerySlide

class GalleryPageAdapter(
    private val context: Context,
    gallerySlides: List<GallerySlide>,
    private val callback: GalleryPageCallback
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    private val items: MutableList<GallerySlide> = ArrayList()

    init {
        items.addAll(gallerySlides)
        // Guarded because onPageSelected indexes items[position] and would throw on an empty list.
        if (items.size > 0)
            onPageSelected(0)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so an equality check matches
        // each page to its view.
        return view == `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val zoomImageView = PhotoView(container.context)
        ImageLoader
            .from(context)
            .apply {
                url = items[position].imageUrl
                // Scales the image to fit inside the page without cropping.
                centerInside = true
                into(zoomImageView)
            }
            .load()
        // The view fills the container and is also the key that destroyItem later removes.
        container.addView(zoomImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return zoomImageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun onPageSelected(position: Int) {
        // A null title or message is shown as an empty string.
        callback.showTitle(items[position].title.orEmpty())
        callback.showMessage(items[position].message.orEmpty())
    }

    /**
     * Left empty; only page selection matters to this adapter.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(i: Int) {
    }

    interface GalleryPageCallback {

        fun showTitle(title: String)

        fun showMessage(message: String)

    }

}
