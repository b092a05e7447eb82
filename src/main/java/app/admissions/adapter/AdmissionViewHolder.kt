/*
 * Holds the views of one admission row plus the per-row flags and professional registry set by
 * AdmissionAdapter. setStatus paints the icon, status text and schedule text in one color and
 * typeface style, and AvailabilityObserver calls it on each availability update.
 */
package app.admissions.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import androidx.core.view.ViewCompat
import com.beldavik.databinding.RowAdmissionBinding
import com.beldavik.old.core.data.local.model.Admission
import com.beldavik.old.core.data.local.model.Professional
import app.data.repository.RequestRegistry
import app.ui.branches.ItemViewHolder

class AdmissionViewHolder(itemView: RowAdmissionBinding, professionalRepositoryHelper: RequestRegistry<Professional>) : ItemViewHolder<Admission>(itemView.root) {

    companion object {
        const val VIEW_TYPE = 0

        /**
         * statusIcon, statusColor and statusMessage are resource ids; statusTypeface is a Typeface
         * style such as NORMAL or BOLD. The color is applied to the icon both as background tint
         * and as a SRC_ATOP color filter, and to both texts.
         */
        fun setStatus(holder: AdmissionViewHolder, context: Context, statusIcon: Int, statusColor: Int, statusMessage: Int, statusTypeface: Int, showMessage: Boolean) {
            holder.icon.setImageResource(statusIcon)
            ViewCompat.setBackgroundTintList(holder.icon, ColorStateList.valueOf(context.getColor(statusColor)))
            holder.icon.setColorFilter(context.getColor(statusColor), PorterDuff.Mode.SRC_ATOP)
            holder.icon.visibility = View.VISIBLE
            holder.status.setText(statusMessage)
            // Both texts take their new style from the schedule's current typeface, so a later
            // NORMAL call replaces an earlier BOLD one when a holder is rebound.
            holder.status.setTypeface(Typeface.create(holder.schedule.typeface, statusTypeface))
            holder.schedule.setTypeface(Typeface.create(holder.schedule.typeface, statusTypeface))
            holder.schedule.setTextColor(context.getColor(statusColor))
            holder.status.setTextColor(context.getColor(statusColor))
            // With showMessage false only the status text is hidden; the icon, colors and styles
            // are still applied.
            holder.status.visibility = if (showMessage) View.VISIBLE else View.GONE
        }

    }

    val professionalRepository = professionalRepositoryHelper

    var icon = itemView.imageViewRowAdmissionIcon
    var status = itemView.textViewRowAdmissionStatus
    var capacity = itemView.textViewRowAdmissionCapacity
    var schedule = itemView.textViewRowAdmissionSchedule
    var professional = itemView.textViewRowAdmissionProfessional
    /**
     * Set by AdmissionAdapter.bindItem on every bind; capacityVisible is read again by
     * AvailabilityObserver after data arrives.
     */
    var professionalVisible = false
    var capacityVisible = false

}
