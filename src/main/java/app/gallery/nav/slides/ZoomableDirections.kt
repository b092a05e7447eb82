package app.gallery.nav.slides

import app.navigation.ZoomableActivityDirections
import app.util.CommonUtils
import com.beldavik.old.core.presentation.helper.GallerySlide

/** action_global_zoomableActivity: these slides full screen. */
fun Array<GallerySlide>.toZoomableDirections(): ZoomableActivityDirections = CommonUtils.galleryDirections(this)
