/*
 * Shows the held html string in the privacy dialog's WebView with a null base URL. Set html before
 * calling load; the fragment's view must exist, or requireView throws.
 */
package app.access.dialog

import com.beldavik.cleanarch.core.presentation.view.PrivacyDialogFragment
import com.beldavik.databinding.PrivacyDialogFragmentBinding

class HtmlLoader(private val fragment: PrivacyDialogFragment) {

    var html: String? = null

    fun load() {
        PrivacyDialogFragmentBinding.bind(fragment.requireView()).privacyDialogFragmentWeb.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
