/*
 * When invoked, wires the click handlers of the invalid-access-key screen. The support, help and
 * connection-status controls get ActionClickListeners, and the update text opens an app listing
 * built from string resources. The two inner helpers share the fragment. Each one resolves its
 * intent against the activity's PackageManager and starts it only when some activity can handle
 * it, so an unhandled intent is silently dropped. Invoking again replaces the listeners.
 */
package app.access.dialog

import android.content.Intent
import android.net.Uri
import com.beldavik.apilates.R
import com.beldavik.cleanarch.core.presentation.view.GlobalFragment
import com.beldavik.databinding.FragmentInvalidAccesKeyBinding

class InvalidKeyActions(private val binding: FragmentInvalidAccesKeyBinding, private val fragment: GlobalFragment) : () -> Unit {

    override fun invoke() {

        // One instance of each helper is shared: openUrlAction serves both help and connection
        // status, and sendEmailAction also launches the store intent.
        val sendEmailAction = SendEmailAction()
        val openUrlAction = OpenUrlAction()

        binding.contactSupportButton.setOnClickListener(
            ActionClickListener(
                ActionClickListener.CONTACT_SUPPORT,
                sendEmailAction
            )
        )

        binding.helpButton.setOnClickListener(
            ActionClickListener(
                ActionClickListener.HELP,
                openUrlAction
            )
        )

        binding.connectionStatusText.setOnClickListener(
            ActionClickListener(
                ActionClickListener.CONNECTION_STATUS,
                openUrlAction
            )
        )
        
        binding.updateText.setOnClickListener {

            val openPlayStoreIntent = Intent(Intent.ACTION_VIEW).apply {

                // setPackage restricts resolution to that one package, so the click does nothing
                // if that app is absent.
                setPackage(fragment.getString(R.string.sn_google_play_package))
                data = Uri.parse(
                    fragment.getString(
                        R.string.sn_google_play_url,
                        "com.example.app"
                    )
                )
            }
            sendEmailAction.send(openPlayStoreIntent)
        }
    }

    inner class OpenUrlAction {

        /**
         * Acción de abrir navegador
         */
        fun open(url: String) {
            val webpage: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                fragment.startActivity(intent)
            }
        }
    }

    inner class SendEmailAction {

        /**
         * Lanza el intent si alguna actividad puede resolverlo
         */
        fun send(intent: Intent) {
            if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                fragment.startActivity(intent)
            }
        }
    }
}
