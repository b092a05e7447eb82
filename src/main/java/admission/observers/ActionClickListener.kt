/*
 * Runs the wrapped lambda on each click, ignoring which view was clicked.
 */
package admission.observers

import android.view.View

class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
