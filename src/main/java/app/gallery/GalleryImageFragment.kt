/*
 * Shows one gallery slide as an image screen. The slide and its position come from the fragment
 * arguments, which are read in onCreate. Once the view exists, the slide's image is loaded into
 * the holder's ImageView, and a tap on the view reports the slide and index through onImageClick.
 * The holder screen has no toolbar and an empty title. Arguments containing ARG_IMAGE must be set
 * before the view is created, because the later steps force-unwrap slide and index.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.common.ImageLoader
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ToolbarListener
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentImageBinding
import com.beldavik.old.core.presentation.helper.GallerySlide

class GalleryImageFragment : BaseFragment() {

    companion object {
        const val ARG_IMAGE = "argImage"
        const val ARG_INDEX = "argIndex"

    }

    // Binds FragmentImageBinding to this fragment's view
    private val binding: FragmentImageBinding by viewBinding(FragmentImageBinding::bind)

    var slide: GallerySlide? = null
    var index: Int? = null

    /**
     * Set by whoever creates the fragment, such as GalleryPagerAdapter; while it is null, taps do
     * nothing.
     */
    var onImageClick: ((item: GallerySlide, index: Int) -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.fragment_image

    override val config: ScreenName get() = ScreenName.EvteNor

    override fun createHolder(view: View): BaseScreen {
        return GalleryImageHolder(this, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without ARG_IMAGE both fields stay null; if ARG_IMAGE is present but ARG_INDEX is not,
        // getInt yields 0.
        arguments?.let {
            if (it.containsKey(ARG_IMAGE)) {
                slide = it.getParcelable(ARG_IMAGE)
                index = it.getInt(ARG_INDEX)
            }
        }

    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)

        // The screen is expected to be the GalleryImageHolder returned by createHolder.
        val holder = (screen as GalleryImageHolder)

        ImageLoader.from(holder.context).apply {
            // A null slide here throws NullPointerException, so ARG_IMAGE must have been supplied.
            url = slide!!.imageUrl
            into(holder.imageView)
        }.load()

        // The whole view is the tap target, not just the image.
        holder.view.setOnClickListener {
            onImageClick?.invoke(slide!!, index!!)
        }
    }

    inner class GalleryImageHolder(
        source: GalleryImageFragment,
        view: View
    ) : BaseScreen(source, view) {

        override val toolbarType get() = ToolbarListener.ToolbarMode.NONE

        override val title: String get() = ""

        val imageView: ImageView = binding.imageViewGalleryImage

    }

}
