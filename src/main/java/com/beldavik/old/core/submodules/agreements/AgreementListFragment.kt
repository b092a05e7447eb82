/*
 * Shows a paged list of agreements and opens the chosen one in a detail screen. The
 * activity-scoped view model feeds two AgreementObserver instances: one gets list pages and the
 * other gets the load status. A signing event and pull-to-refresh both reload the same pager. The
 * adapter must exist before those observers are attached, because they write into it.
 */
package com.beldavik.old.core.submodules.agreements

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenName
import app.agreements.ui.AgreementAdapter
import app.agreements.ui.AgreementViewModel
import app.ui.dialog.BaseFragment
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.branches.BaseScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentAgreementListBinding

class AgreementListFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the signing status and the list are shared with the activity's
     * other fragments and outlive this fragment's view.
     */
    private val viewModel: AgreementViewModel by activityViewModels()
    private val binding: FragmentAgreementListBinding by viewBinding()
    /**
     * Internal so AgreementObserver can submit pages to it. It is assigned in
     * onFragmentViewCreated before any observer is registered.
     */
    internal lateinit var adapter: AgreementAdapter

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)

        // The click handler takes the item's third and sixth components as the file name and the
        // url. Both are asserted non-null, so a missing one throws before navigation.
        adapter = AgreementAdapter(requireContext()) { (_, _, fileName, _, _, url), _, _ ->
            getNavController()?.navigate(
                AgreementListFragmentDirections.agreement(
                    url!!,
                    fileName!!,
                    "Agreement"
                ).apply { arguments["sendLogin"] = true }
            )
        }

        (screen as AgreementListScreen)
            .recyclerView
            .let {
                // The cast above holds because createHolder builds an AgreementListScreen for this
                // fragment.
                it.adapter = adapter
            }

        // the event is consumed once, then the list is reloaded
        viewModel.signingStatus.observe(viewLifecycleOwner, Observer { event ->
            if (!event.hasBeenHandled) {
                // The event is marked before the refresh, so if LiveData redelivers the last event
                // to a new observer after the view is recreated, the list is not reloaded again.
                event.hasBeenHandled = true
                viewModel.repository.pager.refresh()
            }
        })
        // Index 0 routes pages to the adapter, and index 1 routes the status pair to the loading
        // and error views.
        viewModel.pagedList.observe(viewLifecycleOwner, AgreementObserver(0, this@AgreementListFragment))
        viewModel.items.observe(viewLifecycleOwner, AgreementObserver(1, this@AgreementListFragment))

        screen.setOnRefreshListener {
            viewModel.repository.pager.refresh()
        }

    }

    inner class AgreementListScreen(
        dataSource: ScreenContext,
        binding: FragmentAgreementListBinding
    ) : BaseScreen(dataSource, binding.root) {
        var recyclerView: RecyclerView = binding.recyclerViewAgreementsList
        override val title: String get() = getString(R.string.profile_section_agreements)
        override val toolbarType: ToolbarListener.ToolbarMode get() = ToolbarListener.ToolbarMode.BACK
    }

    override fun getLayoutRes(): Int = R.layout.fragment_agreement_list
    override val config: ScreenName get() = ScreenName.ProfileAgreementList
    override fun createHolder(view: View): BaseScreen = AgreementListScreen(this, binding)

}
