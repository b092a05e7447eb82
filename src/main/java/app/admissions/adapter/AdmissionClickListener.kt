/*
 * Forwards a row click to the adapter's callback with the admission and bind-time position,
 * passing null for the view map; with no callback it does nothing.
 */
package app.admissions.adapter

import android.view.View
import com.beldavik.old.core.data.local.model.Admission

class AdmissionClickListener(private val adapter: AdmissionAdapter,
                             private val admission: Admission,
                             private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.delegate.onItemClick?.invoke(admission, position, null)
    }

}
