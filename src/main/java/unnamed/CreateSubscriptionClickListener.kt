package unnamed

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.beldavik.apilates.R
import com.beldavik.cleanarch.main.centres.branchbuilding.CreateSubscriptionFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity

/**
 * The sign-up form's two links, told apart by action: 0 picks the avatar through the cropper (its
 * result comes back to the fragment's onActivityResult), 1 opens the branch's privacy policy.
 */
class CreateSubscriptionClickListener(
    private val action: Int,
    private val fragment: CreateSubscriptionFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.startActivityForResult(
                Intent(fragment.requireContext(), CropImageActivity::class.java),
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
            )
            1 -> fragment.findNavController().navigate(
                R.id.action_suscribeCenterFragment_to_privacyDialogFragment,
                bundleOf("evteNorId" to fragment.args.evteNorId)
            )
        }
    }
}
