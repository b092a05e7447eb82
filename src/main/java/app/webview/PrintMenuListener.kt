/*
 * Prints the fragment's current web page when the menu item is tapped. The WebView supplies a
 * print adapter, and the system PrintManager starts an A4 job whose name is the app name plus
 * "Document". If the fragment has no activity or no print service, nothing prints, yet the click
 * is still reported as handled.
 */
package app.webview

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintAttributes.MediaSize
import android.print.PrintManager
import android.view.MenuItem
import android.view.MenuItem.OnMenuItemClickListener
import com.beldavik.apilates.R
import com.beldavik.old.core.submodules.webview.WebViewFragment
import com.beldavik.old.core.submodules.webview.WebViewFragment.WebViewHolder

class PrintMenuListener(private val fragment: WebViewFragment) : OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Throws ClassCastException if the fragment's viewHolder is not a WebViewHolder.
        val webView = with (fragment.viewHolder as WebViewHolder) { webView }

        fragment.run {
            (activity?.getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.let { printManager ->
                getString(R.string.app_name).run {
                    val adapter = webView.createPrintDocumentAdapter("$this Document")
                    printManager.print("$this Document", adapter, PrintAttributes.Builder()
                            .setMediaSize(MediaSize.ISO_A4).build())
                }
            }
        }
        return true
    }
}
