/*
 * Full-screen dialog that asks the user to update and opens the store listing for a fixed package.
 * Cancelling is turned off in onCreateView, and from onResume a key listener holds back the back
 * key, so neither back nor outside taps close it.
 */
package app.ui.dialog.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentDialogUpdateAppBinding

class UpdateAppDialogFragment : DialogFragment() {

    // View binding of this fragment's view
    private val binding by viewBinding(FragmentDialogUpdateAppBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        return inflater.inflate(R.layout.fragment_dialog_update_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            try {
                val goToMarket = Intent(Intent.ACTION_VIEW)
                // If the targeted store app is missing, startActivity throws and the catch only
                // logs it, so the dialog stays open.
                goToMarket.setPackage(getString(R.string.sn_google_play_package))
                // The package id is passed as the format argument of the store URL string
                // resource.
                goToMarket.data = Uri.parse(getString(R.string.sn_google_play_url, "com.example.booking.studio"))
                startActivity(goToMarket)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        dialog?.setOnKeyListener(UpdateBackKeyConsumer)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    object UpdateBackKeyConsumer : DialogInterface.OnKeyListener {

        /**
         * Returns true for the back key's up event, which completes a back press, so the dialog
         * never handles it; every other key returns false.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event!!.action != KeyEvent.ACTION_DOWN) {
                    return true
                }
            }

            return false
        }
    }

    companion object
}
