/*
 * Shows the account screen: a feed list plus four floating buttons for tickets, vouchers,
 * purchases and inbox. When the view is created, the fragment builds the feed adapter with
 * navigation callbacks, attaches it to the RecyclerView held by the inner ViewHolder screen, and
 * observes two LiveData streams from ProfileViewModel. One stream enables or disables the screen
 * for the user; the other drives the loading indicator and the list. Reloads go through the view
 * model's refreshTrigger, which is set to its own value by swipe-to-refresh and by every emission
 * of the activity-scoped RefreshViewModel flow. The ticket, voucher and purchase lists open
 * directly with the active user id when one exists, and otherwise go through an intermediate list
 * destination.
 */
package com.beldavik.old.main.account.presentation.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenName
import app.data.resource.ResourceStatus
import app.ui.dialog.BaseFragment
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.branches.BaseScreen
import app.profile.ProfileViewModel
import app.account.feed.adapters.AccountFeedAdapter
import app.account.refresh.RefreshViewModel
import app.util.CommonUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentAccountBinding
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AccountFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so it is recreated together with the fragment.
     */
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Scoped to the host activity, so any fragment of that activity that asks for it gets the same
     * instance.
     */
    private val accountViewModel: RefreshViewModel by activityViewModels()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_account
    }

    override val config: ScreenName get() {
        return ScreenName.Account
    }

    /**
     * Read in createHolder, so it is only valid once the fragment's view exists.
     */
    private val binding: FragmentAccountBinding by viewBinding()

    override fun createHolder(view: View): BaseScreen {
        return ViewHolder(this, binding)
    }

    /**
     * Every other method reaches this screen by casting screen to ViewHolder, so createHolder must
     * keep returning this type.
     */
    inner class ViewHolder(source: ScreenContext, view: FragmentAccountBinding) :
        BaseScreen(source, view.root) {
        override val title: String get() = ""
        override val toolbarType get() = ToolbarListener.ToolbarMode.NONE

        var ticketsButton: FloatingActionButton
        var vouchersButton: FloatingActionButton
        var purchasesButton: FloatingActionButton
        var inboxButton: FloatingActionButton
        var recyclerView: RecyclerView

        /**
         * A null user hides the swipe container and disables all four buttons. A non-null user
         * shows it and enables them. The toolbar title is the full name unless it is blank: a
         * fullName of "" or "  " falls back to the navigation_account string.
         */
        fun bindUser(user: User?) {
            user?.let {
                (screen as ViewHolder).toolbar!!.title = it.fullName().takeIf { name -> name.isBlank().not() }
                    ?: getString(R.string.navigation_account)
                swipeRefresh!!.visibility = View.VISIBLE
                ticketsButton.isEnabled = true
                vouchersButton.isEnabled = true
                purchasesButton.isEnabled = true
                inboxButton.isEnabled = true
            } ?: run {
                (screen as ViewHolder).toolbar!!.title = getString(R.string.navigation_account)
                swipeRefresh!!.visibility = View.GONE
                ticketsButton.isEnabled = false
                vouchersButton.isEnabled = false
                purchasesButton.isEnabled = false
                inboxButton.isEnabled = false
            }
        }


        /**
         * The four buttons and the list are declared without initializers, so they must be
         * assigned here from the binding.
         */
        init {
            ticketsButton = view.floatingActionButtonAccountTickets
            vouchersButton = view.floatingActionButtonAccountVouchers
            purchasesButton = view.floatingActionButtonAccountPurchases
            inboxButton = view.floatingActionButtonAccountInbox
            recyclerView = view.recyclerViewAccount

            // Without this call, onCreateOptionsMenu and onOptionsItemSelected below would not be
            // invoked.
            setHasOptionsMenu(true)
        }
    }

    /**
     * Assigned in onFragmentViewCreated before the feed observer is registered, so submitList
     * never sees it uninitialised.
     */
    private lateinit var adapter: AccountFeedAdapter

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)

        // The callbacks are positional: the AccountFeedAdapter constructor fixes what each slot
        // means. Here they are a three-argument no-op, then ticket list, payment list, agreement
        // list, ticket details, purchase details and web view.
        adapter =
            AccountFeedAdapter(
                requireContext(),
                { _, _, _ ->
                },
                {
                    showTicketList(this)
                },
                {
                    showPaymentList(this)
                },
                {
                    navController?.navigate(R.id.action_accountFragment_to_agreementListFragment, Bundle(), null)
                },
                { ticket ->
                    navController?.navigate(
                        CommonUtils.toTicketDetails(
                            ticket.evteNorId,
                            ticket.admissionId!!,
                            ticket.id,
                        )
                    )
                },
                { purchase ->
                    navController?.navigate(CommonUtils.toPurchaseDetails(purchase.id))

                },
                {
                    navController?.let { controller ->
                        val directions = CommonUtils.toWebView(it.viewUrl!!, it.name!!, null)
                        // Added to the argument map after the directions are built, so the web
                        // view destination also receives sendLogin = true.
                        directions.argumentMap["sendLogin"] = true
                        controller.navigate(directions)
                    }
                }
            )

        (screen as ViewHolder).recyclerView.layoutManager = LinearLayoutManager(context)
        (screen as ViewHolder).recyclerView.adapter = adapter


        // SUCCESS and ERROR both bind whatever data the resource carries, so an error that still
        // holds a user keeps the screen enabled. LOADING or a null resource binds null, which
        // disables the buttons.
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            when (it?.status) {
                ResourceStatus.SUCCESS, ResourceStatus.ERROR -> (screen as ViewHolder).bindUser(it.data)
                else -> (screen as ViewHolder).bindUser(null)
            }
        }

        // The loading indicator follows status alone. The list update below runs whenever data is
        // present, so a LOADING resource that carries data still refreshes the list.
        viewModel.accountFeedLiveData.observe(viewLifecycleOwner) {
            when (it?.status) {
                ResourceStatus.LOADING -> {
                    (screen as ViewHolder).showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    (screen as ViewHolder).hideLoading()
                }
                ResourceStatus.ERROR -> {
                    (screen as ViewHolder).hideLoading()
                }
                null -> {}
            }

            it?.data?.let { accountFeed ->
                adapter.submitList(accountFeed.items)

                (screen as ViewHolder).checkEmpty(accountFeed.items)
            }
        }

        (screen as ViewHolder).ticketsButton.setOnClickListener {
            showTicketList(this)
        }

        (screen as ViewHolder).vouchersButton.setOnClickListener {
            // Follows the same choice as showTicketList: if an active user id exists, it is passed
            // under the key "suscriptionId", which the destination must read with exactly that
            // spelling.
            val subscriptionId = viewModel.activeUserId
            if (subscriptionId != null) {
                navController?.navigate(
                    R.id.action_accountFragment_to_voucherListFragment,
                    bundleOf(
                        "suscriptionId" to subscriptionId,
                    )
                )
            } else {
                navController?.navigate(
                    CommonUtils.toEvteNorList(
                        R.id.action_evteNorListFragment_to_voucherListFragment,
                        getString(R.string.voucher_title)
                    )
                )
            }
        }

        (screen as ViewHolder).purchasesButton.setOnClickListener {
            showPaymentList(this)
        }

        (screen as ViewHolder).inboxButton.setOnClickListener {
            // Opens the inbox with no preselected message.
            navController?.navigate(
                R.id.action_accountFragment_to_inboxMessageFragment,
                bundleOf("selectedInboxMessageId" to null)
            )
        }

        // re-emitting the current value makes the view model reload its data
        (screen as ViewHolder).setOnRefreshListener {
            val trigger = viewModel.refreshTrigger
            trigger.value = trigger.value
        }

        // Every emission of the activity-scoped isRefreshing flow reloads the data, whether the
        // value is true or false. Collection is tied to the view's lifecycle.
        accountViewModel.isRefreshing
            .onEach {
                val trigger = viewModel.refreshTrigger
                trigger.value = trigger.value
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


    /**
     * Instead of popping this screen, back sends the whole task to the background. Returning true
     * marks the back press as handled.
     */
    override fun canGoBack(): Boolean {
        activity?.moveTaskToBack(true)
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items added by the activity or other fragments, so only
        // account_menu is shown.
        menu.clear()
        inflater.inflate(R.menu.account_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                // The settings item opens the profile screen. Any other item falls through to the
                // default handling.
                navController?.navigate(R.id.action_accountFragment_to_profileFragment, Bundle(), null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Takes the fragment as a parameter because it lives in the companion object. With an
         * active user id, it navigates straight to the tickets screen with that id. With no id, it
         * opens the evteNor list titled navigation_my_tickets, whose action then leads to the
         * tickets screen.
         */
        private fun showTicketList(self: AccountFragment) {
            val subscriptionId = self.viewModel.activeUserId
            if (subscriptionId != null) {
                self.navController?.navigate(
                    R.id.action_accountFragment_to_ticketsFragment,
                    bundleOf(
                        "suscriptionId" to subscriptionId,
                    )
                )
            } else {
                self.navController?.navigate(
                    CommonUtils.toEvteNorList(
                        R.id.action_evteNorListFragment_to_ticketsFragment,
                        self.getString(R.string.navigation_my_tickets)
                    )
                )
            }
        }

        /**
         * Mirrors showTicketList for purchases: it uses the direct payment list when an active
         * user id exists, and otherwise the evteNor list titled purchase_title.
         */
        private fun showPaymentList(self: AccountFragment) {
            val subscriptionId = self.viewModel.activeUserId
            if (subscriptionId != null) {
                self.navController?.navigate(
                    R.id.action_accountFragment_to_paymentListFragment,
                    bundleOf(
                        "suscriptionId" to subscriptionId,
                    )
                )
            } else {
                self.navController?.navigate(
                    CommonUtils.toEvteNorList(
                        R.id.action_evteNorListFragment_to_paymentListFragment,
                        self.getString(R.string.purchase_title)
                    )
                )
            }
        }
    }
}
