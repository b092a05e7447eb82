/*
 * Shows the user's notifications from NotificationViewModel in a swipeable, refreshable list, with
 * a menu item to remove them all, and on first creation forwards a notification's nav arguments to
 * the admission screen. Data flows from the view model's LiveData into observers registered in
 * onViewCreated. Those observers feed the adapter and the NotificationListView holder, which shows
 * loading, empty and error states. The lazy adapter reads viewLifecycleOwner, so it must first be
 * touched once the view exists. removeAllItem stays null until onCreateOptionsMenu runs, so
 * visibility updates arriving earlier are dropped.
 */
package com.beldavik.old.main.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentNotificationListBinding
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import app.notifications.ItemClickHandler
import app.notifications.EmptyClickHandler
import app.notifications.NavigateToTicketHandler
import app.notifications.NotificationAdapter
import app.notifications.NotificationListFragmentArgs
import app.notifications.NotificationSwipeCallback
import app.notifications.NotificationStateObserver
import app.notifications.NotificationViewModel
import app.notifications.NotifyItemRemovedHandler
import unnamed.NotificationNavigationAction
import callbacks.QueueTicketAction
import app.navigation.admission.directions.admissionDirections
import app.common.ScreenName
import app.data.repository.NotificationPageResource
import app.data.resource.ResourceStatus
import app.data.resource.ValueLiveData
import app.network.result.Resource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.Notification
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ScreenContext
import app.ui.screen.SwipeActionCallback
import app.ui.screen.ToolbarListener
import by.kirich1409.viewbindingdelegate.viewBinding

class NotificationListFragment : BaseFragment() {

    /**
     * Carries resourceId, resourceType and action, which pick an admission to open, and id, which
     * names the system notification to dismiss.
     */
    private val navArgs by navArgs<NotificationListFragmentArgs>()
    /**
     * Built on first use without synchronization; requireActivity throws if the fragment is not
     * attached at that moment.
     */
    private val notificationManager by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val binding: FragmentNotificationListBinding by viewBinding(
        FragmentNotificationListBinding::bind)

    override fun getLayoutRes(): Int = R.layout.fragment_notification_list

    override val config: ScreenName get() = ScreenName.NotificationList

    /**
     * Every later (screen as NotificationListView) cast relies on this method returning that type.
     */
    override fun createHolder(view: View): BaseScreen = NotificationListView(this, binding)

    /**
     * Exposes the base screen's lifecycle owner to the handler objects that are built with this
     * fragment.
     */
    fun lifecycleOwner() = lifecycleOwner

    fun navController() = navController

    /** The screen's holder as the type the caller works with. */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseScreen> viewContract(): T = screen as T

    /**
     * Sends the whole task to the background instead of leaving this screen, and returns true in
     * every case, even with no activity attached.
     */
    override fun canGoBack(): Boolean {
        activity.takeIf { it != null }?.moveTaskToBack(true)
        return true
    }

    /**
     * Kept so the hasNotifications observer can show or hide the item; null until the menu is
     * inflated.
     */
    private var removeAllItem: MenuItem? = null
    /**
     * Clearing first leaves the inflated notifications menu as the menu's only content.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.notifications_menu, menu)
        removeAllItem = menu.findItem(R.id.action_remove_all)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Remove all starts from the id of the first notification currently held. If the list is null
     * or empty, it observes a bare ValueLiveData instead of a page resource. The item is reported
     * as handled either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_remove_all -> {
                (viewModel.notificationsData.value?.firstOrNull()?.id?.let {
                    NotificationPageResource(it).result
                } ?: ValueLiveData<Resource<Page<Notification>>>())
                    .observe(lifecycleOwner(), NotificationStateObserver(this@NotificationListFragment))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reading viewLifecycleOwner throws when there is no view, so the first access has to come
     * after the view is created, as onViewCreated does. The navigation and queue actions are told
     * apart only by their integer index.
     */
    val adapter by lazy {
        NotificationAdapter(
            requireContext(),
            EmptyClickHandler,
            NotificationNavigationAction(0, this@NotificationListFragment),
            NotificationNavigationAction(1, this@NotificationListFragment),
            NotificationNavigationAction(2, this@NotificationListFragment),
            NavigateToTicketHandler(this@NotificationListFragment),
            QueueTicketAction(0, this@NotificationListFragment),
            QueueTicketAction(1, this@NotificationListFragment),
            NotifyItemRemovedHandler(this@NotificationListFragment),
            viewLifecycleOwner
        )
    }

    val viewModel by viewModels<NotificationViewModel>()

    /** Set once the nav args have opened their admission, so a recreated view does not open it again. */
    private var argsHandled = false

    /**
     * Binds the list, then registers observers on the view lifecycle, handles the nav args once,
     * and installs refresh and swipe-to-delete.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        (screen as NotificationListView).recyclerView.adapter = adapter
        (screen as NotificationListView).recyclerView.layoutManager = LinearLayoutManager(context)

        // The same list goes to the adapter and to the empty-state check, so the two cannot
        // disagree.
        viewModel.notificationsData.observe(lifecycleOwner()) { notifications ->
            adapter.submitList(notifications)
            (screen as NotificationListView).checkEmpty(notifications)
        }

        // Every status other than LOADING hides the loader, errors included.
        viewModel.listingStatus.observe(lifecycleOwner()) { status ->
            if (status == ResourceStatus.LOADING) (screen as NotificationListView).showLoading()
            else (screen as NotificationListView).hideLoading()
        }

        viewModel.resourceError.observe(lifecycleOwner()) { error ->
            (screen as NotificationListView).showError(error)
        }

        // The !! throws if the view model ever emits null here.
        viewModel.hasNotifications.observe(lifecycleOwner()) {
            if (it!!) removeAllItem?.isVisible = true
            else removeAllItem?.isVisible = false
        }

        val args = navArgs

        // Opens the admission the notification refers to, with the action it asks for
        if (!argsHandled && savedInstanceState == null) {
        argsHandled = true
        // The branches test the action by substring, in order, and the first match wins. For
        // example, "cancel_booking" with resourceId and resourceType set reaches the second branch
        // and opens the admission with SUGGEST_CANCEL. If any of the three arguments is null, no
        // navigation happens. resourceType is only checked for being non-null.
        if (((args.resourceId != null) && (args.resourceType != null) && (args.action != null)) && args.action.contains("show"))
            navController()?.navigate(admissionDirections(null, null, args.resourceId))
        else if (((args.resourceId != null) && (args.resourceType != null) && (args.action != null)) && args.action.contains(
                "cancel"))
            navController()?.navigate(admissionDirections(null, null, args.resourceId).apply {
                action = AdmissionFragment.Action.SUGGEST_CANCEL
            })
        else if (((args.resourceId != null) && (args.resourceType != null) && (args.action != null)) && args.action.contains(
                "acceptFromQueue"))
            navController()?.navigate(admissionDirections(null, null, args.resourceId).apply {
                action = AdmissionFragment.Action.BOOK_FROM_QUEUE
            })
        else if (((args.resourceId != null) && (args.resourceType != null) && (args.action != null)) && args.action.contains(
                "confirm"))
            navController()?.navigate(admissionDirections(null, null, args.resourceId).apply {
                action = AdmissionFragment.Action.CONFIRM
            })
        }

        // Dismisses the system notification this screen was opened from
        if (args.id.isNotBlank()) args.id.toIntOrNull()?.let { notificationManager.cancel(it) }

        // Does nothing until sessionListing holds a value that has a refresh callback.
        screen.setOnRefreshListener {
            viewModel.sessionListing.value?.refreshCallback?.refresh()
        }

        // The icon is tinted white on the theme's colorError. resolveAttribute resolves
        // references, so data holds the final color int. ItemClickHandler performs the delete.
        val deleteAction = SwipeActionCallback.SwipeAction(
            R.drawable.ic2_outline_delete_24,
            requireContext().getColor(R.color.white), TypedValue().apply {
                requireContext().theme.resolveAttribute(com.google.android.material.R.attr.colorError,
                    this,
                    true)
            }.data,
            ItemClickHandler(this@NotificationListFragment)
        )
        // The same delete action fills all three swipe-action slots, so each of those slots
        // deletes.
        ItemTouchHelper(
            NotificationSwipeCallback(
                this,
                deleteAction,
                requireContext(),
                deleteAction,
                deleteAction
            )
        ).attachToRecyclerView((screen as NotificationListView).recyclerView)
    }

    /**
     * Holds the list's RecyclerView. It shows the notification title string and uses toolbar mode
     * NONE.
     */
    inner class NotificationListView(source: ScreenContext, view: FragmentNotificationListBinding) :
        BaseScreen(source, view) {

        var recyclerView: RecyclerView = view.recyclerViewNotificationList

        override val title: String
            get() = getString(R.string.notification_title)

        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.NONE

    }

}
