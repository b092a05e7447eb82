/*
 * Lists the purchases for the subscription id taken from the fragment arguments, and lets the user
 * filter them by payment method from the options menu. The view model is built from that id and
 * exposes purchases, loading status, emptiness and the current filter as LiveData. The fragment
 * observes each of these on the view lifecycle and feeds them to a PurchaseAdapter, the loading
 * indicator, the empty view and the toolbar subtitle. Menu choices write a PaymentMethod2 into the
 * view model's filter. onViewCreated sets the layout manager and refresh listener before
 * onActivityCreated attaches the adapter and the observers.
 */
package com.beldavik.old.main.account.profile.paymentMethod

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenName
import app.data.resource.ResourceStatus
import app.feed.model.PaymentMethod2
import app.navigation.purchaseDirections
import app.payment.auto.PurchaseAdapter
import app.payment.list.PaymentListFragmentArgs
import app.payment.list.PurchaseListViewModel
import app.payment.list.PurchaseListViewModelFactory
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.extensions.getCompatColor
import app.ui.screen.FragmentScopedRef
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentPaymentListBinding

class PaymentListFragment : BaseFragment() {

    private val binding by viewBinding(FragmentPaymentListBinding::bind)
    /**
     * The factory reads suscriptionId on first access of viewModel, so requireArguments throws if
     * the fragment was created without arguments.
     */
    val viewModel: PurchaseListViewModel by viewModels {
        PurchaseListViewModelFactory(PaymentListFragmentArgs.fromBundle(requireArguments()).suscriptionId)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_payment_list
    }

    override fun createHolder(view: View): BaseScreen {
        return PaymentListScreen(this, binding)
    }

    override val config: ScreenName get() {
        return ScreenName.PaymentList
    }

    /**
     * Assigned in onActivityCreated, so reading it any earlier throws
     * UninitializedPropertyAccessException; its value is read as nullable.
     */
    lateinit var purchaseAdapter: FragmentScopedRef<PurchaseAdapter>
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext()
        // A click navigates to the purchase destination for the item's id, and does nothing when
        // navController is null.
        purchaseAdapter = FragmentScopedRef(
                this,
                PurchaseAdapter(context,
                        onItemClick = { item, _, _ ->
                            navController?.navigate(purchaseDirections(item.id))
                        },
                        false))

        (screen as PaymentListScreen).recyclerView.adapter = purchaseAdapter.value

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        viewModel.purchases.observe(lifecycleOwner(), Observer {
            purchaseAdapter.value?.submitList(it)
        })

        viewModel.purchasesStatus.observe(lifecycleOwner(), Observer {
            // Every status other than LOADING, errors included, hides the loading indicator.
            if (it == ResourceStatus.LOADING) {
                screen.showLoading()
            } else {
                screen.hideLoading()
            }
        })

        viewModel.isEmpty.observe(lifecycleOwner(), Observer {
            screen.setEmptyVisibility(it)
        })

        viewModel.filter.observe(lifecycleOwner(), Observer {
            val labelRes = it.labelRes
            // A filter with no label clears the subtitle rather than keeping the previous one.
            if (labelRes == null) {
                screen.toolbar?.setSubtitle(null)
            } else {
                screen.toolbar?.setSubtitle(labelRes)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items already in the menu from appearing twice after inflation.
        menu.clear()
        inflater.inflate(R.menu.payments_menu, menu)

        // Changing item title color programmatically
        val item = menu.findItem(R.id.action_filter)
        val mi = item.subMenu
        for (i in 0 until mi.size()) {
            // Each submenu title is rewrapped in a span covering its full length, so the whole
            // text takes the black_87 color.
            val mi2 = mi.getItem(i)
            val spanString = SpannableString(mi2.title.toString())
            spanString.setSpan(ForegroundColorSpan(getCompatColor(R.color.black_87)), 0, spanString.length, 0)//set color
            mi2.title = spanString
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter_payment_cash -> {
                // Filter items only change the filter value and then fall through to the
                // superclass result instead of returning true.
                viewModel.filter.value = PaymentMethod2.CASH
            }
            R.id.action_filter_payment_inapp -> {
                viewModel.filter.value = PaymentMethod2.INAPP
            }
            R.id.action_filter_payment_credit_card -> {
                viewModel.filter.value = PaymentMethod2.CREDIT_CARD
            }
            R.id.action_filter_payment_debit -> {
                viewModel.filter.value = PaymentMethod2.DEBIT
            }
            R.id.action_filter_payment_deposit -> {
                viewModel.filter.value = PaymentMethod2.DEPOSIT
            }
            R.id.action_filter_payment_all -> {
                viewModel.filter.value = PaymentMethod2.ALL
            }
            R.id.action_auto_purchases -> {
                navController?.let {
                    // The id is read again and forwarded under the same key; true is returned even
                    // when navController is null and nothing happens.
                    val suscriptionId: String = PaymentListFragmentArgs.fromBundle(requireArguments()).suscriptionId
                            ?: throw IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.")
                    val args = bundleOf("suscriptionId" to suscriptionId)
                    it.navigate(R.id.action_paymentListFragment_to_paymentAutoPurchaseListFragment, args, null)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        (screen as PaymentListScreen).recyclerView.layoutManager = LinearLayoutManager(context)
        screen.setOnRefreshListener {
            // Before any resource is loaded, or when it has no refresh callback, the refresh
            // gesture does nothing.
            viewModel.purchasesResource.value?.refreshCallback?.refresh()
        }
    }

    private fun lifecycleOwner() = viewLifecycleOwner

    /**
     * An inner class so it can use the fragment's getString for the title; the toolbar shows a
     * back button.
     */
    inner class PaymentListScreen(source: ScreenContext, view: FragmentPaymentListBinding) : BaseScreen(source, view.root) {
        val recyclerView: RecyclerView = view.recyclerViewList

        override val title: String get() {
            return getString(R.string.purchase_title)
        }

        override val toolbarType: ToolbarListener.ToolbarMode get() {
            return ToolbarListener.ToolbarMode.BACK
        }

    }

}
