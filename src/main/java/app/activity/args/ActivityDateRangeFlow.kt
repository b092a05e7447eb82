/*
 * Turns a flow of Resource-wrapped date lists into a flow of just their data, so loading or error
 * emissions arrive downstream as null.
 */
package app.activity.args

import app.network.result.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.joda.time.LocalDate

class ActivityDateRangeFlow(private val upstream: Flow<Resource<List<LocalDate>>>) : Flow<List<LocalDate>?> {
    override suspend fun collect(collector: FlowCollector<List<LocalDate>?>) {
        upstream.collect { value ->
            collector.emit(value.data)
        }
    }

}
