/*
 * Shows the floating action button while the checked state of the linked compound button is on,
 * and sets it to GONE, taking no layout space, when off.
 */
package app.evtenor.subscription

import android.view.View
import android.widget.CompoundButton
import com.beldavik.databinding.FragmentCreateSubscriptionBinding

class CommentVisibilityListener(
    private val binding: FragmentCreateSubscriptionBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        binding.fab.visibility = if (isChecked) View.VISIBLE else View.GONE

    }
}
