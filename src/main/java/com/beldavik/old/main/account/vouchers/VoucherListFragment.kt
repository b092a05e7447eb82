/*
 * Shows the purchases for one subscription, taking the id from the fragment arguments, plus an
 * info bottom sheet opened from the toolbar. The activity-scoped view model's purchases LiveData
 * drives the screen: loading shows progress, success hides it and fills the adapter, and error
 * shows the error. The fragment feeds the view model by setting its subscriptionId, and
 * pull-to-refresh re-assigns the current value. Back presses and the info menu item both act on
 * the sheet state held by VoucherListView.
 */
package com.beldavik.old.main.account.vouchers

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.voucher.PurchaseAdapter
import app.navigation.voucher.PurchaseListViewModel
import app.navigation.voucher.VoucherListFragmentArgs
import app.common.ScreenName
import app.data.resource.ResourceStatus as ViewStatus
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentVoucherBinding

class VoucherListFragment : BaseFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_voucher

    private val binding: FragmentVoucherBinding by viewBinding()
    private lateinit var voucherListAdapter: PurchaseAdapter
    /**
     * Scoped to the activity, so its subscriptionId outlives this fragment's recreation, which is
     * why the id is compared before it is set.
     */
    private val viewModel : PurchaseListViewModel by activityViewModels()

    override val config: ScreenName get() {
        return ScreenName.VoucherList
    }

    override fun createHolder(view: View): VoucherListView {
        return VoucherListView(this, binding)
    }


    /**
     * Consumes the back press only to close an open sheet. If the sheet is already hidden it
     * returns false and normal back navigation proceeds.
     */
    override fun canGoBack(): Boolean {
        // The cast holds because createHolder always builds a VoucherListView.
        val sheetBehavior = (screen as VoucherListView).sheetBehavior
        if(sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) return false
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        return true
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        // Built before the observer is registered, so submitList never reaches an uninitialized
        // lateinit. The empty lambda means tapping a row does nothing.
        voucherListAdapter = PurchaseAdapter(requireContext()) {}
        screen.recyclerView.layoutManager = LinearLayoutManager(context)
        screen.recyclerView.adapter = voucherListAdapter

        viewModel.purchases.observe(observerOwner()) { result ->
            val status = result?.status
            // A null result or status is ignored, leaving the screen as it was.
            if (result == null || status == null) return@observe
            when (status) {
                ViewStatus.LOADING -> screen.showLoading()
                ViewStatus.SUCCESS -> {
                    screen.run {
                        hideLoading()
                        checkEmpty(result.data)
                        voucherListAdapter.submitList(result.data)
                    }
                }
                ViewStatus.ERROR -> {
                    screen.run {
                        hideLoading()
                        showError(result.error)
                    }
                }
            }
        }
        val suscriptionId = VoucherListFragmentArgs
            .fromBundle(requireArguments())
            .suscriptionId
        // Only push the id when it changed, so observers are not re-triggered needlessly
        if (suscriptionId != viewModel.subscriptionId.value) {
            viewModel.subscriptionId.value = suscriptionId
        }
        screen.setOnRefreshListener {
            // LiveData setValue notifies observers even when the value is unchanged, so
            // re-assigning the same id re-triggers whatever observes it.
            viewModel.subscriptionId.value = viewModel.subscriptionId.value
        }

    }


    inner class VoucherListView (
        source: ScreenContext,
        view: FragmentVoucherBinding
    ): BaseScreen(source, view.root) {

        /**
         * Taken from the binding in init, since the inner class needs the fragment's binding.
         */
        var recyclerView: RecyclerView
        var linearLayout: LinearLayout
        val sheetBehavior: BottomSheetBehavior<LinearLayout>

        override val toolbarType get() = ToolbarListener.ToolbarMode.BACK

        override val title: String get() {
            return getString(R.string.voucher_title)
        }

        init {
            recyclerView = view.recyclerViewVoucherList
            linearLayout = view.linearLayoutVoucherBottomSheet
            sheetBehavior = BottomSheetBehavior.from(linearLayout)
            // The sheet starts hidden, so the first back press navigates rather than closing it.
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops items added by the host or other fragments so only this screen's menu shows.
        menu.clear()
        inflater.inflate(R.menu.purchase_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            val sheetBehavior = (screen as VoucherListView).sheetBehavior
            // Any state other than hidden (expanded, collapsed or settling) counts as open and is
            // hidden.
            when(sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                true -> sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                else -> sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the fragment's options menu callbacks are never called.
        setHasOptionsMenu(true)
    }
}
