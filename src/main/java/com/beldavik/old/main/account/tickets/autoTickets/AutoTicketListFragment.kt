/*
 * Shows the paged list of automatic tickets for one subscription, with pull-to-refresh, loading,
 * empty and error states. The list data comes from an activity-scoped AutoTicketsViewModel, so
 * other fragments in the same activity share it and it outlives this fragment's view. createHolder
 * builds the AutoTicketListView screen before onFragmentViewCreated runs. onFragmentViewCreated
 * then attaches the adapter, wires the view-model observers and finally sets the subscription id
 * that drives the query. Tapping a ticket loads its activity and hands the mapped result to
 * TicketCancelObserver.
 */
package com.beldavik.old.main.account.tickets.autoTickets

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.util.Transformations
import app.common.ScreenName
import app.data.repository.ActivityAutopurchaseMapper
import app.data.repository.ActivityRepository
import app.data.resource.ResourceStatus
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.RecyclerScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.account.autotickets.ui.AutoTicketAdapter
import app.account.autotickets.ui.AutoTicketListFragmentArgs
import app.account.autotickets.ui.AutoTicketsViewModel
import app.account.autotickets.ui.TicketCancelObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentSimpleListBinding

class AutoTicketListFragment : BaseFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_simple_list
    override fun createHolder(view: View): BaseScreen = AutoTicketListView(this, view)
    override val config: ScreenName get() = ScreenName.AutoTicketList

    private val binding: FragmentSimpleListBinding by viewBinding()

    /**
     * Scoped to the activity, so its LiveData values survive leaving and re-entering this screen.
     */
    internal val viewModel by activityViewModels<AutoTicketsViewModel>()

    /**
     * Assigned in onFragmentViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AutoTicketAdapter

    inner class AutoTicketListView(
        source: ScreenContext,
        view: View
    ) : RecyclerScreen(source, view) {
        val fragment get() = this@AutoTicketListFragment

        init {
            recyclerView.run {
                emptyView?.isEnabled = true
                emptyView?.setContent(
                    R.drawable.ic_empty_no_bookings_auto,
                    R.string.empty_state_no_bookings_auto_title,
                    R.string.empty_state_no_bookings_auto
                )
                // Half the standard margin, converted from pixels to an Int, is applied to all
                // four sides of the list.
                this@AutoTicketListView.context.resources.getDimension(R.dimen.margin_half).toInt().let {
                    setPadding(it, it, it, it)
                }
            }
        }

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK
        override val title: String
            get() = this@AutoTicketListFragment.getString(R.string.auto_ticket_title)

    }

    /**
     * Observers tied to the view lifecycle are dropped when the view is destroyed, even if the
     * fragment itself stays alive.
     */
    private fun lifecycleOwner() = viewLifecycleOwner
    private val screenView get() = screen

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        // Each tap starts a new observation of the activity lookup for that ticket. activityId
        // must be non-null, because the !! throws otherwise.
        adapter = AutoTicketAdapter(requireContext(), ticketClickHandler = { autoTicket, _, _ ->
            Transformations.map(
                ActivityRepository.getActivity(autoTicket.activityId!!),
                ActivityAutopurchaseMapper
            )
                .observe(lifecycleOwner(),
                    TicketCancelObserver(
                        this, autoTicket
                    )
                )
        }
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Does nothing if the view model has no value yet or that value has no refresh
            // callback.
            viewModel.autoTickets.value?.refreshCallback?.refresh()
        }

        // The cast holds because createHolder always returns an AutoTicketListView.
        val recyclerView = (screenView as AutoTicketListView).recyclerView
        recyclerView.adapter = adapter

        viewModel.pagedAutoTickets.observe(lifecycleOwner()) { adapter.submitList(it) }
        viewModel.status.observe(lifecycleOwner()) { status ->
            val screen = screenView as AutoTicketListView
            // Every status other than LOADING, errors included, hides the loading indicator.
            if (status == ResourceStatus.LOADING) screen.showLoading()
            else screen.hideLoading()
        }
        viewModel.isEmpty.observe(lifecycleOwner()) { (screenView as AutoTicketListView).setEmptyVisibility(it) }
        viewModel.resourceError.observe(lifecycleOwner()) { (screenView as AutoTicketListView).showError(it) }

        // The comparison is made against the activity-scoped value, so recreating this view with
        // the same id keeps the already loaded list.
        AutoTicketListFragmentArgs.fromBundle(requireArguments()).suscriptionId.let{
            // solo consultar cuando cambia el id
            if(it != viewModel.suscriptionId.value) viewModel.suscriptionId.value = it
        }
    }

}
