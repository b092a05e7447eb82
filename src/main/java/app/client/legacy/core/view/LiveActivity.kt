package app.client.legacy.core.view

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.platform.client.common.ui.BaseActivity

/**
 * An activity whose screens open pickers (dates, choices, images, the cropper). What the activity
 * itself starts for a result answers here and goes on to the screen shown, which asked for it.
 */
abstract class LiveActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /** Before a picker opens, the field being typed in gives up its focus and the keyboard. */
    fun prepareForPicker() {
        val focused = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A fragment's own requests come back through the result registry (codes above 0xffff).
        if (requestCode and 0xffff.inv() != 0) return
        val container = getContainerId()?.let { supportFragmentManager.findFragmentById(it) } ?: return
        @Suppress("DEPRECATION")
        container.childFragmentManager.primaryNavigationFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
