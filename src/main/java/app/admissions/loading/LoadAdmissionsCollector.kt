/*
 * Wraps a typed FlowCollector so that untyped Resource values, such as combined results, can be
 * emitted into a flow of admission lists.
 */
package app.admissions.loading

import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Admission
import kotlinx.coroutines.flow.FlowCollector

class LoadAdmissionsCollector(private val mCollector: FlowCollector<Resource<List<Admission>>>) {

    suspend fun collect(emittedValue: Resource<*>) {
        // Type erasure means only the Resource type is checked here, not the payload type.
        @Suppress("UNCHECKED_CAST")
        mCollector.emit(emittedValue as Resource<List<Admission>>)
    }

}
