/*
 * Shows a bottom-sheet editor for the current user's row on one leaderboard, whose id comes from
 * the navigation arguments and is passed to the view model factory. In onViewCreated the adapter
 * is built and attached, then view-model LiveData fills it with columns, row values and the
 * editable flag, and sets the toolbar title. Saving sends the adapter's changedValues and the
 * loaded user to AppDataHolderLeaderboard.updateLeaderboardRow, and EditStateObserver watches the
 * result. The adapter must be created in onViewCreated before any save click, because it is
 * lateinit.
 */
package com.beldavik.old.main.discover.evteNor.rankings.leaderboard_row_edit






import app.leaderboard.row.edit.args.EditStateObserver
import app.leaderboard.row.edit.args.LeaderboardRowEditListAdapter
import app.leaderboard.row.edit.args.LeaderboardRowEditViewModelFactory
import app.leaderboard.row.edit.args.LeaderboardRowEditViewModel
import app.leaderboard.row.edit.args.LeaderboardRowEditFragmentArgs
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentLeaderboardRowEditBinding
import app.common.ScreenName
import app.data.repository.AppDataHolderLeaderboard
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ToolbarListener
import by.kirich1409.viewbindingdelegate.viewBinding

class LeaderboardRowEditFragment : BaseFragment() {

    private val args by navArgs<LeaderboardRowEditFragmentArgs>()

    private val viewModel: LeaderboardRowEditViewModel by viewModels {
        // The args are read only when the view model is first accessed, which happens in
        // onViewCreated.
        LeaderboardRowEditViewModelFactory(args.leaderboardId)
    }

    private val binding: FragmentLeaderboardRowEditBinding by viewBinding(
        FragmentLeaderboardRowEditBinding::bind
    )

    /**
     * Assigned in onViewCreated; onOptionsItemSelected reads it, so it throws if a save arrives
     * before that.
     */
    lateinit var leaderboardRowEditAdapter: LeaderboardRowEditListAdapter

    /**
     * The view argument is ignored and the binding is used instead; getItem relies on this holder
     * being the screen.
     */
    override fun createHolder(view: View) =
        EditContent(this, binding)

    inner class EditContent(
        source: LeaderboardRowEditFragment,
        view: FragmentLeaderboardRowEditBinding
    ): BaseScreen(source, view.root) {

        override val toolbarType: ToolbarListener.ToolbarMode get() {
            return ToolbarListener.ToolbarMode.CLOSE
        }

        // Left empty here because the initials observer fills in the toolbar title later.
        override val title: String get() {
            return ""
        }

        val recyclerView = view.recyclerViewLeaderboardEdit

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first so that repeated calls do not add duplicate items.
        menu.clear()
        inflater.inflate(R.menu.leaderboard_row_edit_menu, menu);

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_save -> {
                val list = leaderboardRowEditAdapter.changedValues
                val user = viewModel.user.value?.data

                // With no user loaded, saving does nothing but still consumes the click; a null
                // result from the update is not observed.
                if (user != null) {
                    AppDataHolderLeaderboard.updateLeaderboardRow(viewModel.leaderboardId, list, user)
                        ?.observe(getObserverLifecycleOwner(), EditStateObserver(this))
                }

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        // The dialog must contain the design_bottom_sheet view. The sheet opens fully expanded,
        // with a peek height of zero, so dragging it down hides it instead of stopping at a peek.
        val bottomSheet: FrameLayout? = dialog?.findViewById(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<View?>(bottomSheet!!)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.isHideable = true
        behavior.setPeekHeight(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        // The sheet's own toolbar carries the menu (the activity has no action bar).
        getItem().toolbar?.inflateMenu(R.menu.leaderboard_row_edit_menu)
        // Toolbar clicks go through onOptionsItemSelected, so both menus share the save handling.
        getItem().toolbar?.setOnMenuItemClickListener { onOptionsItemSelected(it) }

        // Whatever the callback's three arguments are, it only shows the not-allowed message.
        leaderboardRowEditAdapter = LeaderboardRowEditListAdapter(requireContext()) { _, _, _ ->
            getItem().showSnackbar(R.string.leaderboard_edit_not_allowed, -1)
        }

        getItem().recyclerView.adapter = leaderboardRowEditAdapter

        viewModel.initials.observe(getObserverLifecycleOwner()) {
            getItem().toolbar?.title = it
        }

        viewModel.canAddRow.observe(getObserverLifecycleOwner()) { editable ->
            leaderboardRowEditAdapter.editable = editable
            // The editable flag affects every row, so the whole list is redrawn.
            leaderboardRowEditAdapter.notifyDataSetChanged()
        }

        viewModel.columns.observe(getObserverLifecycleOwner()) { columns ->
            leaderboardRowEditAdapter.setColumns(columns)
        }

        viewModel.userLeaderboardRow.observe(getObserverLifecycleOwner()) { row ->
            if (row != null) {
                // A row with null values becomes an empty insertion-ordered map. Both adapter
                // fields then hold this same map object.
                val values = row.values ?: linkedMapOf()
                leaderboardRowEditAdapter.displayedValues = values
                leaderboardRowEditAdapter.changedValues = values
                leaderboardRowEditAdapter.notifyDataSetChanged()
            }
        }
    }

    override val config: ScreenName get() {
        return ScreenName.Leaderboard
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_leaderboard_row_edit
    }

    fun getItem() = screen as EditContent
    /**
     * Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
     */
    private fun getObserverLifecycleOwner() = viewLifecycleOwner

    /** The row is saved: the sheet closes, back to the board. */
    fun finishEditing() = dismiss()
}
