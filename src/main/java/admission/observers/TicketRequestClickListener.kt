/*
 * Click listener that, when submitting is allowed, starts a ticket request for the view model's
 * current ticketId and feeds its result into bookButtonSource through BookTicketObserver.
 */
package admission.observers

import android.view.View
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder
import app.data.repository.TicketListResource as TicketRequest

class TicketRequestClickListener(
    private val host: ContentHolder,
    private val canSubmit: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (canSubmit) {
            with(host.fragment) {
                viewModel.apply {
                    // ticketId must hold a value or the !! throws; each click adds a new request
                    // as a source.
                    val source = TicketRequest(ticketId.value!!).result
                    bookButtonSource.addSource(source, BookTicketObserver(this, source))
                }
            }
        }
    }
}
