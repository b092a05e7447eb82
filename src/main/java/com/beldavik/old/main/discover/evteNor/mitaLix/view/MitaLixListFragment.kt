/*
 * Shows the MitaLix stories of one evteNor as a paged list in a RecyclerView. onActivityCreated
 * passes the navigation argument to the view model and installs an adapter whose clicks open the
 * detail screen. It also connects pull-to-refresh to the current listing and observes the view
 * model's paged data and its load status. The screen object comes from createHolder and is cast
 * back to MitaLixListScreen wherever it is used.
 */
package com.beldavik.old.main.discover.evteNor.mitaLix.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import app.common.ScreenName
import app.data.resource.ResourceStatus
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.RecyclerScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.discover.mitalix.MitaLixListViewModel
import app.mitalix.adapter.MitaLixAdapter
import app.mitalix.adapter.MitaLixListFragmentArgs
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.MitaLix

class MitaLixListFragment : BaseFragment() {
    /**
     * The navigation arguments provide evteNorId for loading and navigating, and the toolbar
     * title.
     */
    private val navArgs: MitaLixListFragmentArgs by navArgs()
    override fun getLayoutRes(): Int = R.layout.fragment_simple_list

    /**
     * onActivityCreated casts screen to MitaLixListScreen, so that cast depends on this method
     * returning that type.
     */
    override fun createHolder(view: View): BaseScreen {
        return MitaLixListScreen(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val evteNorId = navArgs.evteNorId
        // Writing the same value again would still notify observers. The guard keeps a recreated
        // fragment from re-triggering a load for an unchanged id.
        if (mitaLixViewModel.evteNorId.value != evteNorId) {
            mitaLixViewModel.evteNorId.value = evteNorId
        }

        // The lambda takes the clicked story's first component as mitaLixId. The bundle keys
        // must match the detail destination's argument names.
        val adapter = MitaLixAdapter(requireActivity()) { (mitaLixId), _, _ ->
            val controller = navController
            // Without a navController the click is ignored.
            if (controller != null) {
                val currentEvteNorId = navArgs.evteNorId
                if (mitaLixId == null) {
                    throw IllegalArgumentException("Argument \"mitaLixId\" is marked as non-null but was passed a null value.")
                }
                val bundle = Bundle()
                bundle.putString("mitaLixId", mitaLixId)
                bundle.putString("evteNorId", currentEvteNorId)
                controller.navigate(R.id.action_mitaLixListFragment_to_mitaLixFragment, bundle, null)
            }
        }
        (screen as MitaLixListScreen).recyclerView.adapter = adapter

        (screen as MitaLixListScreen).setOnRefreshListener {
            // Pull-to-refresh does nothing if the listing has no value yet or has no
            // refreshCallback.
            this.mitaLixViewModel.listing.value?.refreshCallback?.refresh()
        }

        mitaLixViewModel.data.observe(
            lifecycleOwner,
            PagedListObserver(
                adapter
            )
        )

        mitaLixViewModel.status.observe(lifecycleOwner, object : Observer<ResourceStatus> {
            override fun onChanged(it: ResourceStatus) {
                // Every status other than LOADING hides the indicator, errors included.
                if (it == ResourceStatus.LOADING) {
                    (screen as MitaLixListScreen).showLoading()
                } else {
                    (screen as MitaLixListScreen).hideLoading()
                }
            }
        })
    }

    /**
     * The view model is scoped to this fragment and created lazily on first access.
     */
    private val mitaLixViewModel: MitaLixListViewModel by viewModels()

    override val config: ScreenName get() {
        return ScreenName.MitaLixList
    }

    private class PagedListObserver(
        private val adapter: MitaLixAdapter
    ) : Observer<PagedList<MitaLix>> {
        override fun onChanged(it: PagedList<MitaLix>) {
            adapter.submitList(it)
        }
    }

    private inner class MitaLixListScreen(
        screenContext: ScreenContext,
        view: View
    ) : RecyclerScreen(screenContext, view) {

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK

        /**
         * A missing title argument shows an empty toolbar title.
         */
        override val title: String
            get() = navArgs.title ?: ""

        init {

            // getDimension returns pixels as a float, and toInt truncates it, so 4.5 becomes 4 on
            // each side.
            val padding = context.resources.getDimension(R.dimen.margin_one_quarters).toInt()
            recyclerView.setPadding(padding, padding, padding, padding)
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
