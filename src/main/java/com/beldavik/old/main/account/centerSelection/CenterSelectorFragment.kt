/*
 * Shows a pageable list of EvteNor items and reacts when one is picked. onCreate puts a paging
 * resource, chosen by the filterByStripe argument, into the view model. The view model's buildings
 * and buildingStatus streams then feed the adapter and the loading indicator, and pull-to-refresh
 * reaches back into that same resource. A selection takes the item's center id, loads its
 * subscription id and passes the result to CenterSelectorObserver. Most steps cast screen to
 * CenterSelectorScreen, the holder built by createHolder.
 */
package com.beldavik.old.main.account.centerSelection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.center.selector.CenterSelectorFragmentArgs
import app.center.selector.CenterSelectorObserver
import app.center.selector.CenterSelectorViewModel
import app.center.selector.SubscriptionIdObserver
import app.common.ScreenName
import app.data.repository.EvteNorPageCallback
import app.data.repository.EvteNorPageFallbackCallback
import app.data.repository.SubscriptionResource
import app.data.resource.ResourceStatus
import app.data.resource.ValueLiveData
import app.network.result.Resource
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.branches.EvteNorAdapter
import app.ui.screen.RecyclerScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.EvteNor

class CenterSelectorFragment : BaseFragment() {

    val args: CenterSelectorFragmentArgs by navArgs()
    internal val centerViewModel: CenterSelectorViewModel by viewModels()
    override val config: ScreenName get() = ScreenName.EvteNorSelector

    /**
     * Adapter of the building list, created on first use
     */
    internal val adapterLazy = lazy {
        EvteNorAdapter(
            requireContext(),
            EvteNorAdapter.LayoutType.SMALL_ARROW,
            onBuildingSelected,
            EvteNorAdapter.NoOpSeeMoreListener
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_simple_list
    }

    override fun createHolder(view: View): BaseScreen {
        return CenterSelectorScreen(this, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Buildings filtered by stripe are paged by 5, all others by 20
        centerViewModel.branchBuildings.value = if (args.filterByStripe) {
            EvteNorPageFallbackCallback(5).resource
        } else {
            EvteNorPageCallback(20).resource
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with the view lifecycle owner ends these subscriptions when the view is
        // destroyed, and each new list also clears the loading state.
        centerViewModel.buildings.observe(lifecycleOwner(), Observer { buildings ->
            adapterLazy.value.submitList(buildings)
            (screen as CenterSelectorScreen).checkEmpty(buildings)
            (screen as CenterSelectorScreen).hideLoading()
        })

        centerViewModel.buildingStatus.observe(lifecycleOwner(), Observer { status ->
            val currentScreen = screen as CenterSelectorScreen
            if (status == ResourceStatus.LOADING) {
                currentScreen.showLoading()
            } else {
                currentScreen.hideLoading()
            }
        })

        (screen as CenterSelectorScreen).onRefreshListener = {
            centerViewModel.branchBuildings.value?.refreshCallback?.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter and layout manager are attached here, which comes before onActivityCreated,
        // so the recycler is ready before the first list arrives.
        super.onViewCreated(view, savedInstanceState)
        (screen as CenterSelectorScreen).recyclerView.adapter = adapterLazy.value
        (screen as CenterSelectorScreen).recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * This will be called when a building has been selected.
     * It loads the subscription id of the building's center and hands
     * the result to [CenterSelectorObserver]
     */
    val onBuildingSelected: (EvteNor, Int, Map<View, String>) -> Unit = { (_, _, centerId), _, _ ->
        val subscriptionIdResult = if (centerId == null) {
            // centerId is the third component of the selected EvteNor. When it is null, no
            // SubscriptionResource is created.
            ValueLiveData<Resource<String>>()
        } else {
            // Forwards the subscription fetch through SubscriptionIdObserver. Each selection
            // builds a new mediator and a new CenterSelectorObserver tied to the view lifecycle,
            // and the position and view-to-name map are ignored.
            MediatorLiveData<Resource<String>>().apply {
                val subIdFetcher = SubscriptionResource(centerId)
                val source = subIdFetcher.result
                addSource(source, SubscriptionIdObserver(this, source))
            }
        }

        subscriptionIdResult.observe(lifecycleOwner(), CenterSelectorObserver(this))
    }

    /**
     * Wrapper class around the view
     */
    inner class CenterSelectorScreen(source: ScreenContext, view: View) :
        RecyclerScreen(source, view) {
        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK
        /**
         * The title is read from the fragment arguments on every access, and the !! throws if the
         * fragment was created without arguments.
         */
        override val title: String
            get() = CenterSelectorFragmentArgs.fromBundle(arguments!!).title
    }

    /**
     * viewLifecycleOwner throws if it is read before the view exists or after it is destroyed, so
     * this must only be used while the view exists.
     */
    private fun lifecycleOwner() = viewLifecycleOwner

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
