package app.di.cache

import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes every result on and stores a successful policy text in the view model. */
internal class PrivacyPolicySuccessLambda(
    private val flow: Flow<Result<*, *>>,
    private val viewModel: PrivacyViewModel
) {

    suspend operator fun invoke(downstream: FlowCollector<Result<*, *>>) {
        flow.collect(object : FlowCollector<Result<*, *>> {
            override suspend fun emit(value: Result<*, *>) {
                // Forwarded first, so downstream receives the value before policyTextState
                // changes.
                downstream.emit(value)
                if (value !is Result.Value<*>) return

                // A successful result must hold a String; anything else throws ClassCastException.
                val text = value.value as String
                viewModel.policyTextState.value = text
            }
        })
    }

}
