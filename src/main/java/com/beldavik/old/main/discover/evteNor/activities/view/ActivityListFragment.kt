/*
 * Lists the items of a resource named by the navigation arguments, which also build the view
 * model. Tapping a group reopens this same screen for that group, while tapping any other item
 * opens the activity screen; both carry the branch id along. The view model drives the title, the
 * list with its loading and error states, and whether the schedule button and its tutorial appear.
 * Pull-to-refresh reloads by re-posting the current resource id. The schedule button opens the
 * schedule screen for the branch and passes the group id when this screen shows a group.
 */
package com.beldavik.old.main.discover.evteNor.activities.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentActivityListBinding
import app.groups.viewmodel.GroupsViewModel
import app.groups.viewmodel.GroupsViewModelFactory
import app.activitylist.nav.ActivityAdapter
import app.activitylist.nav.ActivityListFragmentArgs
import app.activitylist.nav.ActionActivityListFragmentToActivityFragment
import app.common.ScreenName
import app.common.TutorialHelper
import app.feed.model.FeedItem2
import app.data.resource.ResourceStatus as Status
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.screen.ToolbarListener.ToolbarMode
import by.kirich1409.viewbindingdelegate.viewBinding

class ActivityListFragment : BaseFragment() {

    private lateinit var adapter: ActivityAdapter
    private val binding by viewBinding<FragmentActivityListBinding>()
    /**
     * The factory takes the resource id and type from the navigation arguments, so the view model
     * is bound to the resource this screen was opened for.
     */
    private val viewModel: GroupsViewModel by viewModels { GroupsViewModelFactory(getNavArgs().resourceId, getNavArgs().resourceType) }


    override fun createHolder(view: View) = ActivityListViewHolder(this, binding)
    @JvmName("observerOwner") private fun getLifecycleOwner() = lifecycleOwner
    override val config: ScreenName get() {
        return ScreenName.ActivityList
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_activity_list
    }

    private fun getNavArgs() = ActivityListFragmentArgs.fromBundle(requireArguments())


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ActivityAdapter(requireContext()) { item, _, _ ->
            navController?.let { navController ->
                val resourceId = item.key
                val evteNorId = getNavArgs().evteNorId

                // A group is opened by navigating from this screen to itself with a fresh argument
                // bundle that names the group as the resource; both ids must be present, or the
                // click throws.
                if (item.type == FeedItem2.FeedItemType.ACTIVITY_GROUP) {
                    if (resourceId == null) {
                        throw IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.")
                    }
                    if (evteNorId == null) {
                        throw IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.")
                    }
                    val args = Bundle()
                    args.putString("resourceId", resourceId)
                    args.putString("resourceType", "ActivityGroup")
                    args.putString("evteNorId", evteNorId)
                    navController.navigate(R.id.action_activityListFragment_self, args, null)
                } else {
                    // Items of any other type open the activity screen with the item key and
                    // branch id passed as they are.
                    navController.navigate(
                        ActionActivityListFragmentToActivityFragment(
                            resourceId, evteNorId, null, null
                        )
                    )
                }
            }
        }
        (screen as ActivityListViewHolder).recyclerView.adapter = adapter
        (screen as ActivityListViewHolder).recyclerView.itemAnimator = DefaultItemAnimator()

        viewModel.name.observe(getLifecycleOwner(), {
            if (it.data != null) {
                (screen as ActivityListViewHolder).setTitle(it.data)
            }
        })

        // The value itself is not used here
        viewModel.hasDescription.observe(getLifecycleOwner(), Observer<Boolean> { })

        // The schedule button is shown only when the resource is a branch; in that case the
        // tutorial pointing at the button is also shown while TutorialHelper still allows it.
        viewModel.isEvteNor.observe(getLifecycleOwner(), {
            (screen as ActivityListViewHolder).fab.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                // Show the schedule tutorial if it is still enabled
                val showTutorial = TutorialHelper.shouldShow(TutorialHelper.TutorialPlace.TUTORIAL_SCHEDULE, true)
                if (showTutorial) {
                    // activity!! throws if the fragment is no longer attached when the value
                    // arrives.
                    val hostActivity = activity!!
                    val target = TapTarget.forView(
                        (screen as ActivityListViewHolder).fab,
                        getString(R.string.onboarding_book_schedule_title),
                        getString(R.string.onboarding_book_schedule_subtitle)
                    )
                    TutorialHelper.styleTapTarget(target, 144)
                    TapTargetView.showFor(hostActivity, target, null)
                }
            }
        })

        viewModel.result.observe(getLifecycleOwner(), {
            // A null result or status falls through to the empty branch and leaves the screen as
            // it is.
            when (it?.status) {
                Status.SUCCESS -> {
                    (screen as ActivityListViewHolder).hideLoading()
                    adapter.submitList(it.data)
                }
                Status.ERROR -> {
                    (screen as ActivityListViewHolder).hideLoading()
                    (screen as ActivityListViewHolder).showError(it.error)
                }
                Status.LOADING -> {
                    (screen as ActivityListViewHolder).showLoading()
                }
                else -> {}
            }
        })

        (screen as ActivityListViewHolder).setOnRefreshListener {
            // Assigning the current value again makes LiveData dispatch it anew, so anything
            // derived from resourceId reloads without the id changing.
            viewModel.resourceId.value = viewModel.resourceId.value
        }
    }

    inner class ActivityListViewHolder(source: ScreenContext, view: FragmentActivityListBinding) : BaseScreen(source, view.root) {

        val recyclerView = view.recyclerViewActivity
        val fab = view.floatingActionButtonActivityGroupSchedule

        override val title: String get() = ""
        override val toolbarType: ToolbarMode get() {
            return ToolbarListener.ToolbarMode.BACK
        }

        init {
            fab.setOnClickListener {
                navController?.let { nav ->
                    val activityGroupId = if ("ActivityGroup" == getNavArgs().resourceType) getNavArgs().resourceId else null
                    val evteNorId = getNavArgs().evteNorId
                    // The branch id is required here; a null value throws before navigating.
                    if (evteNorId == null) {
                        throw IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.")
                    }
                    val args = Bundle()
                    args.putString("activityGroupId", activityGroupId)
                    args.putString("evteNorId", evteNorId)
                    nav.navigate(R.id.action_activityListFragment_to_scheduleFragment, args, null)
                }
            }
        }
    }



}
