/*
 * Runs the use case with the stored input and forwards every value to the given collector
 * unchanged, null included. The nested collector only delegates, so values reach the caller in the
 * order the use case emits them, and collecting ends when that flow completes.
 */
package app.ui.extensions

import app.di.repository.FlowUseCase
import kotlinx.coroutines.flow.FlowCollector

class ExecuteUseCaseContinuation<T, P>(
    private val useCase: FlowUseCase<T, P>,
    private val input: P
) {
    suspend operator fun invoke(collector: FlowCollector<T?>) {
        useCase(input)
            .collect(DelegatingCollector(collector))
    }

    private class DelegatingCollector<T>(private val collector: FlowCollector<T?>) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            collector.emit(value)
        }
    }
}
