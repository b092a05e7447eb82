/*
 * Gives a ViewPager one AdmissionListFragment per entry in dates, passing the activity id,
 * evteNorId, date and page position as fragment arguments and wiring each fragment's
 * admission-click callback to the constructor's listener. Callers fill dates and must notify the
 * adapter themselves, because the page count is read straight from the list.
 */
package app.activity.args

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.admission.list.AdmissionListFragment
import com.beldavik.old.core.data.local.model.Admission
import org.joda.time.LocalDate

class ActivityDayPagerAdapter(fm: FragmentManager, activity: Context, private val evteNorId: String, private val activityId: String, clickedListener: (Admission, Int, Map<View, String>?) -> Unit) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val dates: MutableList<LocalDate> = ArrayList()
    val context: Context = activity
    private val onAdmissionSelected = clickedListener

    override fun getItem(position: Int): Fragment {
        val date = dates[position]
        val fragment = AdmissionListFragment()
        val args = Bundle().apply {
            putString("activityId", activityId)
            putString("evteNorId", evteNorId)
            putSerializable("admissionDate", date)
            putInt("position", position)
        }
        fragment.arguments = args
        fragment.onAdmissionClick = onAdmissionSelected
        return fragment
    }

    override fun getCount(): Int = dates.size

    /**
     * A fragment returned here can come from state the adapter restored through the
     * FragmentManager instead of from getItem, so the click lambda, which is not part of the
     * arguments, is set again.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        (item as? AdmissionListFragment)?.onAdmissionClick = onAdmissionSelected
        return item
    }
}
