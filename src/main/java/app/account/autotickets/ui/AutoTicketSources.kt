package app.account.autotickets.ui

import app.data.repository.AdmissionTicketSource
import app.data.repository.AutoTicketPagingSource
import app.data.resource.ResourceSource
import com.beldavik.old.core.data.local.model.AutoTicket

/** The membership's auto-booking rules, GET suscriptions/{id}/auto_purchase_settings paged by 10. */
fun AdmissionTicketSource.getAutoTickets(suscriptionId: String): ResourceSource<AutoTicket> =
    AutoTicketPagingSource(suscriptionId, 10).resource
