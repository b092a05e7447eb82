package app.ui.screen

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.branches.BaseScreen

interface ScreenHost<T : BaseScreen> : ScreenContext {

    fun createHolder(root: View): T

    /**
     * The ref is typed to the same holder type that createHolder returns.
     */
    fun attachRef(fragmentRef: FragmentScopedRef<T>)

    /** Runs once the view and its holder exist; overrides call super first. */
    fun onFragmentViewCreated(fragment: Fragment, view: View) {}

}
