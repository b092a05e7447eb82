/*
 * Shows a long Snackbar on the fragment's view when a subscription-creation flow reports success.
 * The incoming flow of nullable booleans is first wrapped in CreateSubscriptionFlow, which drops
 * nulls, and SnackbarCollector then receives only true or false. Only true produces a message, and
 * false is ignored. collect suspends for as long as the source flow keeps emitting, so it should
 * run in a coroutine tied to the fragment's lifecycle.
 */
package app.branch.building.args

import app.ui.extensions.setMaxLines
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.old.main.discover.evteNor.view.fragments.EvteNorFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateSubscriptionCollector(
    private val flow: Flow<Boolean?>,
    private val binding: EvteNorFragment,
){
    /**
     * Builds the chain source, then null filter, then Snackbar collector, and suspends until the
     * source flow completes.
     */
    suspend fun collect() {
        val flow = CreateSubscriptionFlow(
            flow = this.flow
        )

        val binding = binding

        val collector = SnackbarCollector(
            binding = binding,
        )

        flow.collect(
            collector = collector
        )
    }

    private class SnackbarCollector(
        private val binding: EvteNorFragment,
    ) : FlowCollector<Boolean?> {

        /**
         * Only a true value shows a message, so repeated false values never touch the UI.
         */
        override suspend fun emit(value: Boolean?) {
            when (value) {
                true -> {
                    val string = binding.getString(
                        R.string.create_suscription_sucess
                    )

                    val view = binding.view
                    // A fragment has no view before its view is created or after it is destroyed,
                    // so a success that arrives then is dropped silently.
                    if (view != null) {
                        val setNumber = Snackbar.LENGTH_LONG
                        val snackbar = Snackbar.make(view, string ?: "", setNumber)

                        // Raises the line limit so a long localized success message is not cut off
                        // after the default line count.
                        snackbar.setMaxLines(5)
                        snackbar.show()
                    }
                }

                else -> Unit
            }
        }
    }

    // Forwards only the non-null values of the wrapped flow
    private class CreateSubscriptionFlow : Flow<Boolean> {
        private val flow: Flow<Boolean?>

        constructor(
            flow: Flow<Boolean?>,
        ) {
            this.flow = flow
        }

        /**
         * Each collect call wraps the caller's collector in a new filter, so every collector gets
         * its own null-dropping wrapper.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            val flow = flow
            val filter = BooleanFilterCollector(
                subscriber = collector
            )
            flow.collect(
                collector = filter,
            )
        }

        /**
         * Passes each non-null value on unchanged and suspends while the downstream emit runs, so
         * back-pressure reaches the source.
         */
        private class BooleanFilterCollector(
            private val subscriber: FlowCollector<Boolean>,
        ) : FlowCollector<Boolean?> {
            override suspend fun emit(value: Boolean?) {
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
