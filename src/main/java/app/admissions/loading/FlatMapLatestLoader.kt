/*
 * Relays every resource of the given date entry to the collector; inside transformLatest, a newer
 * entry cancels this relay and starts a fresh one.
 */
package app.admissions.loading

import app.admissions.loading.AdmissionListViewModel.AdmissionsFlowWithDate
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Admission
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlatMapLatestLoader {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<Admission>>>,
        previousValue: AdmissionsFlowWithDate
    ) {
        collector.emitAll(previousValue)
    }
}
