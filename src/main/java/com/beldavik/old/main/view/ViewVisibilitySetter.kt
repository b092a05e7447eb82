package com.beldavik.old.main.view

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

// Shows or hides the bottom navigation view for each emitted value
class ViewVisibilitySetter(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This touches a view, so it must run on the main thread.
        activity.binding.navigationView.isVisible = value
    }
}
