package app.navigation.tickets

import androidx.lifecycle.LifecycleOwner
import app.ui.branches.BaseScreen
import app.ui.dialog.BaseFragment

/** The fragment's holder as its concrete type. */
@Suppress("UNCHECKED_CAST")
internal fun <T : BaseScreen> BaseFragment.screen(): T = screen as T

/** Observers follow the view's lifecycle. */
internal fun BaseFragment.observerOwner(): LifecycleOwner = viewLifecycleOwner
