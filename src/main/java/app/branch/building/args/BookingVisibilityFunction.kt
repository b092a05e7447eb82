/*
 * Observes a nullable visibility flag and shows or hides the fragment's book button. When the
 * button becomes visible and the tutorial helper allows the booking tutorial, it also highlights
 * the button with a tap-target overlay built from two string resources.
 */
package app.branch.building.args

import app.common.TutorialHelper
import app.common.TutorialHelper.TutorialPlace
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.beldavik.apilates.R
import com.beldavik.old.main.discover.evteNor.view.fragments.EvteNorFragment

class BookingVisibilityFunction(private val fragment: EvteNorFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(isVisible: Boolean?) {
        // A null flag leaves the button as it is.
        if (isVisible == null) return
        if (isVisible) {
            fragment.holder.bookButton.show()
            if (TutorialHelper.shouldShow(TutorialPlace.TUTORIAL_BOOKING, true)) {
                val activity = fragment.requireActivity()
                val tapTarget = TapTarget.forView(
                    fragment.holder.bookButton,
                    fragment.getString(R.string.onboarding_book_button_title),
                    fragment.getString(R.string.onboarding_book_button_subtitle)
                )
                TutorialHelper.styleTapTarget(tapTarget, 144)
                // No listener is passed, so the overlay's taps and dismissal trigger nothing here.
                TapTargetView.showFor(activity, tapTarget, null)
            }
        } else {
            fragment.holder.bookButton.hide()
        }
    }
}
