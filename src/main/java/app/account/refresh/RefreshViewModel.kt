/*
 * Exposes a refresh flag as a state flow of SingleEvent values and derives a Boolean flow from it,
 * which unwraps each event through getContentIfNotHandled and passes on only non-null contents.
 */
package app.account.refresh

import androidx.lifecycle.ViewModel
import app.result.SingleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class RefreshViewModel : ViewModel() {

    /**
     * Starts with an event carrying true, so the first collection of isRefreshing can receive true
     * at once.
     */
    val refreshState = MutableStateFlow(SingleEvent(true))
    val isRefreshing: Flow<Boolean> = refreshState.notNull()

    private fun Flow<SingleEvent<Boolean>>.notNull() = NotNullFlow(this)

    // Passes on only the content of events that were not handled yet
    private class NotNullFlow(private val flow: Flow<SingleEvent<Boolean>>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(NotNullCollector(collector))
        }

        private class NotNullCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SingleEvent<Boolean>> {

            override suspend fun emit(value: SingleEvent<Boolean>) {
                // A null result drops the event without emitting anything downstream.
                value.getContentIfNotHandled()?.let { collector.emit(it) }
            }
        }
    }
}
