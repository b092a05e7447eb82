/*
 * Shows one branch building's page and sends each tap on it to another screen or to an outside
 * app. onAttach injects the factory that the nav-graph view model needs. onViewCreated builds the
 * feed adapter with this fragment as its callback, then attaches three observers and two flow
 * collectors, and only after that sets the branch id that starts the loads. Most feed callbacks
 * turn the tapped card into a navigation action. Those Bundles are built on branchArguments, so
 * the next screen keeps evteNorId. Contact taps start an Intent instead. onDestroyView drops the
 * gallery page fragments before the view goes.
 */
package com.beldavik.old.main.discover.evteNor.view.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.branch.building.args.BookingVisibilityFunction
import app.branch.building.args.CallbackObserver
import app.branch.building.args.CreateSubscriptionCollector
import app.branch.building.args.EvteNorFragmentArgs
import app.branch.building.args.EvteNorObserver
import app.branch.building.args.EvteNorStatusObserver
import app.branch.building.args.ReloadAction
import app.branch.building.args.SubscribeClickListener
import app.branch.building.args.SubscriptionCollector
import app.common.ScreenName
import app.discover.cards.FeedAdapter
import app.evtenor.subscription.CreateSubscriptionViewModel
import app.gallery.GalleryImageFragment
import app.mitalix.viewmodel.MitaLixViewModel
import app.ui.branches.BaseScreen
import app.ui.dialog.BaseFragment
import app.ui.extensions.injectFragment
import app.ui.extensions.setCrashalytics
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentEvteNorBinding
import com.beldavik.old.core.data.local.model.ActivityGroup
import com.beldavik.old.core.data.local.model.CenterItem
import com.beldavik.old.core.data.local.model.FeedItem
import com.beldavik.old.core.data.local.model.MitaLix
import com.beldavik.old.core.presentation.helper.GallerySlide
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A branch building's page: its header, the feed of cards and the Book and Subscribe buttons.
 * The observers and listeners in app.branch.building.args do the work; this wires them.
 */
class EvteNorFragment : BaseFragment(), FeedAdapter.FeedCallback {

    override val config: ScreenName
        get() = ScreenName.EvteNor

    override fun getLayoutRes(): Int = R.layout.fragment_evte_nor

    /**
     * Read lazily by the sharedViewModel delegate, so it is first needed when onViewCreated
     * launches the collectors.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The branch, its feed and its center (for the Book button). */
    val viewModel: MitaLixViewModel by viewModels()

    /**
     * Shared with the screens of the R.id.evteNorFragment graph, so a membership created there
     * reaches this page.
     */
    val sharedViewModel: CreateSubscriptionViewModel by navGraphViewModels(R.id.evteNorFragment) { viewModelFactory }

    /**
     * The viewBinding delegate binds this to the fragment's view, so it is only usable while the
     * view exists; createHolder and onViewCreated read it within that window.
     */
    private val binding: FragmentEvteNorBinding by viewBinding(FragmentEvteNorBinding::bind)

    /**
     * Parsed again from the arguments Bundle on each read; requireArguments throws if the fragment
     * was created without arguments.
     */
    val args: EvteNorFragmentArgs
        get() = EvteNorFragmentArgs.fromBundle(requireArguments())

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FeedAdapter

    /**
     * The cast assumes the base class's screen is the EvteNorView made by createHolder; any other
     * screen type throws ClassCastException.
     */
    val holder: EvteNorView
        get() = screen as EvteNorView

    /**
     * The fragment is passed as the ScreenContext, and the binding's root becomes the screen's
     * view.
     */
    override fun createHolder(view: View): BaseScreen = EvteNorView(this, binding)

    /**
     * The factory must be injected before sharedViewModel is first read.
     */
    override fun onAttach(context: Context) {
        injectFragment()
        setCrashalytics()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is both the host and the FeedCallback, so card taps come back to the
        // on…Click methods below. childFragmentManager holds the gallery pages that onDestroyView
        // removes. The trailing lambda ignores all three of its arguments.
        adapter = FeedAdapter(this, childFragmentManager, this) { _, _, _ -> }
        binding.recyclerViewEvteNor.adapter = adapter
        holder.setOnRefreshListener(ReloadAction(this))
        binding.suscribeButton.setOnClickListener(SubscribeClickListener(this))
        // Opens the activity list for this branch. The branch id goes in twice: once as
        // resourceId, paired with resourceType "EvteNor", and once as evteNorId.
        holder.bookButton.setOnClickListener {
            navigate(R.id.action_evteNorFragment_to_activityListFragment, Bundle().apply {
                putString("resourceId", args.evteNorId)
                putString("resourceType", "EvteNor")
                putString("evteNorId", args.evteNorId)
            })
        }

        viewModel.branchBuildings.observe(lifecycleOwner, EvteNorObserver(this))
        viewModel.feedItems.observe(lifecycleOwner, EvteNorStatusObserver(this))
        viewModel.showBookButton.observe(lifecycleOwner, CallbackObserver(BookingVisibilityFunction(this)))
        // Each flow gets its own coroutine because collect suspends until its flow ends, so one
        // launch could not serve both. Both coroutines are cancelled with the view's lifecycle
        // scope.
        viewLifecycleOwner.lifecycleScope.launch {
            SubscriptionCollector(sharedViewModel.subscriptionFlow, binding, this@EvteNorFragment).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CreateSubscriptionCollector(sharedViewModel.loadingFlow, this@EvteNorFragment).collect()
        }

        // Set after the observers are attached; loads the branch, its feed and its center.
        viewModel.centerIdInput.value = args.evteNorId
    }

    /**
     * The gallery card's pages live in childFragmentManager; they go with the view, since on the
     * page's return they would be restored before the list has bound their pager.
     */
    override fun onDestroyView() {
        // Each removal commits synchronously and is allowed even after state has been saved, so
        // the pages are gone before super.onDestroyView runs.
        childFragmentManager.fragments.filterIsInstance<GalleryImageFragment>().forEach {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        super.onDestroyView()
    }

    /**
     * The header card shows while it has a background image or a logo.
     */
    fun updateHeaderVisibility() {
        // Reads only the two images' current isVisible, so it has to run again after either of
        // them changes.
        binding.cardViewEvteNorHeaderContainer.isVisible =
            holder.toolbarBackground.isVisible || holder.toolbarLogo.isVisible
    }

    private fun navigate(actionId: Int, arguments: Bundle) {
        // navController may be null, and then the tap does nothing.
        navController?.navigate(actionId, arguments)
    }

    /**
     * A fresh Bundle on each call holding only evteNorId; each handler adds its own key to it.
     */
    private fun branchArguments() = Bundle().apply { putString("evteNorId", args.evteNorId) }

    override fun onCenterItemClick(item: CenterItem) {
        navigate(R.id.action_evteNorFragment_to_centerItemFragment, branchArguments().apply {
            putString("centerItemId", item.id)
        })
    }

    /**
     * A null story still navigates, with mitaLixId put as null.
     */
    override fun onMitaLixClick(story: MitaLix?) {
        navigate(R.id.action_evteNorFragment_to_mitaLixFragment, branchArguments().apply {
            putString("mitaLixId", story?.id)
        })
    }

    /**
     * The slides travel as a Parcelable array, and index carries the position of the tapped slide.
     */
    override fun onSlideClick(slides: Array<GallerySlide>, slidePosition: Int) {
        navigate(R.id.action_global_zoomableActivity, Bundle().apply {
            putParcelableArray("slides", slides)
            putInt("index", slidePosition)
        })
    }

    override fun onCustomHolderClick(holder: FeedItem.CustomHolder) {
        // A custom card without a url does nothing. When there is a url, resourceType is present
        // in the Bundle but null.
        val url = holder.url ?: return
        navigate(R.id.action_global_webViewFragment, Bundle().apply {
            putString("url", url)
            putString("title", holder.title)
            putString("resourceType", null)
        })
    }

    override fun onActivityClick(group: ActivityGroup) {
        navigate(R.id.action_evteNorFragment_to_activityGroupFragment, branchArguments().apply {
            putString("activityGroupId", group.id)
        })
    }

    override fun onLeaderboardActionClick() {
        navigate(R.id.action_evteNorFragment_to_leaderboardListFragment, branchArguments())
    }

    override fun onStoreActionClick() {
        navigate(R.id.action_evteNorFragment_to_centerItemListFragment, branchArguments())
    }

    /**
     * Builds a geo URI that both centres on the point and searches for it. For example, lat 40.4
     * and lng -3.7 give geo:40.4,-3.7?q=40.4,-3.7.
     */
    override fun onMapClick(lat: Double?, lng: Double?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng")))
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call.
     */
    override fun onPhoneClick(phone: String?) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * ACTION_SENDTO with a mailto URI offers only apps that handle that scheme.
     */
    override fun onEmailClick(email: String?) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    override fun onWebsiteClick(website: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website)))
    }

    /**
     * The tapped caption becomes the title of the story list.
     */
    override fun onCaptionClick(caption: String?) {
        navigate(R.id.action_evteNorFragment_to_mitaLixListFragment, branchArguments().apply {
            putString("title", caption)
        })
    }

    /**
     * This screen object gives the fragment typed access to the Book button and the toolbar images
     * that updateHeaderVisibility checks.
     */
    inner class EvteNorView(source: ScreenContext, view: FragmentEvteNorBinding) : BaseScreen(source, view.root) {

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK

        /** Replaced by the branch's name once it loads. */
        override val title: String
            get() = ""

        val bookButton: ExtendedFloatingActionButton = view.floatingActionButtonEvteNorBook
        val toolbarBackground: ImageView = view.imageViewEvteNorToolbarBackground
        val toolbarForeground: ImageView = view.imageViewEvteNorToolbarForeground
        val toolbarLogo: ImageView = view.imageViewEvteNorToolbarLogo
    }
}
