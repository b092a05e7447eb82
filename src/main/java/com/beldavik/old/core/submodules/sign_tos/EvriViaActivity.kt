/*
 * Shows a text fetched through EvriViaViewModel as HTML with tappable links and, when launched
 * with the actions flag, makes the user accept or reject it before leaving, returning a result to
 * the calling fragment. start packs the flag into the intent extras. onCreate reads the flag
 * before building ViewHolder, because the toolbar mode, the back behaviour and the button
 * container all depend on it. The view model's result LiveData drives the holder's loading,
 * message and error states. Reject finishes with RESULT_CANCELED, while accept hands a UserSource
 * result to EvriViaResultObserver.
 */
package com.beldavik.old.core.submodules.sign_tos

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.ActivityEvriViaBinding
import app.evrivia.EvriViaResultObserver
import app.evrivia.EvriViaViewModel
import app.data.resource.ResourceStatus
import app.data.repository.UserSource
import app.ui.branches.BaseScreen
import app.platform.client.common.ui.BaseActivity
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.common.ScreenName
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics

class EvriViaActivity : BaseActivity<ActivityEvriViaBinding>(), ScreenContext {
    override val binding: ActivityEvriViaBinding by viewBinding { activity: EvriViaActivity -> ActivityEvriViaBinding.inflate(activity.layoutInflater) }
    private val viewModel: EvriViaViewModel by viewModels()

    /**
     * Set once in onCreate from the intent. When true, back is ignored, the toolbar has no back
     * mode and the accept/reject container is shown.
     */
    private var showActions = false

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewHolder: ViewHolder

    // The screen context its holder needs: this activity is its own host.
    override val config: ScreenName get() = ScreenName.Tos
    override val lifecycleOwner: LifecycleOwner get() = this
    override fun getLayoutRes() = R.layout.activity_evri_via
    override fun getAnalytics(): FirebaseAnalytics? = FirebaseAnalytics.getInstance(this)
    override fun getAdapter() = this
    override fun getToolbarListener() = this
    override fun getContext(): Context = this

    /**
     * super is not called, so with showActions true a back press does nothing and only the buttons
     * can close the screen.
     */
    override fun onBackPressed() {
        if (!showActions) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces every other system UI flag with the light-status-bar flag, so the status bar
        // icons stay dark against the white bar animated in next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val colorTo = ContextCompat.getColor(this, R.color.white)
        // Fades from the current status bar colour to white over 300 ms; ArgbEvaluator blends each
        // channel, so halfway from black to white gives mid grey.
        val colorAnimation =
            ValueAnimator.ofObject(ArgbEvaluator(), window.statusBarColor, colorTo)
        colorAnimation.duration = 300
        colorAnimation.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            window.statusBarColor = color
        }
        colorAnimation.start()

        // A missing extras bundle or a missing key both give false, which yields a read-only
        // screen with a back button.
        showActions = intent.extras?.getBoolean(ARG_SHOW_ACTIONS) ?: false

        // Built only after showActions is known, because the holder's toolbarType reads it.
        viewHolder = ViewHolder(this, binding)

        viewModel.result.observe(this, Observer {
            // A null resource makes the status null, which falls into the empty branch.
            when (it?.status) {
                ResourceStatus.LOADING -> viewHolder.showLoading()
                ResourceStatus.SUCCESS -> {
                    viewHolder.hideLoading()
                    val text = it.data
                    val message = try {
                        // From API 24 the flag overload is used; it separates paragraph text with
                        // a single line break instead of a blank line.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(text, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(text)
                        }
                    } catch (e: NullPointerException) {
                        // A NullPointerException thrown while parsing leaves an empty message
                        // instead of crashing the observer.
                        SpannedString("")
                    }
                    // Links in the parsed spans respond to taps because ViewHolder sets
                    // LinkMovementMethod.
                    viewHolder.messageView.text = message
                }
                ResourceStatus.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.error)
                }
                null -> {}
            }
        })

        viewHolder.container.visibility = if (showActions) View.VISIBLE else View.GONE
        viewHolder.rejectButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        viewHolder.acceptButton.setOnClickListener {
            // Each tap sends a new accept request, observed by EvriViaAcceptObserver.
            UserSource().result.observe(this, EvriViaResultObserver(this))
        }

        viewModel.isLoading.value = showActions
    }

    /**
     * Inner, so it reads showActions and the activity's binding; the passed binding only supplies
     * the root view for BaseScreen.
     */
    inner class ViewHolder(
        activity: ScreenContext,
        view: ActivityEvriViaBinding
    ) : BaseScreen(activity, view.root) {

        var messageView = binding.textViewEvriViaContent
        var acceptButton = binding.buttonEvriVia
        var rejectButton = binding.buttonEvriViaReject
        var container: View = binding.viewEvriViaContainer

        override val toolbarType: ToolbarListener.ToolbarMode get() = if (showActions) ToolbarListener.ToolbarMode.NONE else ToolbarListener.ToolbarMode.BACK

        override val title: String get() = this@EvriViaActivity.getString(R.string.sign_tos_name)

        init {
            messageView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val ARG_SHOW_ACTIONS = "argShowActions"
        private const val ARG_BRANCH_BUILDING_ID = "argEvteNorId"

        /**
         * Starts the screen from a fragment for a result, so the outcome reaches that fragment
         * with requestCode. A null showActions is stored as false.
         */
        fun start(context: Fragment, evteNorId: String?, showActions: Boolean?, requestCode: Int) {
            val intent = Intent(
                context.activity,
                EvriViaActivity::class.java
            )
            val args = Bundle().apply {
                putBoolean(ARG_SHOW_ACTIONS, showActions ?: false)
                putString(ARG_BRANCH_BUILDING_ID, null)
            }
            intent.putExtras(args)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
