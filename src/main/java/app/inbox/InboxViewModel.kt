/*
 * Holds the inbox screen's state: a paged message listing refreshed once at creation, a search
 * query, and the selected message with its sender. A non-null searchQuery starts an
 * InboxMessageResource load, whose results reach inboxMessageState through InboxSwitchObserver; a
 * null query clears that state. senderState maps each message state to a sender stream, and
 * hasSearchQuery reports whether the query is non-empty.
 */
package app.inbox

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.Transformations
import app.data.viewmodel.BaseViewModel
import app.data.repository.InboxMessageBoundary
import app.data.repository.InboxMessageLoadResource
import app.data.repository.InboxMessageResource
import app.data.resource.ResourceSource
import app.data.resource.ValueLiveData
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.InboxMessage
import com.beldavik.old.core.presentation.helper.Person
import app.data.resource.ResourceStatus

internal class InboxViewModel : BaseViewModel() {

    /**
     * Any non-null string, the empty one included, starts a message load through the observer
     * registered in init; null clears the selected message.
     */
    val searchQuery: MutableLiveData<String> = MutableLiveData()
    val inboxMessages: ResourceSource<InboxMessage> =
            InboxMessageBoundary(10).listing

    val hasSearchQuery: LiveData<Boolean> =
        Transformations.map(searchQuery, SearchQueryValidator)

    /**
     * Fed by searchQuery and by per-query load sources. InboxSwitchObserver writes the values, and
     * sources are added and removed by the init observer, InboxSwitchObserver and
     * InboxReadObserver.
     */
    val inboxMessageState =
        MediatorLiveData<Resource<InboxMessage>>()

    val senderState: LiveData<Resource<Person>> =
            Transformations.switchMap(
                inboxMessageState,
                InboxSenderMapper
            )

    /**
     * Returns a new load for the item's id without touching inboxMessageState, so the caller must
     * observe the result itself.
     */
    fun loadMessage(item: InboxMessage): LiveData<Resource<InboxMessage>> {
        return InboxMessageLoadResource(item.id).result
    }

    /** Pull to refresh: reloads the inbox from its first page. */
    fun refreshUser() = inboxMessages.refreshCallback.refresh()

    private object SearchQueryValidator : Function<String?, Boolean> {

        override fun apply(query: String?): Boolean {
            // Example: null and "" give false, and "a" gives true.
            return query != null && query.length > 0
        }
    }

    private object InboxSenderMapper : Function<Resource<InboxMessage>?, LiveData<Resource<Person>>> {

        override fun apply(resource: Resource<InboxMessage>?): LiveData<Resource<Person>> {
            // Traces: null gives ValueLiveData() with no argument. LOADING gives a LOADING Person
            // resource. SUCCESS with a sender returns the message's own sender LiveData, and
            // SUCCESS with no message or no sender gives ValueLiveData(). ERROR gives an ERROR
            // resource carrying the same error.
            if (resource == null) {
                val data: LiveData<Resource<Person>> = ValueLiveData()
                return data
            } else {
                val status = resource.status
                if (status === ResourceStatus.LOADING) {
                    val newResource = Resource<Person>(ResourceStatus.LOADING, null, null)
                    val data: LiveData<Resource<Person>> = ValueLiveData(newResource)
                    return data
                } else if (status === ResourceStatus.SUCCESS) {
                    val inboxMessage = resource.data
                    return if (inboxMessage != null) {
                        val person = inboxMessage.getSender()
                        if (person != null) {
                            person
                        } else ValueLiveData()
                    } else ValueLiveData()
                } else if (status === ResourceStatus.ERROR) {
                    val error = resource.error
                    val newResource = Resource<Person>(ResourceStatus.ERROR, null, error)
                    val data: LiveData<Resource<Person>> = ValueLiveData(newResource)
                    return data
                }
            }
            return ValueLiveData()
        }

    }

    init {
        // Each non-null query adds a new load source. The previous source is removed whenever the
        // query changes, or earlier by its InboxSwitchObserver after LOADING.
        inboxMessageState.addSource(
            searchQuery,
            object : Observer<String?> {
                // Remembers the load source added for the previous query, so it can be removed
                // when the query changes.
                private var currentState: LiveData<Resource<InboxMessage>>? = null

                override fun onChanged(query: String?) {
                    currentState?.let { inboxMessageState.removeSource(it) }
                    currentState = null
                    if (query != null) {
                        val newState: LiveData<Resource<InboxMessage>> =
                            InboxMessageResource(query).result
                        currentState = newState
                        inboxMessageState.addSource(
                            newState,
                            InboxSwitchObserver(
                                this@InboxViewModel,
                                newState
                            )
                        )
                    } else {
                        inboxMessageState.setValue(null)
                    }
                }
            })

        // Starts the query as null, so the first dispatch to the observer above sets
        // inboxMessageState to null.
        searchQuery.setValue(null)
        // The listing is refreshed once here, at creation; later refreshes come from refreshUser.
        inboxMessages.refreshCallback.refresh()
    }
}
