/*
 * Reloads the center screen in three steps. It re-triggers the center id input, clears the shared
 * subscription state, and then asks again for the subscription of the current center if a center
 * id is known.
 */
package app.branch.building.args

import com.beldavik.old.main.discover.evteNor.view.fragments.EvteNorFragment

class ReloadAction(
    private val binding: EvteNorFragment
) : () -> Unit {

    override fun invoke() {
        val viewModel = binding.viewModel
        val refreshTrigger = viewModel.centerIdInput

        // Re-emit the current value so its observers reload
        refreshTrigger.value = refreshTrigger.value

        val sharedViewModel = binding.sharedViewModel

        // Resetting to null first clears the previous subscription result. subscribeToCenter is
        // skipped when there is no center or no id.
        sharedViewModel
            .subscriptionState.value = null

        sharedViewModel.evteNorMutable.value?.centerId?.let {
            sharedViewModel.subscribeToCenter(
                centerId = it
            )
        }
    }
}
