/*
 * Supplies one GalleryImageFragment per entry in slides and passes the slide and its position as
 * arguments. Taps on an image are forwarded to onSlideSelected with an array of all slides. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment of the visible page is resumed.
 */
package app.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.beldavik.old.core.presentation.helper.GallerySlide

class GalleryPagerAdapter(
    fm: FragmentManager,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var slides: MutableList<GallerySlide> = ArrayList()

    var onSlideSelected: ((array: Array<GallerySlide>, position: Int) -> Unit)? = null

    override fun getItem(position: Int): Fragment {
        val selected = slides[position]

        val mergeFragment = GalleryImageFragment()
        mergeFragment.arguments = Bundle().apply {
            putParcelable(GalleryImageFragment.ARG_IMAGE, selected)
            putInt(GalleryImageFragment.ARG_INDEX, position)
        }

        // The array is built at tap time, so it reflects slides as they are then. The index is the
        // one the fragment read back from its arguments.
        mergeFragment.onImageClick = { _, index ->
            onSlideSelected?.invoke(slides.toTypedArray(), index)
        }

        return mergeFragment
    }

    override fun getCount() = slides.size

}
