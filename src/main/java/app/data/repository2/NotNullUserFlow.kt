/*
 * Turns a Flow<User?> into a Flow<User>. Each collect call collects the wrapped flow again through
 * a filtering collector, so nulls are skipped without ending the collection.
 */
package app.data.repository2

import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the non-null users of the wrapped flow.
internal class NotNullUserFlow(private val flow: Flow<User?>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        flow.collect(NotNullUserCollector(collector))
    }

    private class NotNullUserCollector(private val collector: FlowCollector<User>) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            if (value == null) return
            return collector.emit(value)
        }
    }
}
