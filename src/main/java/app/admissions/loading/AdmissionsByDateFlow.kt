/*
 * Emits the entry for one date each time the admissions list changes, and nothing while the list
 * has no entry for that date; the first match wins.
 */
package app.admissions.loading

import app.admissions.loading.AdmissionListViewModel.AdmissionsFlowWithDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.joda.time.LocalDate

internal class AdmissionsByDateFlow(
    private val state: Flow<List<AdmissionsFlowWithDate>>,
    private val date: LocalDate
) : Flow<AdmissionsFlowWithDate> {
    override suspend fun collect(collector: FlowCollector<AdmissionsFlowWithDate>) {
        state.collect {
            it.firstOrNull { it.date == date }?.let { collector.emit(it) }
        }
    }
}
