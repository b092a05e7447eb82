package com.beldavik.old.main.view

import kotlinx.coroutines.flow.FlowCollector

// Drops null values and hands the others on to the wrapped collector
class VisibilityFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A null never reaches the downstream collector, so the last visibility stays.
        if  (value == null) return
        collector.emit(value)
    }
}
