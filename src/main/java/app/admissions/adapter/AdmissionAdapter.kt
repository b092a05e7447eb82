/*
 * Binds admission rows: each row gets its schedule text at once, then the professional name and
 * the availability status arrive through observers registered with the holder as owner. The
 * showCapacity and showProfessional flags are copied into the holder on every bind, because the
 * observers read them later when data arrives. Row clicks go through AdmissionClickListener to the
 * callback kept in delegate.
 */
package app.admissions.adapter

import android.content.Context
import android.view.View
import com.beldavik.apilates.R
import com.beldavik.databinding.RowAdmissionBinding
import com.beldavik.old.core.data.local.model.Admission
import com.beldavik.old.core.data.local.model.Professional
import app.data.repository.RequestRegistry
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder

class AdmissionAdapter(context: Context, onItemClick: ((Admission, Int, Map<View, String>?) -> Unit)?) : BaseListAdapter<Admission, ItemViewHolder<Admission>>(context, Admission.COMPARATOR, onItemClick) {

    /**
     * Both flags are read only in bindItem, so changing them affects rows bound after the change.
     */
    @JvmField var showCapacity : Boolean = false
    @JvmField var showProfessional : Boolean = false
    /**
     * One registry serves every holder this adapter creates and is handed to getProfessional when
     * the professional is shown.
     */
    val professionalRepository = RequestRegistry<Professional>()
    /** Keeps the click callback with its nullable view map, which AdmissionClickListener passes as null. */
    class ClickDelegate(val onItemClick: ((Admission, Int, Map<View, String>?) -> Unit)?)
    val delegate = ClickDelegate(onItemClick)

    override fun getItemLayout(position: Int): Int = R.layout.row_admission

    override fun createItemHolder(itemView: View, position: Int): ItemViewHolder<Admission> {
        return AdmissionViewHolder(RowAdmissionBinding.bind(itemView), professionalRepository)
    }

    override fun bindItem(context: Context, holder: ItemViewHolder<Admission>, item: Admission, position: Int) {
        // The cast holds because createItemHolder always builds an AdmissionViewHolder.
        holder as AdmissionViewHolder
        val admission = item as Admission
        // AvailabilityObserver reads capacityVisible from the holder when availability arrives, so
        // the flag must be set before observing.
        holder.professionalVisible = showProfessional
        holder.capacityVisible = showCapacity
        holder.schedule.text = admission.getSchedule()
        if (holder.professionalVisible) {
            admission.getProfessional(holder.professionalRepository).observe(holder, ProfessionalObserver(holder))
        } else holder.professional.visibility = View.GONE
        // Availability is observed whatever the flags are, since the same observer also decides
        // the capacity text.
        admission.getAvailability(null).observe(holder, AvailabilityObserver(holder, context, admission))
        holder.itemView.setOnClickListener(AdmissionClickListener(this, admission, position))
    }

}
