package app.data.repository

import app.data.resource.NetworkBoundResource
import app.data.resource.ValueLiveData
import com.beldavik.old.core.data.local.model.Ticket
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import java.util.Locale

class TicketsForDateRangeResource(val activityId: String, val fromDate: LocalDate, val toDate: LocalDate)
    : NetworkBoundResource<List<Ticket>>() {

    /**
     * Both bounds go to the API in ISO date-time form.
     */
    override fun createCall() =
            AdmissionTicketSource.api.getActivityTickets(activityId,
                    fromDate = ISODateTimeFormat.dateTime().withLocale(Locale.getDefault()).print(fromDate.toDateTimeAtStartOfDay()),
                    toDate = ISODateTimeFormat.dateTime().withLocale(Locale.getDefault()).print(toDate.toDateTimeAtStartOfDay()))

    /**
     * The local range runs from midnight on fromDate up to midnight after toDate, so every ticket
     * on toDate is kept. For example, a range ending on day D reads up to D+1 at 00:00.
     * The base constructor calls this first (with null), before the range is set: that call
     * only starts the fetch, whose answer is passed in here to read the range.
     */
    override fun loadFromDb(data: List<Ticket>?) = if (data == null) ValueLiveData<List<Ticket>>() else AdmissionTicketSource
            .database
            .ticketDao()
            .observeListByStatus(activityId,
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.getDefault())
                            .print(fromDate.toDateTimeAtStartOfDay()),
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.getDefault())
                            .print(toDate.plusDays(1).toDateTimeAtStartOfDay()))

    /**
     * These bounds are plain yyyy-MM-dd strings, unlike the time-stamped ones in loadFromDb. The
     * upper one is the day after toDate, so the tickets on toDate are replaced too.
     */
    override fun saveCallResult(data: List<Ticket>) {
        AdmissionTicketSource.database
                .ticketDao()
                .deleteByActivity(activityId,
                        DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault()).print(fromDate),
                        DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault()).print(toDate.plusDays(1)))

        AdmissionTicketSource.database
                .ticketDao()
                .insertAll(data)
    }

    /**
     * Always refetches, whatever is cached and whatever force is.
     */
    override fun shouldFetch(data: List<Ticket>?, force: Boolean) = true

}
