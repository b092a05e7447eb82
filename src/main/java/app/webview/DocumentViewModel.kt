/*
 * Builds the one DocumentRequest a web view should load and publishes it through a
 * MediatorLiveData wrapped in Resource. For resourceType "Purchase", it follows WebObjectResource,
 * passes on its loading and error states, and on success turns the fetched body into inline DATA.
 * For any other type, it sets a URL request straight away, while the view model is being built. An
 * access token serial is read from the local database only when requiresAuth is true; a null
 * requiresAuth counts as false.
 */
package app.webview

import androidx.lifecycle.MediatorLiveData
import app.data.repository.WebObjectResource
import app.data.resource.ResourceStatus
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import app.startup.App
import com.beldavik.old.core.data.local.database.AppDatabase
import java.net.URLEncoder

class DocumentViewModel constructor(
        identifier: String,
        resourceType: String?,
        requiresAuth: Boolean?
) : BaseViewModel() {

    class DocumentRequest(val url: String, var type: SourceType, val accessToken: String?) {

        enum class SourceType { URL, DATA }
    }

    val result = MediatorLiveData<Resource<DocumentRequest>>().apply {
        when (resourceType) {
            "Purchase" -> {
                val repo = WebObjectResource(identifier).result
                // The source stays attached through LOADING and is removed on the first SUCCESS or
                // ERROR, so later emissions from the repository are ignored.
                addSource(repo) {
                    when (it?.status) {
                        ResourceStatus.SUCCESS -> {
                            removeSource(repo)
                            // Newlines are stripped from the body; a success with no data or no
                            // body throws here through the non-null assertions.
                            val data = it.data!!.body!!.replace("\n", "")
                            val type = DocumentRequest.SourceType.DATA
                            // The token is read synchronously inside the observer, after the body
                            // has arrived.
                            val accessToken = if (requiresAuth == true) {
                                AppDatabase.getInstance(App.context)
                                        .accessTokenDao().get()
                            } else null
                            val request = DocumentRequest(data, type, accessToken?.serial)
                            value = Resource(ResourceStatus.SUCCESS, request, null)
                        }
                        ResourceStatus.ERROR -> {
                            removeSource(repo)
                            value = Resource(ResourceStatus.ERROR, null, it.error)
                        }
                        ResourceStatus.LOADING ->
                            value = Resource(ResourceStatus.LOADING, null, null)
                        else -> {}
                    }
                }
            }
            else -> {
                // Any identifier containing ".pdf" anywhere takes this branch, and this request
                // never carries a token, even when requiresAuth is true.
                if (identifier.contains(".pdf")) {
                    // PDFs are shown through the embedded Google Drive viewer
                    val url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" +
                                URLEncoder.encode(identifier, "UTF-8")
                    val request = DocumentRequest(url, DocumentRequest.SourceType.URL, null)
                    value = Resource(ResourceStatus.SUCCESS, request, null)
                } else {
                    // Plain URLs go through unchanged, carrying the token serial if one was read.
                    val accessToken = if (requiresAuth == true) {
                        AppDatabase.getInstance(App.context)
                                .accessTokenDao().get()
                    } else null
                    val request = DocumentRequest(
                            identifier,
                            DocumentRequest.SourceType.URL,
                            accessToken?.serial
                    )
                    value = Resource(ResourceStatus.SUCCESS, request, null)
                }
            }
        }
    }
}
