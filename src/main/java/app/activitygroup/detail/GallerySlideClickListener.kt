/*
 * Opens a gallery for one image: on click it builds slides from imageUri and navigates to them
 * with the fragment's NavController.
 */
package app.activitygroup.detail

import android.net.Uri
import android.view.View
import androidx.navigation.NavController
import app.util.CommonUtils
import com.beldavik.old.core.presentation.helper.GallerySlide
import com.beldavik.old.main.discover.evteNor.activities.activityGroups.ActivityGroupFragment

class GallerySlideClickListener(
    val fragment: ActivityGroupFragment,
    val imageUri: Uri
) : View.OnClickListener {

    override fun onClick(v: View) {
        val controller: NavController? = fragment.navController()
        // With no controller the click does nothing.
        if (controller != null) {
            val action = GallerySlide.createSlides(imageUri)
            controller.navigate(CommonUtils.toNavTarget(action))
        }
    }
}
