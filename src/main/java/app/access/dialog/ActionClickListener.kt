/*
 * Click listener that turns an action code into an outgoing intent. CONTACT_SUPPORT builds an
 * email SENDTO intent with a fixed recipient, and HELP and CONNECTION_STATUS each open a fixed
 * page. The runner must match the code: SendEmailAction for CONTACT_SUPPORT and OpenUrlAction for
 * the others, or the cast throws ClassCastException. Any other code does nothing.
 */
package app.access.dialog

import android.content.Intent
import android.net.Uri
import android.view.View

class ActionClickListener(
    private val actionType: Int,
    private val actionRunner: Any
) : View.OnClickListener {

    companion object {
        const val CONTACT_SUPPORT = 0
        const val HELP = 1
        const val CONNECTION_STATUS = 2
    }

    override fun onClick(v: View) {
        when (actionType) {
            CONTACT_SUPPORT -> {
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("soporte@company.example"))
                }
                (actionRunner as InvalidKeyActions.SendEmailAction).send(emailIntent)
            }
            HELP -> {
                (actionRunner as InvalidKeyActions.OpenUrlAction).open("https://www.company.example/help")
            }
            CONNECTION_STATUS -> {
                (actionRunner as InvalidKeyActions.OpenUrlAction).open("https://status.company.example")
            }
        }
    }
}
