/*
 * Shows one day's schedule blocks for one evteNor, both read from the fragment arguments
 * "evteNorId" and "date". onViewCreated puts a ScheduleAdapter into the presenter's RecyclerView.
 * It observes the view model's blocks to switch between loading, list and error, then pushes the
 * arguments into the view model. Tapping a row navigates to the activity screen with the same id
 * and date.
 */
package app.schedule.ui.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.schedule.nav.ActionScheduleFragmentToActivityFragment
import app.schedule.nav.ScheduleAdapter
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.data.resource.ResourceStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentScheduleListBinding
import org.joda.time.DateTime

class ScheduleListFragment : BaseFragment() {

    companion object;

    override fun getLayoutRes(): Int = R.layout.fragment_schedule_list
    override val config: ScreenName
        get() = ScreenName.Schedule

    private fun findNavControllerOrNull() = navController
    private fun lifecycleOwner() = lifecycleOwner
    /**
     * createHolder returns a ScheduleListPresenter; this cast assumes screen is the object it
     * built.
     */
    private val presenter get() = screen as ScheduleListPresenter

    override fun createHolder(view: View) = ScheduleListPresenter(this, binding)

    private val viewModel: ScheduleListViewModel by viewModels()
    private val binding: FragmentScheduleListBinding by viewBinding()
    private lateinit var adapter: ScheduleAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentContext = requireContext()

        // Row clicks ignore the position and the shared-element map. They pass the block's
        // activity id together with this fragment's evteNorId and date. With no nav controller the
        // click does nothing.
        adapter = ScheduleAdapter(parentContext) { scheduleBlock, position, _ ->
            findNavControllerOrNull()?.navigate(
                ActionScheduleFragmentToActivityFragment(
                    scheduleBlock.activity.id,
                    requireArguments().getString("evteNorId")!!,
                    requireArguments().getSerializable("date") as DateTime,
                    null,
                )
            )
        }

        (presenter as ScheduleListPresenter).recyclerView.adapter = adapter

        // Every update goes to handleResult first, then the status picks the UI. LOADING shows the
        // loading indicator, SUCCESS hides it and submits the list, and ERROR hides it and shows
        // the error.
        viewModel.blocks.observe(lifecycleOwner()) {
            presenter.handleResult(it)

            when (it.status) {
                ResourceStatus.LOADING -> {
                    presenter.showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    presenter.hideLoading()
                    adapter.submitList(it.data)
                }
                ResourceStatus.ERROR -> {
                    presenter.hideLoading()
                    presenter.showError(it.error)
                }
            }
        }

        val evteNorId = requireArguments().getString("evteNorId")!!
        val dateTime = requireArguments().getSerializable("date") as DateTime
        // evteNorId is set before dateTime because setting dateTime is what runs the blocks
        // mapping, and that mapping reads evteNorId.value with !!.
        viewModel.evteNorId.value = evteNorId
        viewModel.dateTime.value = dateTime
        // A refresh re-sets dateTime to its own value. LiveData notifies observers even for an
        // equal value, so the mapping runs again and starts a new load.
        presenter.setOnRefreshListener { viewModel.dateTime.value = viewModel.dateTime.value }
    }

    inner class ScheduleListPresenter(
        source: ScreenContext,
        view: FragmentScheduleListBinding,
    ) : BaseScreen(source, view.root) {

        override val toolbarType
            get() = ToolbarListener.ToolbarMode.NONE
        override val title: String
            get() = ""

        val recyclerView: RecyclerView = view.recyclerViewFeaturedActivity

    }
}
