/*
 * Shows a branch's schedule as pages of a ViewPager tied to tabs. On view creation it looks up the
 * branch's time zone in the local database and builds the pager adapter with the current time in
 * that zone. It then observes the view model, so the toolbar title follows the branch name, and
 * only afterwards passes the branch id in. A snackbar warning is shown while its preference flag
 * is still true.
 */
package com.beldavik.old.main.discover.evteNor.activities.schedule

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentScheduleBinding
import com.beldavik.old.core.data.local.database.AppDatabase
import app.startup.App
import app.schedule.nav.EvteNorViewModel
import app.schedule.nav.ScheduleFragmentArgs
import app.schedule.nav.WarningClickListener
import app.schedule.nav.WeekPagerAdapter
import app.common.ScreenName
import app.common.TutorialHelper
import app.prefs.AppPreferences
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener.ToolbarMode
import by.kirich1409.viewbindingdelegate.viewBinding
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ScheduleFragment : BaseFragment() {

    private val viewModel: EvteNorViewModel by viewModels()

    /**
     * Read from the navigation arguments on every access; requireArguments throws if the fragment
     * was created without arguments.
     */
    private val evteNorId get() = ScheduleFragmentArgs.fromBundle(requireArguments()).evteNorId
    private lateinit var adapter: WeekPagerAdapter

    override fun createHolder(view: View) = ScheduleViewHolder(this, binding)
    override val config: ScreenName get() = ScreenName.Schedule
    override fun getLayoutRes() = R.layout.fragment_schedule

    private val binding by viewBinding<FragmentScheduleBinding>()
    @JvmName("observerOwner") private fun getLifecycleOwner() = lifecycleOwner

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        // Time zone of the branch building, or the default zone on failure
        val zone = try {
            val evteNor = AppDatabase.getInstance(App.context).evteNorDao().findById(evteNorId)
            // DateTimeZone.forID returns the default zone when given null, so a missing branch or
            // time zone falls back without an exception; an unknown ID throws
            // IllegalArgumentException, which is caught below.
            DateTimeZone.forID(evteNor?.timeZone)
        } catch (e: IllegalStateException) {
            DateTimeZone.getDefault()
        } catch (e: IllegalArgumentException) {
            DateTimeZone.getDefault()
        }
        // The adapter gets the current instant shifted into the branch zone, so day boundaries
        // follow the branch rather than the device.
        adapter = WeekPagerAdapter(childFragmentManager, evteNorId, 7, DateTime().withZone(zone))

        (screen as ScheduleViewHolder).viewPager.adapter = adapter
        (screen as ScheduleViewHolder).viewPager.setCurrentItem(adapter.firstDayOffset, false)

        viewModel.evteNor.observe(getLifecycleOwner(), {
            it.data?.name?.let { name ->
                (screen as ScheduleViewHolder).toolbar?.title = name
            }
        })
        // Set after the observer above is attached, so the name loaded for this id reaches the
        // title; the title changes only when a name is present.
        viewModel.evteNorIdInput.value = evteNorId

        // Show the schedule warning if it is still enabled
        val place = TutorialHelper.TutorialPlace.WARNING_SCHEDULE
        // Creates and caches the shared preferences wrapper under its lock when no instance exists
        // yet.
        val preferences = AppPreferences.instance ?: synchronized(AppPreferences.lock) {
            AppPreferences.getInstance().also { AppPreferences.instance = it }
        }
        // A missing key defaults to true, so the warning appears until the flag under this place's
        // name is stored as false.
        val showWarning = preferences.preferences.getBoolean(place.name, true)
        if (showWarning == true) {
            val s = Snackbar.make((screen as ScheduleViewHolder).view, R.string.schedule_warning, Snackbar.LENGTH_INDEFINITE)
            s.setAction(R.string.global_accept, WarningClickListener)

            // Lets the long warning text use up to five lines instead of being cut short.
            s.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 5
            s.show()
        }
    }

    inner class ScheduleViewHolder(source: ScreenContext, view: FragmentScheduleBinding) : BaseScreen(source, view.root) {

        val viewPager: ViewPager = view.viewPagerFeaturedActivity
        val tabLayout: TabLayout = view.tabLayoutSchedule
        override val toolbarType get() = ToolbarMode.BACK
        override val title: String get() {
            return ""
        }

        /**
         * Links the tabs to the pager, so each page gets a tab taken from the adapter.
         */
        init {
            tabLayout.setupWithViewPager(viewPager)
        }
    }
}
