/*
 * Full-screen dialog that shows a connection error message and can offer a retry. newInstance
 * stores the message and the retry flag in the arguments, and onCreate reads the message back.
 * onViewCreated shows the message, wires a status-page button and, only when retry is set, shows
 * the retry button. From onResume a key listener keeps the back key from closing the dialog.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.screen.BackHandler
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentConnectionIssuesBinding

class ConnectionIssuesDialogFragment : DialogFragment(),
    BackHandler {

    private var content: String? = null

    // View binding of this fragment's view
    private val binding by viewBinding(FragmentConnectionIssuesBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        content = arguments?.getString(ARG_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_connection_issues, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume; ConnectionBackKeyConsumer is a stateless singleton, so attaching it
        // again adds no state.
        dialog?.setOnKeyListener(ConnectionBackKeyConsumer)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewConnectionIssueMessage.text = content
        // If no app handles the status URI, startActivity throws and the error is only logged.
        binding.statusButton.setOnClickListener {
            try {
                val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.sn_timp_statis)))
                startActivity(goToMarket)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Defaults to false when the fragment has no arguments, which leaves the retry button in
        // its layout state.
        val retry = arguments?.getBoolean(ARG_RETRY) ?: false

        if(retry) {
            binding.retryButton.run {
                visibility = View.VISIBLE
                setOnClickListener(RetryClickListener(this@ConnectionIssuesDialogFragment, retry))
            }
        }
    }

    override fun canGoBack(): Boolean {
        return true
    }

    object ConnectionBackKeyConsumer : DialogInterface.OnKeyListener {

        /**
         * Consumes the back key's up event, which is the one that completes a back press, and lets
         * the down event and all other keys through.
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

    companion object {

        /**
         * title becomes the displayed message text.
         */
        fun newInstance(title: String, retry: Boolean): ConnectionIssuesDialogFragment {
            val fragment = ConnectionIssuesDialogFragment()

            fragment.arguments = bundleOf(
                    ARG_CONTENT to title,
                    ARG_RETRY to retry
            )

            return fragment
        }

        private const val ARG_CONTENT = "ARG_CONTENT"
        private const val ARG_RETRY = "ARG_RETRY"
    }
}
