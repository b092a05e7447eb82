/*
 * Full-screen dialog that the user cannot cancel, with one button that opens a store listing for
 * another app package. The layout is inflated in onCreateView, stretched to fill the screen in
 * onStart and wired up in onViewCreated.
 */
package app.ui.dialog.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentDialogChangeAppBinding

class ChangeAppDialogFragment : DialogFragment() {

    // View binding of this fragment's view
    private val binding by viewBinding(FragmentDialogChangeAppBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_change_app, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart, when the dialog already exists, so its window can be widened
        // from the default size.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false

        binding.button.setOnClickListener {
            try {
                val goToMarket = Intent(Intent.ACTION_VIEW)
                // Restricting the intent to one package means only that app can handle it; if it
                // is not installed, startActivity throws and the catch below only logs the error.
                goToMarket.setPackage(getString(R.string.sn_google_play_package))
                goToMarket.data = Uri.parse(getString(R.string.sn_google_play_url, "com.example.booking"))
                startActivity(goToMarket)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    companion object
}
