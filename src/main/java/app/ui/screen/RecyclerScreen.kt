/*
 * Base screen whose root layout must contain R.id.recyclerView. Construction looks that view up
 * and disables emptyView when it is non-null.
 */
package app.ui.screen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.branches.BaseScreen
import com.beldavik.apilates.R

abstract class RecyclerScreen(liveSource: ScreenContext, root: View) : BaseScreen(liveSource, root) {

    var recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    init {
        emptyView?.isEnabled = false
    }
}
