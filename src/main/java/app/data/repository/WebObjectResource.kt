/*
 * Network-only fetch of a purchase receipt for objectId.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.WebObject
import retrofit2.Call

class WebObjectResource(private val objectId: String) : NetworkOnlyResource<WebObject>() {
    override fun createCall(): Call<WebObject> = InvoiceRepository.api.getPurchaseReceipt(objectId)

    /**
     * Empty, so the receipt is not stored.
     */
    override fun saveCallResult(item: WebObject) {

    }
}
