/*
 * Shows one activity's schedule as a tabbed pager with one page per day. onCreate copies the
 * navigation arguments into the view model and builds the pager adapter, whose ticket clicks
 * navigate to the admission screen. onFragmentViewCreated attaches that adapter and observes the
 * view model: the activity sets the toolbar title, the date list fills the adapter and rebuilds
 * every tab with its own per-day ticket query, the favorite flag drives the menu icon, and the
 * selected index moves the pager. The adapter is lateinit, so onCreate must run before
 * onFragmentViewCreated.
 */
package com.beldavik.old.main.discover.evteNor.activities.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentActivityBinding
import com.beldavik.databinding.RowActivityDaysBinding
import com.beldavik.old.core.data.local.model.Activity
import app.activity.args.ActivityDayPagerAdapter
import app.activity.args.ActivityFragmentArgs
import app.activity.args.ActivityViewModel
import app.activity.args.TicketVisibilityObserver
import app.common.getBranchTimeZone
import app.common.hourMinuteFormat
import app.common.isoDateTimeFormat
import app.common.ScreenName
import app.cache.model.ResourceEntity
import app.data.repository.ActivityRepository
import app.data.repository.AdmissionTicketSource
import app.data.resource.ResourceStatus
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.navigation.graph.admission.getAdmissionDirections
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class ActivityFragment : BaseFragment() {

    private val binding: FragmentActivityBinding by viewBinding()

    override val config: ScreenName = ScreenName.AdmissionList
    override fun getLayoutRes(): Int = R.layout.fragment_activity
    /**
     * Parsed again from requireArguments() on every read, which throws if the fragment has no
     * arguments bundle.
     */
    val args: ActivityFragmentArgs
        get() = ActivityFragmentArgs.fromBundle(requireArguments())
    val viewModel: ActivityViewModel by viewModels()
    lateinit var pagerAdapter: ActivityDayPagerAdapter

    inner class ActivityViewHolder(
        source: ScreenContext,
        view: FragmentActivityBinding
    ) : BaseScreen(source, view.root) {

        val tabLayout = view.tabLayoutActivity
        val viewPager = view.viewpagerActivity

        init {
            tabLayout.setupWithViewPager(viewPager)
            viewPager.offscreenPageLimit = 0
        }

        override val toolbarType get() = ToolbarListener.ToolbarMode.BACK

        // Hides the day tabs when there are no activity days to show
        override fun setEmptyVisibility(empty: Boolean?) {
            super.setEmptyVisibility(empty)
            // Only an explicit true hides the tabs; null counts as not empty and leaves them
            // visible.
            if (empty == true) {
                (this@ActivityFragment.screen as ActivityViewHolder).tabLayout.visibility = View.GONE
            } else {
                (this@ActivityFragment.screen as ActivityViewHolder).tabLayout.visibility = View.VISIBLE
            }
        }

        override val title: String get() = ""
    }

    /**
     * Keeps every per-day ticket query so its observers can be detached when a new date list
     * arrives; otherwise each emission would add another set of observers to the tabs.
     */
    private val dayTicketLiveData = mutableListOf<LiveData<*>>()

    /**
     * Both stay null until their source exists: the menu item comes from onCreateOptionsMenu and
     * the flag from activityResult. updateFavoriteIcon does nothing until both are set, so either
     * order of arrival works.
     */
    var favoriteItem: MenuItem? = null
    var isFavorite: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val evteNorId = args.evteNorId
        val activityId = args.activityId
        val selectedDate = args.selectedDate
        // These are written before onFragmentViewCreated registers any observer, so the view model
        // has all three values when observation starts.
        viewModel.selectedDate.value = selectedDate
        viewModel.evteNorId.value = evteNorId
        viewModel.activityId.value = activityId
        // The click callback ignores position and view and passes only the ticket's evteNorId and
        // phantom id. If navController is null, the click does nothing.
        pagerAdapter =
            ActivityDayPagerAdapter(childFragmentManager, activity = requireActivity(), evteNorId = evteNorId, activityId = activityId, clickedListener = { ticket, position, view ->
                navController?.navigate(
                    getAdmissionDirections(
                        ticket.evteNorId,
                        ticket.getPhantomId(),
                        null

                    )
                )
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items already in the menu, so this screen shows only
        // activity_menu.
        menu.clear()
        inflater.inflate(R.menu.activity_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.findItem(R.id.action_favorite)
        favoriteItem = item
        // Covers the case where activityResult emitted before the menu existed.
        updateFavoriteIcon()
    }

    fun updateFavoriteIcon() {
        favoriteItem?.let { item ->
            isFavorite?.let { isFollowed ->
                item.isChecked = isFollowed
                item.setIcon(if (isFollowed) R.drawable.ic2_outline_favorite_24 else R.drawable.ic2_outline_favorite_border_24)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_favorite -> {

                // The new state is the opposite of the current checkmark. The item is not toggled
                // here; its check and icon change only when activityResult emits again.
                val checked = item.isChecked.not()
                // The !! throws if the ids are unset; onCreate always sets them from the
                // arguments.
                val resId = viewModel.activityId.value!!
                val branchId = viewModel.evteNorId.value!!
                val resourceEntity = ResourceEntity(resId, "Activity", branchId)
                val dao = ActivityRepository.database.userFavoriteDao()
                if (checked) {
                    // subscribe
                    dao.insert(resourceEntity)
                } else {
                    // unsubscribe
                    dao.delete(resourceEntity)
                }
                // Returning true consumes the click, so the superclass never sees the favorite
                // item.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the favorite item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun createHolder(view: View): BaseScreen {
        return ActivityViewHolder(this, binding)
    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        val holder = (screen as ActivityViewHolder)

        holder.viewPager.adapter = pagerAdapter

        viewModel.activity.observe(lifecycleOwner, {
            // The title changes only when data is present; toolbar!! throws if the holder has no
            // toolbar.
            if (it?.data != null) (screen as ActivityViewHolder).toolbar!!.title = (it.data as Activity).title
        })

        viewModel.tickets.observe(lifecycleOwner, Observer { result ->
            if ((result != null) && (result.status == ResourceStatus.SUCCESS)) {
                val viewHolder = (screen as ActivityViewHolder)
                val dates = result.data!!
                if (dates.isEmpty()) {
                    viewHolder.setEmptyVisibility(true)
                } else {
                    viewHolder.setEmptyVisibility(false)

                    pagerAdapter.dates.clear()
                    pagerAdapter.dates.addAll(dates)
                    // The adapter is notified before getTabAt, because TabLayout rebuilds its tabs
                    // from the adapter after the change, so a tab exists for each index below.
                    pagerAdapter.notifyDataSetChanged()

                    // Old day queries are detached and dropped before new ones are added, so one
                    // query stays per tab.
                    dayTicketLiveData.forEach { it.removeObservers(viewHolder.lifecycleOwner) }
                    dayTicketLiveData.clear()

                    dates.forEachIndexed { index: Int, localDate: LocalDate ->
                        val tab = viewHolder.tabLayout.getTabAt(index)
                        // tab.parent is the view the row is inflated against. If the tab is null,
                        // customView is null and setCustomView is skipped through the safe call.
                        val customView = tab?.parent?.let { tabs ->
                            val binding = RowActivityDaysBinding.bind(LayoutInflater.from(pagerAdapter.context).inflate(R.layout.row_activity_days, tabs, false))
                            // "dd" pads the day to two digits, e.g. the 5th prints "05". The
                            // weekday and month below have periods removed, so a short form such
                            // as "mar." shows as "mar".
                            binding.textViewRowActivityDaysDay.text = DateTimeFormat.forPattern("dd").withLocale(Locale.getDefault()).print(pagerAdapter.dates[index])
                            binding.textViewRowActivityDaysWeek.text = DateTimeFormat.forPattern("EEE").withLocale(Locale.getDefault()).print(pagerAdapter.dates[index]).replace(".", "")
                            binding.textViewRowActivityDaysMonth.text = DateTimeFormat.forPattern("MMM").withLocale(Locale.getDefault()).print(pagerAdapter.dates[index]).replace(".", "")
                            return@let binding.root
                        }
                        tab?.setCustomView(customView)

                        // Read inside the loop; !! throws if either id is unset.
                        val branchId = viewModel.evteNorId.value!!
                        val classId = viewModel.activityId.value!!

                        val zoneId = getBranchTimeZone(branchId)
                        // The day runs from its start up to the next day's start, for example day
                        // D maps to [D 00:00, D+1 00:00). Midnight is taken in the branch's zone
                        // and the instant is then written in the branch's zone.
                        val from: String = isoDateTimeFormat().withZone(zoneId).print(localDate.toDateTimeAtStartOfDay(zoneId))
                        val until: String = isoDateTimeFormat().withZone(zoneId).print(localDate.plusDays(1).toDateTimeAtStartOfDay(zoneId))

                        val patronizedActivityDao = AdmissionTicketSource.database.ticketDao()
                        // Each date gets its own live query bounded by the from and until strings
                        // above, e.g. day D covers D 00:00 up to D+1 00:00.
                        val patronizedLiveData = patronizedActivityDao.observeForUser(classId, from, until)
                        dayTicketLiveData.add(patronizedLiveData)
                        // The observer is tied to this index's tab, so each day's result affects
                        // only its own tab.
                        patronizedLiveData.observe(viewHolder.lifecycleOwner, TicketVisibilityObserver(tab))
                    }
                }
            }
        })

        viewModel.activityResult.observe(lifecycleOwner, {
            // A null flag leaves the icon unchanged, because updateFavoriteIcon needs a non-null
            // value.
            isFavorite = it
            updateFavoriteIcon()
        })

        viewModel.selectedIndex.observe(lifecycleOwner, {
            // A null index shows the unavailable-date snackbar; any other index scrolls the pager
            // to that page with animation.
            if (it == null) {
                (screen as ActivityViewHolder).showSnackbar(R.string.schedule_unavailable_date_warning, 0)
            } else (screen as ActivityViewHolder).viewPager.setCurrentItem(it, true)

        })


    }
}
