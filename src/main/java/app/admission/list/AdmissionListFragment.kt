/*
 * Shows the admissions of one date for one activity as a list page. onCreate queues a non-forced
 * load request once the fragment is resumed. When the view is created, the fragment wires the
 * recycler to the lazily built adapter and makes pull-to-refresh force a request. It also collects
 * the view model's flow for the argument date, toggling the loading indicator and giving
 * successful data to the adapter. The view model is shared across the navigation graph, so each
 * request is compared with the one it already holds.
 */
package app.admission.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentAdmissionListBinding
import com.beldavik.old.core.data.local.model.Admission
import app.admissions.adapter.AdmissionAdapter
import app.admissions.loading.AdmissionListViewModel
import app.admissions.loading.AdmissionListViewModel.AdmissionLoad
import app.common.ScreenName
import app.data.resource.ResourceStatus as Status
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.extensions.viewScope
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener.ToolbarMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.LocalDate
import unnamed.AdapterStateObserver
import app.leaderboard.args.setItems

class AdmissionListFragment : BaseFragment() {

    private val binding: FragmentAdmissionListBinding by viewBinding()
    /**
     * Set by the host; while it is null, row taps do nothing.
     */
    var onAdmissionClick: ((Admission, Int, Map<View, String>?) -> Unit)? = null
    private val baseScreen get() = screen

    // Scoped to the activity navigation graph so the list pages share one view model
    private val viewModel: AdmissionListViewModel by navGraphViewModels(R.id.activityFragment)

    /**
     * The click callback is read when a row is tapped, so a page restored before the pager hands
     * it onAdmissionClick still opens the admission.
     */
    private val adapter by lazy { AdmissionAdapter(requireContext()) { admission, position, views -> onAdmissionClick?.invoke(admission, position, views) } }
    /**
     * The arguments must hold a LocalDate under this key, or the cast throws on first access.
     */
    private val admissionDate by lazy { requireArguments().getSerializable(KEY_ADMISSION_DATE) as LocalDate }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request waits until the fragment is resumed, so it only runs while the page is in
        // the foreground.
        lifecycleScope.launchWhenResumed {
            loadAdmissions(admissionDate, false)
        }
    }

    override fun getLayoutRes() = R.layout.fragment_admission_list
    override fun createHolder(view: View) = AdmissionListView(this, binding)
    override val config: ScreenName get() = ScreenName.AdmissionList

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        // Assumes the screen from BaseFragment is the AdmissionListView built by createHolder; any
        // other holder makes this cast throw.
        val screen = baseScreen as AdmissionListView
        with(screen.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AdmissionListFragment.adapter
        }
        // Refresh passes force, so the same activity and date are published again even when they
        // match the current request.
        screen.setOnRefreshListener { loadAdmissions(admissionDate, force = true) }
        viewModel.showTicketsCount.observe(viewLifecycleOwner, AdapterStateObserver<Boolean>(0, this))
        viewModel.showProfessionals.observe(viewLifecycleOwner, AdapterStateObserver<Boolean>(1, this))

        viewModel
            .load(admissionDate)
            .onEach {
                when (it.status) {
                    Status.LOADING -> (baseScreen as AdmissionListView).showLoading()
                    Status.SUCCESS -> {
                        val listView: BaseScreen = baseScreen as AdmissionListView
                        listView.hideLoading()
                        listView.handleResult(it)
                        adapter.setItems(it.data)
                    }
                    // On error only the indicator is hidden, and the adapter keeps whatever items
                    // it last received.
                    Status.ERROR -> (baseScreen as AdmissionListView).hideLoading()
                }
            }
            .launchIn(viewScope)
    }

    // Only publishes a new request when it differs from the current one, unless forced
    private fun loadAdmissions(date: LocalDate, force: Boolean) {
        val vm = viewModel
        // A missing argument yields an empty activity id instead of failing.
        val activityId = requireArguments().getString(ARG_ACTIVITY_ID).orEmpty()
        val load = AdmissionLoad(activityId, date)
        // The request is compared with equals. If the current value already equals
        // AdmissionLoad(activityId, date) and force is false, nothing is published. A refresh with
        // the same values sets it again.
        if (vm.loadRequests.value != load || force) vm.loadRequests.value = load
    }

    inner class AdmissionListView(
        source: ScreenContext,
        view: FragmentAdmissionListBinding
    ) : BaseScreen(source, view.root) {

        var recyclerView = view.recyclerViewActivityAdmission

        override val title: String get() = ""
        /**
         * The page shows a blank title and no toolbar of its own.
         */
        override val toolbarType get() = ToolbarMode.NONE
    }

    companion object {
        const val ARG_ACTIVITY_ID = "activityId"
        const val KEY_ADMISSION_DATE = "admissionDate"
        /**
         * Reading the adapter builds it on first use, which needs the fragment attached to a
         * context.
         */
        @JvmStatic fun getAdapter(fragment: AdmissionListFragment) = fragment.adapter
    }
}
