/*
 * Base for screen controllers that wrap an inflated view. Construction looks up optional common
 * views by fixed ids, sets the toolbar title, binds the toolbar mode and prepares a progress
 * dialog. Loading status drives whichever of the swipe layout, progress bar or dialog exists, and
 * results toggle the empty view. Errors either open the login screen or show a dialog. Swipe
 * refreshes reach onRefreshListener through SwipeRefreshListener.
 */
package app.ui.branches

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.common.FeatureFlags
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import app.network.result.Resource
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener.ToolbarMode
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.view.activity.LoginActivity
import com.beldavik.old.core.view.components.EmptyView

abstract class BaseScreen(internal val source: ScreenContext, internal val view: View) {

    abstract val toolbarType: ToolbarMode
    abstract val title: String

    constructor(source: ScreenContext, view: ViewBinding) : this(source, view.root)

    /**
     * Asserts non-null, so reading it when the source has no context throws.
     */
    val context: Context
    get() = source.getContext()!!

    val lifecycleOwner: LifecycleOwner
    get() = source.lifecycleOwner

    var swipeRefresh: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null
    var emptyView: EmptyView? = null
    var toolbar: Toolbar? = null
    var appBar: AppBarLayout? = null

    var progressDialog: ProgressDialog? = null

    internal var onRefreshListener: (() -> Unit)? = null

    /**
     * Runs in the base constructor, so a subclass's title and toolbarType overrides are read
     * before the subclass's own properties are initialized and must not depend on them.
     */
    init {
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout)
        progressBar = view.findViewById(R.id.progressBar)
        emptyView = view.findViewById(R.id.emptyView)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.appBarLayout)
        toolbar?.let { toolbar ->
            toolbar.title = title
            toolbarType.also {
                when(it) {
                    ToolbarMode.CLOSE -> {
                        source.getToolbarListener()?.bindClose(toolbar)
                    }
                    ToolbarMode.SEARCH -> {
                        source.getToolbarListener()?.bindSearch(toolbar)
                    }
                    // NONE binds nothing to the toolbar.
                    ToolbarMode.NONE -> {

                    }
                    ToolbarMode.BACK -> {
                        source.getToolbarListener()?.bindBack(toolbar)
                    }
                }
            }
        }
        // Created for every screen, even one whose swipe layout or progress bar means it is never
        // shown.
        progressDialog = ProgressDialog(context).apply {
            setMessage(this@BaseScreen.context.getString(R.string.global_loading))
        }
    }

    /**
     * Uses the first indicator present, in the order swipe refresh, progress bar, dialog.
     * hideLoading checks the same order, so it clears the indicator shown here as long as those
     * fields are not reassigned between the two calls.
     */
    @CallSuper
    open fun showLoading() {
        if (swipeRefresh != null) {
            swipeRefresh?.isRefreshing = true
        } else if (progressBar != null) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressDialog?.show()
        }
    }

    @CallSuper
    open fun hideLoading() {
        if (swipeRefresh != null) {
            swipeRefresh?.isRefreshing = false
        } else if (progressBar != null) {
            progressBar?.visibility = View.GONE
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * The listener is read at each refresh, so a later call replaces it; on a screen without a
     * swipe layout it is stored but never fired.
     */
    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
        swipeRefresh?.setOnRefreshListener(SwipeRefreshListener(this))
    }

    /**
     * Any status other than LOADING, including null, hides the indicator.
     */
    fun handleState(state: ResourceStatus?) {
        if (state == ResourceStatus.LOADING) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    fun setTitle(title: String?) {
        toolbar?.title = title
    }

    /**
     * Hides the empty view while loading or when there is no result. On SUCCESS with list data, an
     * empty list shows it and a non-empty list hides it. Other statuses and non-list data leave it
     * as it is.
     */
    fun <T> handleResult(result: Resource<T>?) {
        if (result == null || result.status == ResourceStatus.LOADING) {
            emptyView?.isVisible = false
        } else {
            if (result.status == ResourceStatus.SUCCESS && result.data is List<*>) {
                checkEmpty(result.data)
            }
        }
    }

    /**
     * The empty view appears only when it is enabled, and null leaves its visibility unchanged.
     */
    @CallSuper
    open fun setEmptyVisibility(visible: Boolean?) {
        if (visible == true) {
            emptyView?.let {
                it.isVisible = it.isEnabled
            }
        } else if (visible == false) {
            emptyView?.isVisible = false
        }
    }

    fun checkEmpty(list: List<*>?) {
        if (list != null) {
            setEmptyVisibility(list.isEmpty())
        }
    }

    @CallSuper
    open fun showError(apiError: ApiError?) {
        if (apiError == null) {
            // do nothing
        } else if (apiError.type === ApiError.ErrorCode.LOGIN_REQUIRED) {
            // opens the login screen only once
            if (!FeatureFlags.flag) {
                // The flag is set before the launch and this class never clears it, so later
                // LOGIN_REQUIRED errors from any screen are ignored while it stays true.
                FeatureFlags.flag = true
                source.startActivityForResult(Intent(context, LoginActivity::class.java), 4002)
            }
        } else {
            MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                .setMessage(apiError.displayMessage)
                .setPositiveButton(R.string.global_close, null).show()
        }
    }

    fun showSnackbar(@StringRes message: Int, duration: Int) {
        Snackbar.make(view, message, duration).show()
    }

}
