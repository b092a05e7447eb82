/*
 * Shows the buildings of one center in a refreshable list and opens a building's screen when an
 * item is tapped. The center id comes from the navigation arguments and is written into the
 * activity-scoped CenterDetailViewModel through centerIdInput. The view model's branchBuildings
 * stream then drives the list and its loading and error states, and its center stream sets the
 * toolbar title.
 */
package com.beldavik.old.main.discover.evteNor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.branch.building.args.CenterEvteNorListFragmentArgs
import app.mitalix.viewmodel.CenterDetailViewModel
import app.common.ScreenName
import app.data.resource.ResourceStatus
import app.discover.adapter.CenterListAdapter
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.RecyclerScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import com.beldavik.apilates.R

class CenterEvteNorListFragment : BaseFragment() {

    /**
     * Scoped to the activity, so its inputs and data outlive this fragment and are shared with
     * other screens of that activity.
     */
    private val viewModel by activityViewModels<CenterDetailViewModel>()

    override fun getLayoutRes(): Int = R.layout.fragment_simple_list

    override fun createHolder(view: View): BaseScreen {
        return EvteNorListHolder(this, view)
    }

    override val config: ScreenName get() = ScreenName.EvteNorList

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The first component of the tapped item is used as the building id; the other two click
        // arguments are ignored.
        val adapter = CenterListAdapter(requireActivity(), CenterListAdapter.LayoutType.LARGE) { (evteNorId), _, _ ->
            navController?.let { controller ->
                val arguments = HashMap<String, Any>()
                // A null id throws here rather than navigating without the required argument.
                if (evteNorId == null) {
                    throw IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.")
                }
                arguments["evteNorId"] = evteNorId
                val bundle = Bundle()
                if (arguments.containsKey("evteNorId")) {
                    bundle.putString("evteNorId", arguments["evteNorId"] as String?)
                }
                // Nothing happens when navController is null.
                controller.navigate(R.id.action_discoverySeeMoreFragment_to_evteNorFragment, bundle, null)
            }
        }
        (screen as RecyclerScreen).recyclerView.adapter = adapter
        (screen as RecyclerScreen).recyclerView.setPadding(
            resources.getDimension(R.dimen.margin_one_quarters).toInt(),
            resources.getDimension(R.dimen.margin_one_quarters).toInt(),
            resources.getDimension(R.dimen.margin_one_quarters).toInt(),
            resources.getDimension(R.dimen.margin_one_quarters).toInt()
        )
        // Setting the current value again still notifies centerIdInput's observers, because
        // LiveData dispatches every set, so a pull-to-refresh re-emits the same center id.
        screen.setOnRefreshListener {
            viewModel.centerIdInput.value = viewModel.centerIdInput.value
        }

        // A null result is ignored, and only SUCCESS replaces the list contents.
        viewModel.branchBuildings.observe(viewLifecycleOwner) { result ->
            result?.apply {
                when (status) {
                    ResourceStatus.SUCCESS -> {
                        screen.hideLoading()
                        adapter.submitList(data)
                    }
                    ResourceStatus.ERROR -> {
                        screen.hideLoading()
                        screen.showError(error)
                    }
                    ResourceStatus.LOADING -> screen.showLoading()
                }
            }
        }

        // Until the center loads, the holder's empty title stays in place.
        viewModel.center.observe(viewLifecycleOwner) { result ->
            result?.data?.let {
                screen.setTitle(it.getTitle())
            }
        }

        val centerId = CenterEvteNorListFragmentArgs.fromBundle(requireArguments()).centerId
        // The id is written only when it differs, so reopening the screen for the center the
        // shared view model already holds does not emit the id again.
        if (viewModel.centerIdInput.value != centerId) {
            viewModel.centerIdInput.value = centerId
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    inner class EvteNorListHolder(source: ScreenContext, view: View) : RecyclerScreen(source, view) {

        override val title: String
            get() = ""

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK
    }
}
