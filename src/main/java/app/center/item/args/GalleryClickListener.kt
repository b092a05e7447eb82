/*
 * On click, opens the gallery with slides built from the image URI; does nothing if the fragment
 * has no navController.
 */
package app.center.item.args

import android.net.Uri
import android.view.View
import app.util.CommonUtils
import com.beldavik.old.core.presentation.helper.GallerySlide
import com.beldavik.old.main.discover.evteNor.centerStore.storeItem.CenterItemFragment

class GalleryClickListener(private val fragment: CenterItemFragment, private val uri: Uri?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.navController?.navigate(CommonUtils.galleryDirections(GallerySlide.createSlides(uri)))
    }
}
