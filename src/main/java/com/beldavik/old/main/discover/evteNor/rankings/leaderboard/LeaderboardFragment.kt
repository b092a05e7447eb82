/*
 * Shows a leaderboard screen whose name, columns, sorted rows and selected column all come from
 * the view model as LiveData. onViewCreated wires the toolbar menu, the RecyclerView and every
 * observer, then writes the navigation arguments into the view model's inputs. The sort item
 * builds a popup from the cached columns and hands the chosen name back to the view model. The
 * edit item navigates to the row editor with the same two ids. The inner holder owns the list view
 * and the header controller.
 */
package com.beldavik.old.main.discover.evteNor.rankings.leaderboard

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenName
import app.data.resource.ResourceStatus as Status
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ToolbarListener
import app.leaderboard.args.LeaderboardFragmentArgs
import app.leaderboard.args.LeaderboardHeaderHolder
import app.leaderboard.args.LeaderboardSortViewModel
import app.leaderboard.row.edit.args.LeaderboardRowListAdapter
import app.leaderboard.args.setItems
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentLeaderboardBinding
import com.beldavik.databinding.LayoutLeaderboardHeaderBinding
import com.beldavik.old.core.data.local.model.LeaderboardColumn

class LeaderboardFragment : BaseFragment() {
    private val viewModel: LeaderboardSortViewModel by viewModels()

    override val config: ScreenName = ScreenName.Leaderboard
    override fun getLayoutRes(): Int = R.layout.fragment_leaderboard
    //MARK: - Views

    private val binding: FragmentLeaderboardBinding by viewBinding(FragmentLeaderboardBinding::bind)
    override fun createHolder(view: View): BaseScreen = LeaderboardHolder(this, binding)
    /**
     * These extensions cast the generic screen to LeaderboardHolder, so they rely on createHolder
     * returning that type and would throw ClassCastException for any other screen.
     */
    private val BaseScreen.recyclerView get() = (this as LeaderboardHolder).recyclerView
    private val BaseScreen.headerController get() = (this as LeaderboardHolder).headerController


    //MARK: - Private
    private lateinit var leaderboardRowAdapter: LeaderboardRowListAdapter
    /**
     * Holds the latest columns from the view model for the sort popup; it starts empty, so the
     * popup lists nothing until columns arrive.
     */
    private var columns: List<LeaderboardColumn>? = mutableListOf()

    //MARK: - Lifecycle

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops the items from being added twice when the menu is recreated.
        menu.clear()
        inflater.inflate(R.menu.leaderboard_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_sort -> {
                val popup = PopupMenu(requireContext(), requireView().findViewById(R.id.action_sort))
                popup.menu.clear()
                columns?.forEach {
                    // Each entry's title is a column name, and the click handler matches on the
                    // title; if two columns share a name, the first one wins.
                    popup.menu.add(it?.name)
                }
                popup.setOnMenuItemClickListener {
                    val column = columns?.firstOrNull { c -> c?.name == it.title }
                    if (column != null) {
                        // Only the column's name goes back to the view model; the screen changes
                        // only through the observers registered in onViewCreated.
                        viewModel.selectedSortName.value = column.name
                    }
                    // Returning false marks the click as not consumed by this listener.
                    false
                }
                popup.show()
                true
            }
            R.id.action_edit -> {
                navController?.let { controller ->
                    val leaderboardId = LeaderboardFragmentArgs.fromBundle(requireArguments()).leaderboardId
                    val evteNorId = LeaderboardFragmentArgs.fromBundle(requireArguments()).evteNorId
                    // requireNotNull throws IllegalArgumentException with this message if either
                    // id is missing, so no navigation happens.
                    requireNotNull(leaderboardId) { "Argument \"leaderboardId\" is marked as non-null but was passed a null value." }
                    requireNotNull(evteNorId) { "Argument \"evteNorId\" is marked as non-null but was passed a null value." }
                    val bundle = Bundle()
                    bundle.putString("leaderboardId", leaderboardId)
                    bundle.putString("evteNorId", evteNorId)
                    controller.navigate(
                        R.id.action_leaderboardFragment_to_leaderboardRowEditFragment,
                        bundle,
                        null
                    )
                }
                // Returns true even when navController is null, so the item counts as handled
                // without navigating.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The screen's own toolbar carries the menu (the activity has no action bar).
        screen.toolbar?.inflateMenu(R.menu.leaderboard_menu)
        // Toolbar clicks go through the same handler as the options menu, so both paths share the
        // sort and edit logic.
        screen.toolbar?.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        // The edit item is visible only when canAddRow is true; false or null hides it.
        viewModel.canAddRow.observe(viewLifecycleOwner) { screen.toolbar?.menu?.findItem(R.id.action_edit)?.isVisible = it == true }

        screen.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The lateinit adapter must be assigned here, before the observers below can fire and use
        // it.
        leaderboardRowAdapter = LeaderboardRowListAdapter(requireContext(), null)
        screen.recyclerView.adapter = leaderboardRowAdapter

        viewModel.leaderboardName.observe(viewLifecycleOwner) {
            screen.toolbar?.title = it
        }
        viewModel.columns.observe(viewLifecycleOwner) {
            columns = it
        }
        viewModel.sortedRowsState.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    screen.hideLoading()

                    val data = it.data as LeaderboardSortViewModel.SortedRows?

                    // The first three rows go to the header, the rest to the list
                    screen.headerController.bindRows(data?.rows?.take(3), data?.sortBy)

                    // With 10 rows, rows 0 to 2 go to the header and drop(3) leaves 7 for the
                    // adapter. With 2 rows, the header gets both and the list gets an empty list.
                    leaderboardRowAdapter.apply {
                        column = data?.sortBy
                        setItems(data?.rows?.drop(3))
                    }
                    // The selectedColumn observer also sets this subtitle, so whichever observer
                    // fires last decides the text shown.
                    screen.toolbar?.subtitle = data?.sortBy?.name
                }
                Status.ERROR -> {
                    screen.hideLoading()
                    screen.showError(it?.error)
                }
                Status.LOADING -> {
                    screen.showLoading()
                }
                // A null status means no state has arrived yet, so it is shown the same way as
                // loading.
                null -> {
                    screen.showLoading()
                }
            }
        }
        viewModel.selectedColumn.observe(viewLifecycleOwner) {
            screen.toolbar?.subtitle = it.name
            leaderboardRowAdapter.column = it
            // notifyDataSetChanged rebinds every visible row so it shows the new column's values;
            // the item list itself is not replaced here.
            leaderboardRowAdapter.notifyDataSetChanged()

        }
        // This runs after every observer is registered: evteNorId feeds sortInput, and
        // leaderboardId feeds the view model's leaderboardId.
        viewModel.sortInput.value = LeaderboardFragmentArgs.fromBundle(requireArguments()).evteNorId
        viewModel.leaderboardId.value = LeaderboardFragmentArgs.fromBundle(requireArguments()).leaderboardId
    }

    //MARK: - Holder

    inner class LeaderboardHolder(source: LeaderboardFragment, view: FragmentLeaderboardBinding) : BaseScreen(source, view) {
        /**
         * The back-arrow toolbar starts with an empty title; the real title comes from the
         * leaderboardName observer.
         */
        override val toolbarType get() = ToolbarListener.ToolbarMode.BACK
        override val title: String get() = ""
        var headerBinding: LayoutLeaderboardHeaderBinding = view.layoutLeaderboardHeaderLeaderboard
        var recyclerView: RecyclerView = view.viewPagerLeaderboard

        /**
         * Built from the included header layout, this controller receives the top three rows from
         * the sortedRowsState observer.
         */
        val headerController = LeaderboardHeaderHolder(source, headerBinding)

    }
}
