package admission.observers

import androidx.lifecycle.asFlow
import app.data.repository.AdmissionRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Forwards the broadcast token resource of the current admission, if one is set.
 */
internal class BroadcastTokenLoader(private val viewModel: AdmissionViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // When no admission id is set, nothing is emitted and the flow completes empty.
        viewModel.admissionIdLive.value?.let {
            collector.emitAll(AdmissionRepository.instance!!.resource(it).result.asFlow())
        }
    }
}
