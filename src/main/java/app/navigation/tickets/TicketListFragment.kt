/*
 * Shows one paged ticket list, either pending or history, chosen by the argListType argument.
 * onCreate builds the adapter, whose item click navigates to the ticket detail, and pushes
 * argSuscriptionId into the view model's ticketTrigger. onViewCreated then sets up the recycler
 * view and picks empty-state content by list type. It also attaches three observers that feed
 * paged data, load status and emptiness back into the adapter and the TicketListView screen. The
 * adapter is created in onCreate, so it already exists when onViewCreated hands it to the recycler
 * view and to PagingDataObserver.
 */
package app.navigation.tickets

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentTicketListBinding

import app.util.CommonUtils
import app.common.ScreenName
import e.a.a.a.b.b.c.ticket.adapter.TicketAdapter
import app.ticket.list.TicketListViewModel
import app.ticket.list.TicketListViewModelFactory
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener

class TicketListFragment: BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_ticket_list
    private val binding by viewBinding<FragmentTicketListBinding>()

    /**
     * Read again on each access. It is null only when the fragment has no arguments; a missing key
     * yields 0, which is the pending list type.
     */
    private val listType get() = arguments?.getInt("argListType")

    lateinit var adapter: TicketAdapter

    /**
     * Created lazily on first access and scoped to this fragment; the factory receives the list
     * type, so each page gets a view model for its own list.
     */
    private val viewModel: TicketListViewModel by viewModels {
        TicketListViewModelFactory(listType)
    }

    override val config: ScreenName get() = ScreenName.TicketList

    override fun createHolder(view: View): BaseScreen = TicketListView(this, binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = TicketAdapter(
            requireContext(),
            true,
            onItemClick = { ticket, _, _, ->
                navController?.navigate(
                    CommonUtils.actionToTicketDetail(
                        ticket.evteNorId,
                        ticket.admissionId,
                        ticket.id
                    )
                )
            }
        )

        // Runs once the lifecycle reaches CREATED, after the lazy view model can be built.
        lifecycleScope.launchWhenCreated {
            arguments?.getString("argSuscriptionId")?.let { suscriptionId ->
                if (suscriptionId != viewModel.ticketTrigger.value) {
                    viewModel.ticketTrigger.value = suscriptionId
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayout = LinearLayoutManager(context)
        screen<TicketListView>().recyclerView.layoutManager = linearLayout


        // Configure adapter
        screen<TicketListView>().recyclerView.adapter = adapter
        screen<TicketListView>().recyclerView.itemAnimator = DefaultItemAnimator()

        // Configure screen
        when (listType) {
            // A listType other than 0 or 1, including null, leaves the empty view's default
            // content untouched.
            0 -> {
                screen<TicketListView>().emptyView?.setContent(
                    R.drawable.ic_empty_no_bookings_history,
                    R.string.empty_state_no_bookings_pending_title,
                    R.string.empty_state_no_bookings_pending
                )
            }
            1 -> {
                screen<TicketListView>().emptyView?.setContent(
                    R.drawable.ic_empty_no_bookings_history,
                    R.string.empty_state_no_bookings_history_title,
                    R.string.empty_state_no_bookings_history
                )
            }
        }

        // Pull-to-refresh goes through the current list's refresh callback; if the list or its
        // callback is null, nothing happens.
        screen<TicketListView>().setOnRefreshListener {
            viewModel.ticketList.value?.refreshCallback?.refresh()
        }

        // Each observer casts its value, so these must emit PagedList<Ticket>, ResourceStatus and
        // Boolean respectively.
        viewModel.tickets.observe(observerOwner(), PagingDataObserver(this))
        viewModel.status.observe(observerOwner(), LoadStateObserver(this))
        viewModel.isEmpty.observe(observerOwner(), RefreshingObserver(this))
    }

    /**
     * Screen holder returned by createHolder. It takes its recycler view from the binding and
     * declares an empty title and no toolbar.
     */
    inner class TicketListView(source: ScreenContext, view: FragmentTicketListBinding): BaseScreen(source, view.root){
        lateinit var recyclerView: RecyclerView

        init {
            recyclerView  = view.recyclerViewTicketList
        }

        override val title: String
            get() = ""

        override val toolbarType: ToolbarListener.ToolbarMode get() = ToolbarListener.ToolbarMode.NONE


    }

    companion object
}
