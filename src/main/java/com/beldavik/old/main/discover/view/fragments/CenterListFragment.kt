/*
 * Shows the discover list of items together with a login prompt for users who are not signed in.
 * The activity-scoped CenterListViewModel supplies three streams: buildings fills the adapter,
 * buildingsStatus toggles the loading indicator, and isNotAuthenticated shows or hides the
 * suggest-login card. The adapter's two callbacks send a tap either to an item's screen or to the
 * list for one center. Pull-to-refresh calls the refresh callback carried by the current buildings
 * resource. A back press sends the whole task to the background instead of leaving this screen.
 */
package com.beldavik.old.main.discover.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenName
import app.data.resource.ResourceStatus
import app.discover.viewmodel.CenterListViewModel
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.branches.EvteNorAdapter
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.util.CommonUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentCenterListBinding
import com.beldavik.old.core.data.local.model.EvteNor

class CenterListFragment : BaseFragment() {

    private val viewModel by activityViewModels<CenterListViewModel>()

    private lateinit var adapter: EvteNorAdapter

    /**
     * Item tap handler: the first component of the item is used as its id, and a null id throws
     * instead of navigating.
     */
    private val onEvteNorClick: (EvteNor, Int, Map<View, String>) -> Unit = { (evteNorId), _, _ ->
        navController?.let { controller ->
            val arguments = HashMap<String, Any>()
            if (evteNorId == null) {
                throw IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.")
            }
            arguments["evteNorId"] = evteNorId
            val bundle = Bundle()
            if (arguments.containsKey("evteNorId")) {
                bundle.putString("evteNorId", arguments["evteNorId"] as String?)
            }
            // Both tap handlers do nothing when navController is null.
            controller.navigate(R.id.action_discoveryFragment_to_evteNorFragment, bundle, null)
        }
    }

    /**
     * Center callback of the adapter; a null centerId fails at the !! with a NullPointerException
     * before any navigation happens.
     */
    private val onCenterClick: (String?) -> Unit = { centerId ->
        navController?.let { controller ->
            val nonNullCenterId = centerId!!
            val arguments = HashMap<String, Any>()
            arguments["centerId"] = nonNullCenterId
            val bundle = Bundle()
            if (arguments.containsKey("centerId")) {
                bundle.putString("centerId", arguments["centerId"] as String?)
            }
            controller.navigate(R.id.action_discoveryFragment_to_discoverySeeMoreFragment, bundle, null)
        }
    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        // The adapter field is lateinit, so any use of it before this method runs throws.
        adapter = EvteNorAdapter(
            requireContext(),
            EvteNorAdapter.LayoutType.LARGE_COUNT,
            onEvteNorClick,
            onCenterClick
        )
        // The cast holds only while createHolder returns a CenterListHolder.
        val holder = screen as CenterListHolder
        holder.recyclerView.adapter = adapter
        viewModel.buildings.observe(viewLifecycleOwner) { result ->
            adapter.submitList(result)
        }
        // Any status other than LOADING, including null, hides the indicator.
        viewModel.buildingsStatus.observe(viewLifecycleOwner) {
            if (it == ResourceStatus.LOADING)
                screen.showLoading()
            else
                screen.hideLoading()
        }
        viewModel.isNotAuthenticated.observe(viewLifecycleOwner) {
            // A null value hides the card.
            holder.suggestLoginCard.isVisible = it ?: false
        }
        screen.setOnRefreshListener {
            // If no resource is loaded yet, or it carries no refresh callback, the pull triggers
            // nothing.
            viewModel.buildingsResource.value?.refreshCallback?.refresh()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_center_list

    override fun createHolder(view: View): BaseScreen {
        return CenterListHolder(this, binding)
    }

    private val binding by viewBinding(FragmentCenterListBinding::bind)

    override val config: ScreenName get() = ScreenName.EvteNorList

    /**
     * Returning true marks the back press as handled; moving the task to the back leaves the
     * activity running in the background instead of finishing it.
     */
    override fun canGoBack(): Boolean {
        activity?.moveTaskToBack(true)
        return true
    }

    inner class CenterListHolder(source: ScreenContext, view: FragmentCenterListBinding) : BaseScreen(source, view) {

        override val title: String
            get() = getString(R.string.discover_section_title)

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.NONE

        val recyclerView: RecyclerView = view.recyclerViewCenterList
        val suggestLoginCard: MaterialCardView = view.viewCenterListListSuggestLogin
        val suggestLoginButton: MaterialButton = view.buttonCenterListSuggestLogin

        /**
         * The button navigates with the directions from CommonUtils.loginDirections, after setting
         * their redirect-to-login-intro flag.
         */
        init {
            suggestLoginButton.setOnClickListener {
                val controller = this@CenterListFragment.findNavController()
                val directions = CommonUtils.loginDirections()
                directions.setRedirectToLoginIntro(true)
                controller.navigate(directions)
            }
        }
    }
}
