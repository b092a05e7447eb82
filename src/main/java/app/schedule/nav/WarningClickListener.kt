/*
 * A click handler that marks the schedule warning tutorial as seen, whatever view was clicked.
 */
package app.schedule.nav

import android.view.View
import app.common.TutorialHelper

internal object WarningClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        TutorialHelper.markSeen(TutorialHelper.TutorialPlace.WARNING_SCHEDULE)
    }
}
