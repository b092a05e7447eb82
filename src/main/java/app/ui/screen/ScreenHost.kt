package app.ui.screen

import android.view.View
import app.ui.branches.BaseScreen

interface ScreenHost<T : BaseScreen> : ScreenContext {

    fun createHolder(root: View): T

    /**
     * The ref is typed to the same holder type that createHolder returns.
     */
    fun attachRef(fragmentRef: FragmentScopedRef<T>)

}
