package com.beldavik.old.main.view

import kotlinx.coroutines.flow.Flow

// Collects the non-null values of the flow into the visibility of the bottom navigation view
class NavVisibilityCollector(
    private val flow: Flow<Boolean>,
    private val activity: MainActivity,
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        MappedVisibilityFlow(flow).collect(ViewVisibilitySetter(activity))
    }
}
