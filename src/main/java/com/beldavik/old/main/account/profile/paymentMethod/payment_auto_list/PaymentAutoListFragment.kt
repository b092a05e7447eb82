/*
 * Shows the auto-purchase list for the subscription id passed in the fragment arguments. The view
 * model supplies the purchases, the loading status and a refresh hook. The holder from
 * createHolder supplies the recycler view, the pull-to-refresh control, the empty view and the
 * loading indicator. onFragmentViewCreated wires the adapter and observers first, then hands the
 * subscription id to the view model.
 */
package com.beldavik.old.main.account.profile.paymentMethod.payment_auto_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenName
import app.data.resource.ResourceStatus
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.payment.auto.AutoPurchaseViewModel
import app.payment.auto.PaymentAutoListFragmentArgs
import app.payment.auto.PurchaseAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentPaymentAutoPurchaseListBinding

class PaymentAutoListFragment : BaseFragment() {

    val viewModel: AutoPurchaseViewModel by viewModels()
    private val binding: FragmentPaymentAutoPurchaseListBinding by viewBinding()
    /**
     * Assigned only in onFragmentViewCreated; reading it before then throws.
     */
    lateinit var adapter: PurchaseAdapter

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)

        val activity = requireContext()
        adapter = PurchaseAdapter(activity, null, enabled = true)
        (screen as PaymentAutoListHolder).recyclerView.adapter = adapter
        (screen as PaymentAutoListHolder).recyclerView.itemAnimator = DefaultItemAnimator()

        (screen as PaymentAutoListHolder).setOnRefreshListener {
            // The safe calls make a pull do nothing while autoPurchases has no value or no refresh
            // callback.
            viewModel.autoPurchases.value?.refreshCallback?.refresh()
        }

        // Observing with viewLifecycleOwner ties delivery to the view, so updates stop once the
        // view is destroyed.
        viewModel.purchases.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            (screen as PaymentAutoListHolder).setEmptyVisibility(it.isEmpty())
        })

        viewModel.status.observe(viewLifecycleOwner, Observer {
            val holder: BaseScreen = screen as PaymentAutoListHolder
            // Only LOADING shows the indicator; every other status, including failures, hides it.
            if (it == ResourceStatus.LOADING) {
                holder.showLoading()
            } else {
                holder.hideLoading()
            }
        })

        viewModel.apply {
            val args = PaymentAutoListFragmentArgs.fromBundle(requireArguments())

            // Only push the id when it differs from the current one
            val newValue = args.suscriptionId
            // Setting an equal value would still notify subscriptionId observers, so the check
            // avoids a repeated load when the view is recreated.
            if (newValue != subscriptionId.value) subscriptionId.value = newValue
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_payment_auto_purchase_list

    /**
     * Wraps the view-bound binding in the holder that the casts above expect.
     */
    override fun createHolder(view: View): BaseScreen = PaymentAutoListHolder(this, binding)

    inner class PaymentAutoListHolder(
        source: ScreenContext,
        view: FragmentPaymentAutoPurchaseListBinding
    ) : BaseScreen(source, view.root) {
        var recyclerView: RecyclerView = view.recyclerViewAutoPurchases
        override val title: String get() = getString(R.string.purchase_section_auto)
        override val toolbarType: ToolbarListener.ToolbarMode get() = ToolbarListener.ToolbarMode.BACK
    }

    override val config: ScreenName get() = ScreenName.AutoPaymentList
}
