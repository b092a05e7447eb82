package app.ticket.list

import androidx.lifecycle.LiveData
import app.data.resource.ResourceSource

/** True once the source has loaded an empty list. */
internal val <T : Any> ResourceSource<T>.isEmpty: LiveData<Boolean> get() = emptyStateData
