package com.beldavik.old.core.submodules.agreements

import androidx.navigation.NavController
import app.data.resource.ResourceSource
import app.result.SingleEvent
import app.ui.dialog.BaseFragment

/** Null while the fragment has no view. */
internal fun BaseFragment.getNavController(): NavController? = navController

/** Whether the event was already acted on. */
internal var SingleEvent<*>.hasBeenHandled: Boolean
    get() = handled
    set(value) { handled = value }

/** Reloads the source from its first page. */
internal val ResourceSource<*>.pager: ResourceSource.RefreshCallback get() = refreshCallback
