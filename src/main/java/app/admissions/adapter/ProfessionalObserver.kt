/*
 * Shows the professional's name on an admission row once data arrives, and hides the field
 * whenever the resource or its data is null, whatever the status.
 */
package app.admissions.adapter

import android.view.View
import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Professional

class ProfessionalObserver(private val viewHolder: AdmissionViewHolder) : Observer<Resource<*>?> {

    override fun onChanged(o: Resource<*>?) {
        val professional = o?.data as Professional?
        if(professional != null) {
            viewHolder.professional.text = professional.name
            viewHolder.professional.visibility = View.VISIBLE
        } else viewHolder.professional.visibility = View.GONE
    }

}
