/*
 * Builds a notification listing from the observed token and exposes its parts as LiveData. Each
 * mapped token emission creates a new NotificationPagedSource(20) and takes its resource as
 * sessionListing. The data, status and error streams are switched from that listing, and
 * hasNotifications is mapped from the data stream. The mappers are stateless objects that pass a
 * null listing through as a null LiveData.
 */
package app.notifications




import app.data.viewmodel.BaseViewModel
import app.network.result.ApiError
import app.data.resource.ResourceStatus
import app.data.resource.ResourceSource
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.util.Transformations
import androidx.paging.PagedList
import com.beldavik.old.core.data.local.model.Notification
import app.data.repository.NotificationPagedSource
import app.data.repository.PendingCountRepository
import app.data.repository.TokenRepository

class NotificationViewModel : BaseViewModel() {

    val sessionListing = Transformations.map(
        TokenRepository.observeToken(),
        PageRequestMapper
    )
    val notificationsData = Transformations.switchMap(sessionListing, ListingDataMapper)
    val listingStatus = Transformations.switchMap(sessionListing, StatusMapper)
    val resourceError = Transformations.switchMap(sessionListing, ErrorMapper)
    val hasNotifications = Transformations.map(notificationsData, HasItemsMapper)

    private object PageRequestMapper: Function<String, ResourceSource<Notification>> {
        // The token itself is not read; each emission that reaches here starts a fresh source.
        override fun apply(input: String?): ResourceSource<Notification> =
            NotificationPagedSource(20).resource
    }

    private object ListingDataMapper: Function<ResourceSource<Notification>,
            LiveData<PagedList<Notification>>?> {
        /**
         * A null listing yields null instead of a LiveData.
         */
        override fun apply(listing: ResourceSource<Notification>?): LiveData<PagedList<Notification>>? =
            listing?.data
    }

    private object HasItemsMapper: Function<PagedList<Notification>?, Boolean> {
        /**
         * False for both a null list and an empty one; true as soon as the list holds at least one
         * item.
         */
        override fun apply(input: PagedList<Notification>?): Boolean =
            input != null && !input.isEmpty()
    }

    private object StatusMapper: Function<ResourceSource<Notification>,
            LiveData<ResourceStatus>?> {
        override fun apply(listing: ResourceSource<Notification>?): LiveData<ResourceStatus>? =
            listing?.status
    }

    private object ErrorMapper: Function<ResourceSource<Notification>,
            LiveData<ApiError?>?> {
        override fun apply(listing: ResourceSource<Notification>?): LiveData<ApiError?>? =
            listing?.resourceError as LiveData<ApiError?>?
    }
}
