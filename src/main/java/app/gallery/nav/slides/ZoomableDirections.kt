package app.gallery.nav.slides

import app.navigation.ZoomableActivityDirections
import com.beldavik.old.core.presentation.helper.GallerySlide

/** action_global_zoomableActivity: these slides full screen. */
fun Array<GallerySlide>.toZoomableDirections(): ZoomableActivityDirections = ZoomableActivityDirections(this, null)
