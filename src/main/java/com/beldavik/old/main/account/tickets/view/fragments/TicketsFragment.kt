/*
 * Shows the user's tickets in two tabs, upcoming and history, using a ViewPager linked to a
 * TabLayout. Pages come from a TicketPagerAdapter built once from the navigation argument
 * suscriptionId. An options menu item opens the automatic ticket list and passes the same
 * suscriptionId along in a bundle.
 */
package com.beldavik.old.main.account.tickets.view.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import e.a.a.a.b.b.c.ticket.adapter.TicketPagerAdapter
import app.navigation.tickets.TicketsFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentTicketsBinding

class TicketsFragment : BaseFragment() {
    private val args by navArgs<TicketsFragmentArgs>()

    override fun getLayoutRes(): Int = R.layout.fragment_tickets

    inner class TicketsView(
        source: ScreenContext,
        view: FragmentTicketsBinding
    ) : BaseScreen(source, view.root) {
        val viewPager: ViewPager = view.viewPagerMyTickets
        val tabLayout: TabLayout = view.tabLayoutMyTickets

        override val toolbarType: ToolbarListener.ToolbarMode
            get() =  ToolbarListener.ToolbarMode.BACK
        override val title: String
            get() = this@TicketsFragment.getString(R.string.navigation_my_tickets)
    }


    private val binding: FragmentTicketsBinding by viewBinding()

    /**
     * The binding delegate reads the fragment's view, so this must only run after that view
     * exists.
     */
    override fun createHolder(view: View): BaseScreen
    = TicketsView(this, binding)

    override val config: ScreenName get() = ScreenName.TicketList

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)

        setHasOptionsMenu(true)

        val screen = screenView as TicketsView

        // The TabLayout is linked to the pager first, so setting the adapter afterwards creates
        // the tabs. The labels below are set after that, because getTabAt returns null until the
        // tabs exist.
        screen.tabLayout.setupWithViewPager(screen.viewPager)

        binding.viewPagerMyTickets.adapter = pagerAdapterDelegate.value
        binding.tabLayoutMyTickets.getTabAt(0)?.setText(getString(R.string.ticket_list_next))
        binding.tabLayoutMyTickets.getTabAt(1)?.setText(getString(R.string.ticket_list_history))
    }

    /**
     * Lazy, so one adapter per fragment instance is reused across view recreations. Its pages are
     * child fragments of this fragment.
     */
    private val pagerAdapterDelegate = lazy {
        TicketPagerAdapter(
            childFragmentManager,
            args.suscriptionId
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added by other fragments or the activity, so only this screen's menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.my_tickets_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_auto_tickets -> {
                // With no controller, nothing happens, but the click is still reported as handled.
                val controller = findNavControllerOrNull()
                if (controller != null) {
                    // A missing suscriptionId throws here instead of opening the list without an
                    // id.
                    val suscriptionId = args.suscriptionId
                        ?: throw IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.")
                    val bundle = Bundle()
                    // The key matches the name that AutoTicketListFragmentArgs.fromBundle reads on
                    // the destination screen.
                    bundle.putString("suscriptionId", suscriptionId)
                    controller.navigate(R.id.action_ticketsFragment_to_autoTicketListFragment, bundle, null)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
