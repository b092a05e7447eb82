/*
 * Forwards each result of a flow downstream and, for errors, afterwards stores the failure in the
 * view model's centerPrivacyState.
 */
package app.di.cache

import app.error.type.InvalidKeyFailure
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes every result on and stores an error's failure in the view model. */
internal class PrivacyPolicyFailedLambda(
    private val flow: Flow<Result<*, *>>,
    private val viewModel: PrivacyViewModel
) {

    suspend operator fun invoke(downstream: FlowCollector<Result<*, *>>) {
        flow.collect(object : FlowCollector<Result<*, *>> {
            override suspend fun emit(value: Result<*, *>) {
                downstream.emit(value)
                if (value !is Result.Error<*>) return

                // Any error payload that is not an InvalidKeyFailure makes this cast throw, after
                // the error was already emitted downstream.
                val failure = value.error as InvalidKeyFailure
                viewModel.centerPrivacyState.value = failure
            }
        })
    }

}
