package app.ui.screen

import android.content.Context
import android.content.Intent
import app.common.ScreenName
import app.ui.ScreenAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import h0.s.c0

interface ScreenContext {

    val config: ScreenName

    fun getLayoutRes(): Int

    fun getAnalytics(): FirebaseAnalytics

    fun getAdapter(): ScreenAdapter<*>

    fun getToolbarListener(): ToolbarListener

    fun getViewModelStore(): c0

    /**
     * Nullable, so callers must handle a missing context.
     */
    fun getContext(): Context?

    fun startActivityForResult(targetIntent: Intent, requestCode: Int)
}
