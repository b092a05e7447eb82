/*
 * Drives the fragment's progress bar from a flow of nullable booleans. collect() wraps the source
 * in FilterNullFlow, which forwards only non-null values, and sends each one to
 * ProgressVisibilityCollector, which sets the bar's visibility. collect suspends until the source
 * flow completes, so it has to run inside a coroutine.
 */
package app.evtenor.subscription

import androidx.core.view.isVisible
import com.beldavik.cleanarch.main.centres.branchbuilding.CreateSubscriptionFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val flow: Flow<Boolean?>,
    private val fragment: CreateSubscriptionFragment
) {

    suspend fun collect() {
        FilterNullFlow(flow).collect(ProgressVisibilityCollector(fragment))
    }

    private class ProgressVisibilityCollector(
        private val fragment: CreateSubscriptionFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            fragment.binding.progressBar.isVisible = value
        }
    }


    private class FilterNullFlow(
        private val flow: Flow<Boolean?>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(FilterNullCollector(collector))
        }

        private class FilterNullCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Boolean?> {

            override suspend fun emit(value: Boolean?) {
                // A null emission is dropped without touching the bar, so the bar keeps its last
                // visibility.
                value?.let { collector.emit(it) } ?: return
            }
        }
    }
}
