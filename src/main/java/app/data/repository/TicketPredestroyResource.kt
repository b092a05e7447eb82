/*
 * Calls the predestroy endpoint for one ticket through the network only; the response is not saved
 * locally, since saveCallResult does nothing.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.TicketPredestroyResponse
import retrofit2.Call

class TicketPredestroyResource(val ticketId: String) : NetworkOnlyResource<TicketPredestroyResponse>() {

    override fun createCall(): Call<TicketPredestroyResponse> {
        return AdmissionTicketSource.api.getTicketPredestroy(ticketId)
    }

    override fun saveCallResult(data: TicketPredestroyResponse) {
        // pass
    }

}
