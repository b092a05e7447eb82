/*
 * Click listener that opens a gallery for one image: the uri is turned into slides, then into
 * navigation directions.
 */
package app.mitalix

import android.net.Uri
import android.view.View
import app.util.CommonUtils
import com.beldavik.old.core.presentation.helper.GallerySlide
import com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view.MitaLixFragment

class GallerySlideClickListener(
    private val fragment: MitaLixFragment.StoryViewHolder,
    private val uri: Uri
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens when the holder's nav is null.
        fragment.nav?.navigate(CommonUtils.toDirections(GallerySlide.createSlides(uri)))
    }
}
