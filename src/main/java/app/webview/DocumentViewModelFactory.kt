/*
 * Creates DocumentViewModel for ViewModelProvider, passing url, token and requiresAuth in that
 * order as identifier, resourceType and requiresAuth.
 */
package app.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DocumentViewModelFactory(
        private val url: String,
        private val token: String?,
        private val requiresAuth: Boolean?
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
            DocumentViewModel(url, token, requiresAuth) as T
}
