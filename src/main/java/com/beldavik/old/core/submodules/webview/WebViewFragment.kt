/*
 * Shows a document in a WebView, obtained from a DocumentViewModel built from this screen's
 * navigation arguments. On success, a URL document is loaded as an address with an optional access
 * token parameter, and a DATA document is loaded directly as HTML markup. While the fragment is
 * attached, it sets the activity-shared QueryViewModel's visibility flag from hideBottomBar and
 * restores it to visible in onDetach. WebViewHolder configures the WebView, feeds page progress to
 * the progress bar and routes camera and microphone permission requests. Purchase documents also
 * get a download menu item handled by PrintMenuListener.
 */
package com.beldavik.old.core.submodules.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentWebViewBinding
import app.common.ScreenName
import app.webview.WebViewFragmentArgs
import app.data.resource.ResourceStatus
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.query.QueryViewModel
import app.webview.DocumentViewModel
import app.webview.DocumentViewModelFactory
import app.webview.SubscriptionWebClient
import app.webview.PrintMenuListener
import app.webview.VideoAudioPermissionJob
import app.webview.AudioVideoRequestCheck
import app.platform.kit.android.ktx.lifecycle.fragmentScope
import kotlinx.coroutines.launch

class WebViewFragment : BaseFragment() {
    private val args by navArgs<WebViewFragmentArgs>()

    override fun getLayoutRes(): Int = R.layout.fragment_web_view

    override val config: ScreenName get() = ScreenName.Web

    override fun createHolder(view: View) = WebViewHolder(this, view)

    private val binding: FragmentWebViewBinding by viewBinding()

    /**
     * The factory receives url, resourceType and sendLogin from the nav args; the view model is
     * created lazily on first use in onActivityCreated.
     */
    private val purchaseViewModel: DocumentViewModel by viewModels {
        DocumentViewModelFactory(args.url, args.resourceType, args.sendLogin)
    }

    /**
     * Activity-scoped, so the visibility flag set here is seen outside this fragment and outlives
     * it until onDetach resets it.
     */
    private val settingsViewModel: QueryViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hides the bottom bar only when hideBottomBar is true; onDetach sets it back to visible.
        settingsViewModel.setVisible(!args.hideBottomBar)

        (viewHolder as WebViewHolder).setTitle(args.title)

        // Every branch casts the screen to WebViewHolder, which holds because createHolder always
        // builds one.
        purchaseViewModel.result.observe(lifecycleOwner, Observer {
            when (it?.status) {
                ResourceStatus.LOADING -> {
                    (viewHolder as WebViewHolder).showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    (viewHolder as WebViewHolder).hideLoading()
                    val result = it.data
                    if (result != null) {
                        when (result.type) {
                            DocumentViewModel.DocumentRequest.SourceType.URL -> {
                                // Example: a url ending in ?x=1 with token abc loads ending in
                                // ?x=1&access_token_serial=abc; a null token loads the url
                                // unchanged.
                                val builder = Uri.parse(result.url).buildUpon()
                                result.accessToken?.let { token ->
                                    builder.appendQueryParameter("access_token_serial", token)
                                }
                                (viewHolder as WebViewHolder).webView.loadUrl(
                                    builder.build().toString()
                                )

                                // A case-sensitive match anywhere in the url swaps in
                                // SubscriptionWebClient after loading starts; other urls keep the
                                // plain client set in the holder.
                                if (result.url.contains("agreement")) {
                                    (viewHolder as WebViewHolder).webView.webViewClient =
                                        SubscriptionWebClient(
                                            viewHolder as WebViewHolder
                                        )
                                }
                            }
                            // Here result.url carries HTML markup, not an address; a null base URL
                            // means relative references resolve against about:blank.
                            DocumentViewModel.DocumentRequest.SourceType.DATA -> {
                                (viewHolder as WebViewHolder).webView.loadDataWithBaseURL(
                                    null,
                                    result.url,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        }
                    }
                }
                ResourceStatus.ERROR -> {
                    (viewHolder as WebViewHolder).hideLoading()
                    (viewHolder as WebViewHolder).showError(it.error)
                }
                else -> {}
            }
        })


    }

    /** The screen holder, a [WebViewHolder]. */
    val viewHolder get() = screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu is never invoked, and the download item cannot
        // appear.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)


        // Only an exact "Purchase" resource type gets the download menu.
        if (args.resourceType == "Purchase") {
            (viewHolder as WebViewHolder).toolbar?.let { toolbar ->
                if (toolbar.menu.findItem(R.id.action_download) == null) {
                    toolbar.inflateMenu(R.menu.webview_receipt_menu)
                }
                toolbar.menu.findItem(R.id.action_download)
                    .setOnMenuItemClickListener(PrintMenuListener(this))
            }
        }

    }

    /**
     * The WebView is destroyed before super so it is released while the holder still refers to it.
     */
    override fun onDestroyView() {
        ((viewHolder) as WebViewHolder).webView.destroy()

        super.onDestroyView()
    }


    override fun onDetach() {
        // Restores the bottom bar whatever hideBottomBar was, undoing the change made in
        // onActivityCreated.
        settingsViewModel.setVisible(true)

        super.onDetach()

    }

    /**
     * The annotation silences the lint warning about enabling JavaScript in init.
     */
    inner class WebViewHolder @SuppressLint("SetJavaScriptEnabled") constructor(
        source: ScreenContext,
        view: View
    ) :
        BaseScreen(source, view) {
        val webView = binding.webViewWebView
        /**
         * Exposes the outer fragment to code that only receives the holder, such as
         * SubscriptionWebClient.
         */
        val fragment get() = this@WebViewFragment

        override val toolbarType: ToolbarListener.ToolbarMode get() = ToolbarListener.ToolbarMode.BACK

        override val title: String get() = ""

        init {
            // A maximum of 100 matches the 0 to 100 range WebChromeClient reports in
            // onProgressChanged.
            progressBar?.max = 100
            progressBar?.progress = 0
            progressBar?.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.color_list_progress_white)
            with(webView) {
                // JavaScript, DOM storage and database storage are on, media may autoplay without
                // a tap, and pop-up windows and zoom are off.
                with(settings) {
                    setJavaScriptEnabled(true)
                    domStorageEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                    loadsImagesAutomatically = true
                    setSupportMultipleWindows(false)
                    javaScriptCanOpenWindowsAutomatically = false
                    setSupportZoom(false)
                    databaseEnabled = true

                }
                isVerticalScrollBarEnabled = true

                webChromeClient = object : WebChromeClient() {

                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        progressBar?.progress = newProgress
                        // The bar hides at 100 and reappears on any lower value, for example 10
                        // when a new page starts loading.
                        progressBar?.isGone = newProgress == 100
                    }

                    override fun onPermissionRequest(request: PermissionRequest?) {
                        // Only requests passing AudioVideoRequestCheck are handled. Others are
                        // denied here.
                        if (request != null && AudioVideoRequestCheck(request).invoke()) {
                            // Granting happens asynchronously in a job on the fragment's coroutine
                            // scope, not inside this callback.
                            fragmentScope(this@WebViewFragment).launch(
                                block = VideoAudioPermissionJob(request, null, this@WebViewFragment)
                            )
                        } else {
                            request?.deny()
                        }
                    }
                }

                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to an external browser.
                webViewClient = WebViewClient()
            }
        }
    }
}
