/*
 * Opens a voucher selection dialog when a non-empty voucher list arrives; null or empty lists show
 * nothing. The dialog holds a RecyclerView whose InAppVoucherAdapter passes a picked voucher to
 * VoucherPromptHandler, which closes the dialog through holder.dialog and asks for confirmation.
 * Any dismissal, including cancel, clears the voucher selection through
 * AdmissionDismissRefreshListener.
 */
package admission.observers

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.admissions.adapter.InAppVoucherAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.InAppVoucher
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class VoucherListBinder(private val holder: AdmissionFragment.ContentHolder) : (List<InAppVoucher>?) -> Unit {

    override fun invoke(it: List<InAppVoucher>?) {
        if (it != null && !it.isEmpty()) {
            val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this.holder.getContext(), R.style.AppTheme_Dialog_Alert)
            builder.setTitle(R.string.in_app_purchase_selector_title)
            builder.setMessage(R.string.in_app_purchase_selector_message)
            builder.setNegativeButton(R.string.global_cancel, null)
            val view: View = LayoutInflater.from(holder.getContext()).inflate(R.layout.fragment_in_app_voucher_selector, null)
            val rView: RecyclerView = view.findViewById(R.id.recyclerViewInAppVoucherSelector) as RecyclerView
            // The handler shares this holder, which is how it later finds the dialog stored below.
            val adapter: InAppVoucherAdapter = InAppVoucherAdapter(holder.getContext(), VoucherPromptHandler(holder))
            rView.adapter = adapter
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the list in normal
            // order.
            rView.layoutManager = LinearLayoutManager(holder.getContext(), 1, false)
            builder.setView(view)
            adapter.submitList(it)
            val dialog: AlertDialog = builder.setOnDismissListener(AdmissionDismissRefreshListener(holder)).create()
            // Stored on the holder so VoucherPromptHandler can dismiss it once a voucher is
            // picked; each new list replaces the stored dialog.
            this.holder.dialog = dialog
            dialog.show()
        }
    }
}
