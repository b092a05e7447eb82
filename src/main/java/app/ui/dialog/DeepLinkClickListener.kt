/*
 * Dialog button listener that opens a deep link URI on the host's navigation controller, and does
 * nothing if the link or the controller is null.
 */
package app.ui.dialog

import android.content.DialogInterface
import app.platform.client.common.ui.BaseActivity
import android.net.Uri

class DeepLinkClickListener(
    private val host: BaseActivity<*>,
    private val deepLink: String?,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        if (deepLink != null) {
            host.navController?.navigate(Uri.parse(deepLink))
        }
    }
}
