/*
 * Dialog button listener that opens the branch list through a global action, passing the title,
 * the follow-up action id and a filter flag in a Bundle.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import app.platform.client.common.ui.BaseActivity
import com.beldavik.apilates.R

class EvteNorClickListener(private val host: BaseActivity<*>) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        // If the host has no navigation controller, the click does nothing.
        host.navController?.let {
            val title = host.getString(R.string.profile_section_payment_method)
            // Arguments for the branch list, which then continues to the payment method screen
            val arguments = HashMap<String, Any>()
            arguments["nextActionId"] = R.id.action_evteNorListFragment_to_paymentMethodFragment
            if (title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            arguments["title"] = title
            // Set to true on every call, so the list is always opened with this filter on.
            arguments["filterByStripe"] = true
            // Values are copied from the map into the Bundle by key, with casts matching each put
            // call.
            val args = Bundle()
            if (arguments.containsKey("nextActionId")) {
                args.putInt("nextActionId", arguments["nextActionId"] as Int)
            }
            if (arguments.containsKey("title")) {
                args.putString("title", arguments["title"] as String)
            }
            if (arguments.containsKey("filterByStripe")) {
                args.putBoolean("filterByStripe", arguments["filterByStripe"] as Boolean)
            }
            it.navigate(R.id.action_global_evteNorListFragment, args, null)
        }
    }
}
