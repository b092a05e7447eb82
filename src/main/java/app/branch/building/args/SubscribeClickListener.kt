/*
 * Handles the subscribe button by navigating to the subscribe-center destination. The current
 * branch data id goes into the bundle under "evteNorId".
 */
package app.branch.building.args

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.beldavik.apilates.R
import com.beldavik.old.main.discover.evteNor.view.fragments.EvteNorFragment

class SubscribeClickListener(
    private val binding: EvteNorFragment,
) : View.OnClickListener {

    override fun onClick(
        view: View
    ) {
        val navController = binding.findNavController()
        // The map always holds the key, so the id is always put in the bundle. It may be an empty
        // string.
        val args = navControllerArguments()
        val action = R.id.action_evteNorFragment_to_suscribeCenterFragment
        val bundle = Bundle()
        if (args.containsKey("evteNorId")) {
            bundle.putString("evteNorId", args["evteNorId"])
        }
        // Passing null options uses the navigation action's own default animations and back-stack
        // behavior.
        navController.navigate(action, bundle, null)
    }

    private fun navControllerArguments(): HashMap<String, String> {
        val state = binding.viewModel
            .branchBuildings
            .value

        // If the state or its data is missing, the id falls back to an empty string rather than
        // null.
        val data = state?.data
        val arguments = hashMapOf(
            "evteNorId" to (data?.id ?: "")
        )
        return arguments
    }
}
