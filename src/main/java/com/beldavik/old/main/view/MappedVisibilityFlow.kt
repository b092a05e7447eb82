package com.beldavik.old.main.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that passes on only the non-null values of the wrapped flow
class MappedVisibilityFlow(private val flow: Flow<Boolean?>) : Flow<Boolean> {
    /**
     * Every collect call starts a fresh collection of the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(VisibilityFilterCollector(collector))
    }
}
