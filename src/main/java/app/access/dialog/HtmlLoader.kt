package app.access.dialog

import com.beldavik.cleanarch.core.presentation.view.PrivacyDialogFragment

class HtmlLoader(private val fragment: PrivacyDialogFragment) {

    /**
     * Read when load runs, so it must be set before calling load.
     */
    var html: String? = null

    fun load() {
        fragment.binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
