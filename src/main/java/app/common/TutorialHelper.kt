package app.common

import androidx.core.content.ContextCompat
import app.prefs.AppPreferences
import app.startup.App
import com.getkeepsafe.taptargetview.TapTarget
import com.beldavik.apilates.R

object TutorialHelper {
    fun shouldShow(place: TutorialPlace, markSeen: Boolean): Boolean {
        // Keyed by the enum constant name; a missing key reads as true, meaning not yet seen.
        val flag = AppPreferences.getInstance().preferences.getBoolean(place.name, true)
        // With markSeen, only the first call returns true; later calls return false.
        if (flag && markSeen) {
            markSeen(place)
        }

        return flag
    }

    @JvmStatic
    fun markSeen(place: TutorialPlace) {
        // apply() writes to disk in the background, but later reads see false at once.
        AppPreferences.getInstance().preferences.edit().putBoolean(place.name, false).apply()
    }

    /**
     * Constant names are stored as preference keys. Renaming one shows its tutorial again to
     * everyone.
     */
    enum class TutorialPlace {
        TUTORIAL_MAIN_NAVIGATION, TUTORIAL_BOOKING, TUTORIAL_SCHEDULE, WARNING_SCHEDULE
    }

    fun styleTapTarget(original: TapTarget, radius: Int): TapTarget {
        return original
            .outerCircleColorInt(ContextCompat.getColor(App.context, R.color.secondaryColor))// Specify a color for the outer circle
            .outerCircleAlpha(0.96f)// Specify the alpha amount for the outer circle
            .targetCircleColor(R.color.white)// Specify a color for the target circle
            .titleTextSize(20)// Specify the size (in sp) of the title text
            .titleTextColor(R.color.white)// Specify the color of the title text
            .descriptionTextSize(16)// Specify the size (in sp) of the description text
            .descriptionTextColor(R.color.white)// Specify the color of the description text
            .dimColor(R.color.black)// Specify the color that dims the area behind the view
            .descriptionTextAlpha(0.9f)// Specify the alpha amount for the description text
            .cancelable(true)// Whether tapping outside the outer circle dismisses the view
            .tintTarget(true)// Whether to tint the target view's color
            .transparentTarget(true)// Makes the target view have a transparent background
            .drawShadow(true)// Whether to draw a shadow
            .targetRadius(radius)
    }
}
