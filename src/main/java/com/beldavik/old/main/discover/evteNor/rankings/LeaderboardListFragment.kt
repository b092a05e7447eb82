/*
 * Shows the leaderboards for the evteNor id passed in the navigation arguments and opens a
 * leaderboard detail screen when an item is clicked. onViewCreated sets up the recycler view,
 * pushes the argument id into the view model, builds the adapter with a click callback, and then
 * observes the view model's leaderboard resource. Loading, data and error states are shown through
 * the ListScreen holder, which screenHolder reads back from the base class.
 */
package com.beldavik.old.main.discover.evteNor.rankings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenName
import app.data.resource.ResourceStatus
import app.ui.dialog.BaseFragment
import app.ui.screen.FragmentScopedRef
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener.ToolbarMode
import app.ui.branches.BaseScreen
import app.leaderboard.list.args.LeaderboardListFragmentArgs
import app.leaderboard.list.args.LeaderboardViewModel
import app.leaderboard.args.LeaderboardAdapter
import app.leaderboard.args.setItems
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentLeaderboardListBinding
import com.beldavik.old.core.data.local.model.Leaderboard

class LeaderboardListFragment : BaseFragment() {

    private val viewModel: LeaderboardViewModel by viewModels()
    private val binding: FragmentLeaderboardListBinding by viewBinding()
    private var adapter: FragmentScopedRef<LeaderboardAdapter>? = null

    override val config: ScreenName get() = ScreenName.LeaderboardList

    override fun createHolder(view: View): BaseScreen = ListScreen(this, binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenHolder<ListScreen>().recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LeaderboardListFragment.context)
        }

        screenHolder<ListScreen>().setOnRefreshListener {

        }

        val selectedEvteNorId = arguments?.let { LeaderboardListFragmentArgs.fromBundle(it) }?.evteNorId
        // Comparing first avoids writing the same id again, so observers of evteNorId are not
        // notified a second time when the view is recreated with unchanged arguments.
        if (viewModel.evteNorId.value != selectedEvteNorId) {
            viewModel.evteNorId.value = selectedEvteNorId
        }

        // The destructuring takes the leaderboard's first component as leaderboardId.
        val onClick: (Leaderboard, position: Int, viewSizes: Map<View, String>) -> Unit = { (leaderboardId), position, viewSizes ->
            findNavController()?.let { controller ->
                val evteNorId = arguments?.let { LeaderboardListFragmentArgs.fromBundle(it) }?.evteNorId!!
                if (leaderboardId == null) {
                    throw IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.")
                }
                // The bundle keys must match the argument names the detail destination reads.
                val bundle = Bundle()
                bundle.putString("evteNorId", evteNorId)
                bundle.putString("leaderboardId", leaderboardId)
                controller.navigate(R.id.action_leaderboardListFragment_to_leaderboardFragment, bundle, null)
            }
        }

        adapter = FragmentScopedRef(this, LeaderboardAdapter(requireContext(), onClick))

        // The recycler view gets the adapter held inside the scoped reference, not the reference
        // itself.
        screenHolder<ListScreen>().recyclerView.adapter = adapter!!.value

        // Observing with the view lifecycle owner stops updates once the view is destroyed, while
        // the fragment may live on.
        viewModel.leaderboards.observe(viewOwner()) {
            when (it?.status) {
                ResourceStatus.SUCCESS -> {
                    screenHolder<ListScreen>().hideLoading()
                    adapter!!.value!!.setItems(it.data)
                }
                ResourceStatus.LOADING -> {
                    screenHolder<ListScreen>().showLoading()
                }
                ResourceStatus.ERROR -> {
                    screenHolder<ListScreen>().hideLoading()
                    screenHolder<ListScreen>().showError(it.error)
                }
                // A null resource changes nothing on screen.
                null -> {
                }
            }
        }
    }

    /**
     * It is an inner class so it can call the fragment's getString for the title.
     */
    private inner class ListScreen(source: ScreenContext, view: FragmentLeaderboardListBinding) : BaseScreen(source, view) {
        var recyclerView: RecyclerView = view.recyclerViewLeaderBoardList
        override val toolbarType get() = ToolbarMode.BACK
        override val title: String get() = getString(R.string.leaderboard_title_list)
    }

    override fun getLayoutRes() = R.layout.fragment_leaderboard_list

    /**
     * The cast is unchecked, so a wrong type argument fails with ClassCastException where the
     * result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> screenHolder(): T = screen as T
    private fun viewOwner() = viewLifecycleOwner
}
