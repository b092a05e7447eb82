/*
 * Deletes the auto-purchase setting of one AutoTicket on the server, with nothing read from or
 * written to the database.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import app.data.resource.ValueLiveData
import com.beldavik.old.core.data.local.model.AutoTicket
import retrofit2.Call

class AutoTicketDeleteResource(
        private val ticket: AutoTicket
) : NetworkBoundResource<Void>() {

    override fun createCall(): Call<Void> {
        // The ticket's id is the value sent as the QR code.
        val qrCode = ticket.id
        return AdmissionTicketSource.api.deleteAutoPurchaseSetting(qrCode)
    }

    override fun loadFromDb(data: Void?): LiveData<Void> {
        // A new ValueLiveData takes the place of a database source, because nothing is kept
        // locally.
        return ValueLiveData()
    }

    override fun saveCallResult(item: Void) {
    }

    override fun shouldFetch(data: Void?, isNetworkAvailable: Boolean): Boolean {
        return true
    }
}
