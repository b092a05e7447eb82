package com.beldavik.old.main.account.inbox

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.data.resource.ResourceSource
import app.ui.dialog.BaseFragment
import com.beldavik.old.core.data.local.model.InboxMessage

/** Observers follow the view's lifecycle. */
internal val BaseFragment.viewOwner: LifecycleOwner get() = viewLifecycleOwner

/** The source's paged list. */
internal val <T : Any> ResourceSource<T>.pagedList: LiveData<PagedList<T>> get() = data

/** True once a load succeeded with no items. */
internal val ResourceSource<*>.isEmpty: LiveData<Boolean> get() = emptyStateData

/** Medium date-time of the message, for the detail. */
internal val InboxMessage.longDate: String get() = getLongDate()
