/*
 * Watches page loads to tell when a subscription edit has been submitted. A URL containing
 * "edit_for_subscription" sets a flag. A later URL containing "preview" then marks signing as done
 * and asks for a refresh, both through view models scoped to the activity.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import app.account.refresh.RefreshViewModel
import app.agreements.ui.AgreementViewModel
import app.result.SingleEvent
import com.beldavik.old.core.submodules.webview.WebViewFragment.WebViewHolder

class SubscriptionWebClient(private val host: WebViewHolder) : WebViewClient() {

    /**
     * Nothing here sets this back to false, so every "preview" page that follows an edit fires
     * both events again.
     */
    private var editingSubscription = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url?.contains("edit_for_subscription") == true) {
            editingSubscription = true
        } else if (url?.contains("preview") == true && editingSubscription) {
            host.fragment.activityViewModels<AgreementViewModel>().value
                    .signingStatus.postValue(SingleEvent(true))
            host.fragment.activityViewModels<RefreshViewModel>().value
                    .refreshState.value = SingleEvent(true)
        }
    }
}
