/*
 * Contract through which a screen reaches its host: screen name, lifecycle owner, layout resource,
 * analytics, activity adapter, toolbar listener, ViewModelStore, context and activity-result
 * launching.
 */
package app.ui.screen

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import app.common.ScreenName
import app.platform.client.common.ui.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics

interface ScreenContext {

    val config: ScreenName

    /** The owner of the screen's views. */
    val lifecycleOwner: LifecycleOwner

    fun getLayoutRes(): Int

    fun getAnalytics(): FirebaseAnalytics?

    fun getAdapter(): BaseActivity<*>?

    fun getToolbarListener(): ToolbarListener?

    val viewModelStore: ViewModelStore

    /**
     * Nullable, so callers must handle a null context.
     */
    fun getContext(): Context?

    fun startActivityForResult(targetIntent: Intent, requestCode: Int)
}
