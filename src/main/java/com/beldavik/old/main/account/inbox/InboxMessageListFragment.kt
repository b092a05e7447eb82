/*
 * Shows a paged inbox list with a bottom-sheet detail pane for one message, and downloads message
 * attachments through the system DownloadManager. Tapping a list item, or an id passed in the
 * fragment arguments, sets the shared view model's search query. The view model's LiveData then
 * drive the screen: hasSearchQuery opens or hides the sheet, inboxMessageState fills the text and
 * attachment chips, and senderState fills the avatar and name. Every observer reaches the views by
 * casting screen to InboxMessageDetailView, the holder built by createHolder. Attachment clicks
 * from the list or the sheet go to downloadAttachment, which either enqueues the download at once
 * or parks it in StoragePermissions until onRequestPermissionsResult grants it.
 */
package com.beldavik.old.main.account.inbox







import app.inbox.WeakFragmentCallback
import app.inbox.InboxLoadingObserver
import app.inbox.InboxMessageListFragmentArgs
import app.inbox.FunctionObserver
import app.inbox.InboxMessageAdapter
import app.inbox.InboxViewModel
import app.inbox.InboxStateObserver
import app.inbox.StoragePermissions
import app.inbox.fileType
import app.inbox.fileUrl
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.beldavik.apilates.R
import app.ui.extensions.viewScope
import com.beldavik.databinding.FragmentInboxMessageBinding
import com.beldavik.databinding.FragmentInboxMessageDetailBinding
import app.common.ImageLoader
import app.common.NameFormatter
import app.common.ScreenName
import com.beldavik.old.core.data.local.model.Attachment
import com.beldavik.old.core.data.local.model.InboxMessage
import app.glide.GlideRequests
import com.beldavik.old.core.presentation.helper.Person
import app.data.resource.ResourceStatus as Status
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.chip.ChipIconTarget
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener.ToolbarMode
import app.inbox.detail.AttachmentClickListener
import app.inbox.detail.InboxMessageDetailController
import permissions.dispatcher.PermissionUtils

class InboxMessageListFragment : BaseFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_inbox_message

    override val config: ScreenName get() = ScreenName.InboxMessage

    /**
     * Scoped to the activity, so this view model and its query and message state are shared with
     * anything else in the same activity that asks for it.
     */
    private val viewModel by activityViewModels<InboxViewModel>()
    private val binding by viewBinding<FragmentInboxMessageBinding>()
    /**
     * Assigned in onFragmentViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: InboxMessageAdapter

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        val context = requireContext()

        // Setup message list
        adapter = InboxMessageAdapter(
                context = context,
                onItemClick = { message, _, _ ->
                    viewModel.searchQuery.value = message.id
                },
                coroutineScope = viewScope,
                onMessageSelected = ::onListMessageAction,
                onAttachmentClick = ::downloadAttachment
        )
        (screen as InboxMessageDetailView).recyclerView.adapter = adapter
        (screen as InboxMessageDetailView).setOnRefreshListener(viewModel::refreshUser)

        // Observe inbox items
        viewModel.inboxMessages.pagedList.observe(viewOwner, FunctionObserver(adapter::submitList))
        // Any status other than LOADING, including ERROR, hides the loading indicator.
        val statusScreen = screen as InboxMessageDetailView
        viewModel.inboxMessages.status.observe(viewOwner, FunctionObserver {
            when (it) {
                Status.LOADING -> statusScreen.showLoading()
                else -> statusScreen.hideLoading()
            }
        })
        viewModel.inboxMessages.isEmpty.observe(viewOwner, FunctionObserver((screen as InboxMessageDetailView)::setupEmptyView))

        // Observe loaded inbox message
        viewModel.inboxMessageState.observe(viewOwner, Observer { resource ->
            if (resource != null) {
                // An error takes precedence: any data carried with an error resource is not shown.
                if (resource.status == Status.ERROR) {
                    (screen as InboxMessageDetailView).showError(resource.error)
                } else if (resource.data != null) {
                    val detailView = (screen as InboxMessageDetailView).detailView
                    val message = resource.data as InboxMessage
                    detailView.message = message
                    detailView.titleView.text = message.title
                    detailView.messageView.text = message.message
                    detailView.dateView.text = message.longDate
                    val detailContext = detailView.context
                    val attachments = message.attachments
                    // Chips are cleared for every loaded message, with or without attachments, so
                    // chips from the previously shown message never pile up.
                    detailView.attachmentsGroup.removeAllViews()
                    if (attachments != null && attachments.isNotEmpty()) {
                        detailView.attachmentsGroup.visibility = View.VISIBLE
                        // One clickable chip per attachment, with its file type icon
                        for (attachment in attachments) {
                            // Chips are built in code with no attribute set, so they take the
                            // default chip style of that context.
                            val chip = Chip(detailView.attachmentsGroup.context, null)
                            chip.text = attachment.fileName
                            // Middle truncation keeps both the start of a long file name and its
                            // extension visible.
                            chip.ellipsize = TextUtils.TruncateAt.MIDDLE
                            chip.isClickable = true
                            (Glide.with(detailContext) as GlideRequests).asDrawable()
                                    .apply(RequestOptions.centerInsideTransform())
                                    .load(attachment.fileType)
                                    .into(ChipIconTarget(chip))
                            chip.setOnClickListener(AttachmentClickListener(detailView, attachment))
                            detailView.attachmentsGroup.addView(chip)
                        }
                    } else {
                        // A null or empty attachment list hides the whole group.
                        detailView.attachmentsGroup.visibility = View.GONE
                    }
                }
            }
        })
        // Observe loaded sender of chosen message
        viewModel.senderState.observe(viewOwner, Observer { resource ->
            val detailView = (screen as InboxMessageDetailView).detailView
            // A null resource and a resource without data are handled alike: avatar and name are
            // cleared so the previous sender does not linger.
            val sender: Person? = resource?.data
            if (sender == null) {
                detailView.avatarView.setImageDrawable(null)
                detailView.senderView.text = ""
            } else {
                val loader = ImageLoader.with(detailView.context)
                loader.url = sender.avatarIcon
                loader.circle = true
                val name = sender.name
                // The loader's text is set only when a name exists; otherwise it keeps whatever
                // default ImageLoader has.
                if (name != null) {
                    loader.text = name
                }
                // The target is set before load is called, so the loaded image has somewhere to
                // go.
                loader.into(detailView.avatarView)
                loader.load()
                detailView.senderView.text = NameFormatter.formatPerson(sender, NameFormatter.NameStyle.FULL)
            }
        })
        // Observe search query
        viewModel.hasSearchQuery.observe(viewOwner, Observer { value ->
            // True: show detail
            if (value == true) {
                (screen as InboxMessageDetailView).detailView.bottomSheet?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            // False: hide detail
            else if (value == false) {
                (screen as InboxMessageDetailView).detailView.bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        })


        // Check if we have a selected message
        val args: InboxMessageListFragmentArgs = InboxMessageListFragmentArgs.fromBundle(requireArguments())
        // Runs after all observers are registered, so setting the query below takes the same path
        // as tapping that message in the list.
        val selectedInboxMessageId: String? = args.selectedInboxMessageId
        if (selectedInboxMessageId != null) {
            viewModel.searchQuery.value = selectedInboxMessageId
        }
    }

    /**
     * Each call subscribes to the new LiveData returned by loadMessage for this message, observed
     * for the fragment's view lifecycle.
     */
    private fun onListMessageAction(message: InboxMessage, selected: Boolean) {
        viewModel.loadMessage(message).observe(viewOwner, InboxStateObserver(this))
    }


    // ================================================================================
    //
    //              Create View
    //
    // ================================================================================

    override fun createHolder(view: View): BaseScreen {
        // Called by BaseFragment to build the screen holder; every cast of screen in this class
        // expects this type.
        return InboxMessageDetailView(this, binding)
    }

    inner class InboxMessageDetailView(
            source: ScreenContext,
            view: FragmentInboxMessageBinding
    ) : BaseScreen(source, view.root) {
        val recyclerView: RecyclerView = view.recyclerViewInboxList
        val detailBinding: FragmentInboxMessageDetailBinding = view.viewInboxMessageDetail
        /**
         * The controller reports message actions back through onMessageAction below.
         */
        val detailView = InboxMessageDetailController(context, detailBinding, ::onMessageAction)

        init {
            // Attachments clicked inside the detail sheet reach the same downloadAttachment as
            // those clicked in the list.
            detailView.listener = object : InboxMessageDetailController.AttachmentListener {
                override fun onAttachmentClick(attachment: Attachment) {
                    downloadAttachment(attachment)
                }
            }
        }

        private fun onMessageAction(message: InboxMessage, selected: Boolean) {
            // Unlike the list path, this observes on the screen's lifecycleOwner with
            // InboxLoadingObserver.
            viewModel.loadMessage(message).observe(lifecycleOwner, InboxLoadingObserver(this@InboxMessageListFragment))
        }

        override val toolbarType: ToolbarMode get() = ToolbarMode.BACK

        /** Shows the empty view when the inbox loaded no messages. */
        fun setupEmptyView(empty: Boolean) = setEmptyVisibility(empty)
        override val title: String get() = context.getString(R.string.navigation_inbox)
    }

    // ================================================================================
    //
    //              Methods
    //
    // ================================================================================

    private fun downloadAttachment(attachment: Attachment) {
        // The file name serves both as the download title and as the saved file name.
        val title: String? = attachment.fileName
        val name: String? = attachment.fileName
        val fileUrl: String = attachment.fileUrl!!.toString()
        // Check storage permissions
        val activity = requireActivity()
        val permissions = StoragePermissions.permissions
        // All storage permissions must already be held for the download to start right away.
        if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
            enqueueDownload(title, name, fileUrl)
        } else {
            // If we don't have permission, open permission request and queue download
            StoragePermissions.pendingRequest = WeakFragmentCallback(this, title, name, fileUrl)
            requestPermissions(permissions, RC_FILE_PERMISSION)
        }
    }

    fun enqueueDownload(title: String?, name: String?, fileUrl: String?) {
        // If any value is missing the call returns quietly, with no download and no snackbar.
        if (title == null || name == null || fileUrl == null) return

        val context: Context = requireContext()

        // Make download request
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(fileUrl))
        request.setTitle(title)
        request.setDescription(context.getString(R.string.app_name))
        // Saves into the app's own external Downloads directory under the attachment's file name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
        // The system notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        downloadManager.enqueue(request)
        (screen as InboxMessageDetailView).showSnackbar(R.string.inbox_message_download_init, 0)
    }

    /**
     * Consumes the back press only to close the detail sheet: an expanded or collapsed sheet is
     * hidden and true is returned. A hidden, dragging or settling sheet, or no sheet at all,
     * returns false so normal back handling runs.
     */
    override fun canGoBack(): Boolean {
        val bottomSheet = (screen as InboxMessageDetailView).detailView.bottomSheet
        return when {
            bottomSheet != null && bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
                true
            }
            bottomSheet != null && bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED -> {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
                true
            }
            else -> false
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // The pending request is run only when every requested permission was granted, and is
            // then cleared in both cases, so a denied download is never replayed by a later
            // result.
            RC_FILE_PERMISSION -> {
                // Run pending request if permission was granted
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    StoragePermissions.pendingRequest?.grant()
                }
                // Reset pending request
                StoragePermissions.pendingRequest = null
            }
        }

    }

    companion object {
        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult to pick out the
         * storage permission answer.
         */
        private const val RC_FILE_PERMISSION = 0
    }
}
