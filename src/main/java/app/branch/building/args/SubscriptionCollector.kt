/*
 * Turns subscription lookup results into subscribe-button visibility on the center screen. The
 * nullable result flow first passes through SubscriptionFlow, which drops nulls.
 * SubscriptionStateCollector then maps each result to a UI change. A found subscription hides the
 * button. A NotFound failure shows the button only when the branch data allows app signup. Any
 * other failure goes to the app-wide error handler. Branch state is read from the fragment's view
 * model at each emission, not once at start, so a later change to allowAppSignup affects the next
 * result. collect suspends until the source completes.
 */
package app.branch.building.args

import android.view.View
import app.error.model.SealedFailure
import app.error.type.UnknownFailure
import app.result.Result
import app.ui.extensions.handleGlobalError
import com.beldavik.databinding.FragmentEvteNorBinding
import com.beldavik.old.core.data.local.model.Suscription
import com.beldavik.old.main.discover.evteNor.view.fragments.EvteNorFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionCollector(
    private val flow: Flow<Result<UnknownFailure, Suscription>?>,
    private val binding: FragmentEvteNorBinding,
    private val fragment: EvteNorFragment,
){
    /**
     * Builds the chain source, then null filter, then visibility collector, and suspends for the
     * life of the source flow.
     */
    suspend fun collect() {
        val flow = SubscriptionFlow(
            flow = this.flow
        )

        val binding = binding
        val fragment = fragment

        val collector = SubscriptionStateCollector(
            binding = binding,
            fragment = fragment,
        )
        flow.collect(
            collector = collector
        )
    }

    private class SubscriptionStateCollector(
        private val binding: FragmentEvteNorBinding,
        private val fragment: EvteNorFragment,
    ) : FlowCollector<Result<UnknownFailure, Suscription>?> {

        /**
         * The branch state is read at the moment each result arrives. A result that comes before
         * the branch data has loaded is judged with no data.
         */
        override suspend fun emit(value: Result<UnknownFailure, Suscription>?) {
            val state = fragment.viewModel.branchBuildings
                .value

            val nullablePolicy = state?.data?.allowAppSignup
            // A missing state, missing data or null flag all count as no signup. For example, a
            // NotFound with no branch data loaded hides the button.
            val policy = nullablePolicy ?: false

            when (value) {
                is Result.Value -> {
                    val suscription: Suscription = value.value
                    // An existing subscription means the user is already subscribed, so the button
                    // is hidden whatever the signup policy says.
                    binding.suscribeButton.visibility = View.GONE
                }

                is Result.Error -> {
                    val failure: UnknownFailure = value.error

                    // NotFound is the only failure that counts as "not subscribed yet". For
                    // example, NotFound with allowAppSignup true shows the button and with false
                    // hides it. Every other failure leaves the visibility as it was and is
                    // reported globally.
                    when (failure) {
                        is SealedFailure.NotFound -> {
                            when {
                                policy -> binding.suscribeButton.visibility = View.VISIBLE
                                else -> binding.suscribeButton.visibility = View.GONE
                            }
                        }

                        else -> handleGlobalError(fragment = fragment, error = failure)
                    }
                }
                else -> Unit
            }
        }
    }

    // Forwards only the non-null values of the wrapped flow
    private class SubscriptionFlow : Flow<Result<UnknownFailure, Suscription>> {
        private val flow: Flow<Result<UnknownFailure, Suscription>?>

        constructor(
            flow: Flow<Result<UnknownFailure, Suscription>?>,
        ) {
            this.flow = flow
        }

        /**
         * Each collect call builds its own null filter around the caller's collector.
         */
        override suspend fun collect(collector: FlowCollector<Result<UnknownFailure, Suscription>>) {
            val flow = flow
            val filter = NullFilterCollector(
                subscriber = collector
            )
            flow.collect(
                collector = filter,
            )
        }

        /**
         * Passes on each non-null result unchanged, so the downstream collector only sees Value or
         * Error.
         */
        private class NullFilterCollector(
            private val subscriber: FlowCollector<Result<UnknownFailure, Suscription>>,
        ) : FlowCollector<Result<UnknownFailure, Suscription>?> {
            override suspend fun emit(value: Result<UnknownFailure, Suscription>?) {
                when {
                    value == null -> Unit
                    else -> {
                        subscriber.emit(value = value)
                    }
                }
            }
        }
    }


}
