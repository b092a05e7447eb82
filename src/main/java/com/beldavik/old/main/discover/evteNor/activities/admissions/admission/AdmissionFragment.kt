/*
 * Shows one session and drives its booking flow by wiring view-model LiveData and flows to a
 * ContentHolder built on the fragment's binding. onCreate hands the navigation arguments to the
 * view model on a fresh start and triggers any action they ask for. onFragmentViewCreated then
 * attaches observers tied to the view's lifecycle, most of which push values into the holder's
 * views through small binder objects. User actions (cancel, confirm, comment, share, book, join
 * online) go back to the view model. Some request results come back as one-shot values that the
 * observers clear after acting on them.
 */
package com.beldavik.old.main.discover.evteNor.activities.admissions.admission

import admission.observers.AdmissionFragmentArgs
import admission.observers.AdmissionViewModel
import admission.observers.AutoRepeatVisibility
import admission.observers.BroadcastTokenLoader
import admission.observers.ButtonStateObserver
import admission.observers.ShareEventObserver
import admission.observers.CancelPolicyBinder
import admission.observers.CapacityBinder
import admission.observers.CenterCommentsTextCoroutine
import admission.observers.CenterCommentsVisibilityCoroutine
import admission.observers.CenterRoomsReference
import admission.observers.CenterRoomsVisibility
import admission.observers.CommentDialogConfirmListener
import admission.observers.CommentInputInitializer
import admission.observers.CommentTextBinder
import admission.observers.CommentVisibility
import admission.observers.ConfirmContainerVisibility
import admission.observers.DateBinder
import admission.observers.DescriptionBinder
import admission.observers.JitsiLaunchCoroutine
import admission.observers.LambdaObserver
import admission.observers.MainButtonStateHandler
import admission.observers.ProfessionalChipObserver
import admission.observers.ScheduleBinder
import admission.observers.ShowCapacityReference
import admission.observers.SnackbarObserver
import admission.observers.StreamingFlowMapper
import admission.observers.TicketStatusObserver
import admission.observers.TicketSwapBinder
import admission.observers.TitleBinder
import admission.observers.VoucherListBinder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.common.ScreenName
import app.ui.branches.BaseScreen
import app.ui.dialog.BaseFragment
import app.ui.screen.ToolbarListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentAdmissionBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.network.result.Resource
import app.network.result.ApiError
import app.common.AppConstants
import app.data.resource.ResourceStatus
import app.ui.dialog.DeepLinkClickListener
import app.ui.dialog.EvteNorClickListener
import app.ui.dialog.NoOpClickListener
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.core.presentation.helper.PaymentUnableResponse
import kotlinx.coroutines.flow.flow
import com.beldavik.bridge.data.remote.adapters.models.TimpStreaming
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One session (admission): its details, the user's ticket for it and the main button that books
 * it, joins its waiting list, asks to sign in or up, or joins the online session. The ticket can
 * be cancelled (after the server's pre-destroy answer), confirmed, or moved out of the queue.
 */
class AdmissionFragment : BaseFragment() {

    /** What the screen does once the session is loaded, as a notification or link asks. */
    enum class Action { NONE, LOAD_SUSCRIPTION_TICKET, GO_TICKET, CANCEL_TICKET, CANCEL_TICKET_QUEUE, SUGGEST_CANCEL, BOOK_FROM_QUEUE, CONFIRM }

    /**
     * Bound from the fragment's view, so it can be read only while that view exists.
     */
    val binding: FragmentAdmissionBinding by viewBinding(FragmentAdmissionBinding::bind)
    val viewModel: AdmissionViewModel by viewModels()
    /**
     * Parsed again from the arguments Bundle on each read. requireArguments throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val args get() = AdmissionFragmentArgs.fromBundle(requireArguments())

    override val config: ScreenName get() = ScreenName.Admission
    override fun getLayoutRes() = R.layout.fragment_admission
    override fun createHolder(view: View): BaseScreen = ContentHolder(this, binding)

    /**
     * The cast throws ClassCastException if screen is not a ContentHolder, such as the one
     * createHolder returns.
     */
    val holder: ContentHolder get() = screen as ContentHolder
    val item: BaseScreen get() = screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when state is being restored, so recreating the fragment does not repeat the
        // confirm, queue or pre-cancel request the arguments asked for.
        if (savedInstanceState == null) {
            val action = args.action
            viewModel.setSelection(args.admissionId, args.ticketId, action)
            // The other actions, such as GO_TICKET or CANCEL_TICKET, only travel into the view
            // model with the selection above.
            when (action) {
                Action.CONFIRM -> viewModel.confirmTicket()
                Action.BOOK_FROM_QUEUE -> viewModel.takeFromQueue()
                Action.SUGGEST_CANCEL -> viewModel.preCancel()
                else -> {}
            }
        }
    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        super.onFragmentViewCreated(fragment, view)
        val holder = holder
        // The observers use the view's lifecycle. They are removed when the view is destroyed and
        // added again on the next view creation, so they are not duplicated.
        val owner = viewLifecycleOwner
        viewModel.activityName.observe(owner, LambdaObserver(TitleBinder(holder)))
        viewModel.dateText.observe(owner, LambdaObserver(DateBinder(holder)))
        viewModel.scheduleText.observe(owner, LambdaObserver(ScheduleBinder(holder)))
        viewModel.capacity.observe(owner, LambdaObserver(CapacityBinder(holder)))
        viewModel.showTicketsCount.observe(owner, LambdaObserver(ShowCapacityReference(holder)))
        viewModel.activityDescription.observe(owner, LambdaObserver(DescriptionBinder(holder)))
        viewModel.ticketCancelPolicy.observe(owner, LambdaObserver(CancelPolicyBinder(holder)))
        viewModel.resourceList.observe(owner, LambdaObserver(CenterRoomsReference(holder)))
        viewModel.showCenterRooms.observe(owner, LambdaObserver(CenterRoomsVisibility(holder)))
        viewModel.requireMessage.observe(owner, LambdaObserver(CommentVisibility(holder)))
        viewModel.userDetails.observe(owner, LambdaObserver(CommentTextBinder(holder)))
        viewModel.allowAutopurchase.observe(owner, LambdaObserver(AutoRepeatVisibility(holder)))
        viewModel.canBeConfirmed.observe(owner, LambdaObserver(ConfirmContainerVisibility(holder)))
        // A null value hides the row, since only a literal true shows it.
        viewModel.showProfessionals.observe(owner) { holder.professionalView.isVisible = it == true }
        viewModel.professional.observe(owner, ProfessionalChipObserver(this))
        viewModel.mainButtonState.observe(owner, LambdaObserver(MainButtonStateHandler(holder)))
        viewModel.ticketIdLive.observe(owner, TicketStatusObserver(this))
        // The cancel button shows only for a loaded ticket that is not marked canceled. A null
        // canceled flag counts as not canceled.
        viewModel.ticketIdLive.observe(owner) {
            val ticket = it?.data
            binding.cancelButton.isVisible = ticket != null && ticket.canceled != true
        }
        viewModel.infoMessageLive.observe(owner, SnackbarObserver(this))
        viewModel.unableResponse.observe(owner, LambdaObserver(TicketSwapBinder(holder)))
        viewModel.vouchers.observe(owner, LambdaObserver(VoucherListBinder(holder)))
        // Read through .value by the voucher prompt, so kept active here.
        viewModel.vatPrice.observe(owner) {}
        viewModel.merchantName.observe(owner) {}
        viewModel.branchState.observe(owner) {}
        // Request results reach the view model through these mediators' sources. The last
        // request's error is shown; a share lookup's answer opens the share sheet, once.
        viewModel.resource.observe(owner) {
            // Null is the cleared state, and ticket payloads are left to other observers; neither
            // reaches the share handling.
            if (it == null || it.data is Ticket) return@observe
            ShareEventObserver(this).onChanged(it)
            // Cleared once the request leaves LOADING, whether it succeeded or failed, so
            // re-observing after the view is recreated does not replay the share sheet or the
            // error.
            if (it.status != ResourceStatus.LOADING) viewModel.resource.value = null
        }
        viewModel.cancelable.observe(owner, ButtonStateObserver(this))
        viewModel.cancelBookingSource.observe(owner) {}
        viewModel.bookButtonSource.observe(owner) {}
        viewModel.canceledTitle.observe(owner, SnackbarObserver(this))
        viewModel.cancelBookingData.observe(owner) { response ->
            response ?: return@observe
            // Cleared before the dialog is built, so re-observing after a view recreation does not
            // show the same answer again.
            viewModel.cancelBookingData.value = null
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(response.message)
                .setNegativeButton(R.string.global_cancel, null)
                .apply {
                    // Unless cancelable is true, the dialog only shows the server's message with a
                    // cancel button. Null counts as not cancelable.
                    if (response.cancelable == true) {
                        setPositiveButton(R.string.global_accept) { _, _ -> viewModel.cancelTicket() }
                    }
                }
                .show()
        }
        // Collected in the view's lifecycle scope, so collection stops with the view. For each
        // emitted value, visibility is applied first, then the text.
        viewModel.userWarningsLive.onEach { CenterCommentsVisibilityCoroutine(this).invokeSuspend(it) }
            .onEach { CenterCommentsTextCoroutine(this).invokeSuspend(it) }
            .launchIn(owner.lifecycleScope)

        // Cancelling takes two steps. preCancel asks the server first, and its answer arrives
        // through cancelBookingData, whose dialog is what calls cancelTicket.
        binding.cancelButton.setOnClickListener { viewModel.preCancel() }
        binding.buttonAdmissionConfirm.setOnClickListener { viewModel.confirmTicket() }
        binding.tableRowAdmissionDetailsComment.setOnClickListener { askComment(false) }
        // The switch writes straight into isBookingPending; no request is sent from here.
        binding.switchAdmissionDetailsAutoRepeat.setOnCheckedChangeListener { _, checked -> viewModel.isBookingPending.value = checked }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items already in the menu, so the share menu is not stacked on
        // top of them.
        menu.clear()
        inflater.inflate(R.menu.admission_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the share item is handled here; any other item goes to the default handling.
        if (item.itemId != R.id.action_share) return super.onOptionsItemSelected(item)
        viewModel.share()
        return true
    }

    /** Books (or queues for) the session, first asking for the message the activity requires. */
    fun book() {
        // A null requireMessage counts as not required. When a message is required, booking waits
        // for the comment dialog instead of starting here.
        if (viewModel.requireMessage.value == true) askComment(true) else viewModel.refreshAdmission(false)
    }

    /** The comment dialog; with book set, a confirmed comment goes on to book the session. */
    private fun askComment(book: Boolean) {
        // A mutable holder that the initializer fills with the edit text, so the confirm listener
        // can read the typed comment when the dialog is accepted.
        val commentRef = Ref.ObjectRef<TextInputEditText>()
        // Inflated with no parent because the dialog takes the view through setView.
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.view_edittext, null)
        CommentInputInitializer(holder, commentRef, viewModel.userDetails.value)(
            layout.findViewById<TextInputLayout>(R.id.textInputLayout), layout.findViewById(R.id.textInputEditText)
        )
        MaterialAlertDialogBuilder(requireContext())
            .setView(layout)
            .setNegativeButton(R.string.global_cancel, null)
            .setPositiveButton(R.string.global_accept) { dialog, which ->
                CommentDialogConfirmListener(holder, commentRef).onClick(dialog, which)
                // Runs after the confirm listener, so booking starts only once the comment step
                // has run. Dismissing or cancelling the dialog books nothing.
                if (book) viewModel.refreshAdmission(false)
            }
            .show()
    }

    /**
     * A ticket with a live URL opens it in Custom Tabs; otherwise asks the server for the session's
     * broadcast token and opens the conference with it.
     */
    fun joinOnlineSession() {
        // A non-null liveUrl on the loaded ticket takes priority. The return ends the method, so
        // the token path below is skipped.
        viewModel.ticketIdLive.value?.data?.liveUrl?.let {
            return CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(it))
        }
        // Without an admission id there is nothing to ask a token for, so the method does nothing.
        val admissionId = viewModel.admissionId.value ?: return
        // Launched in the view's lifecycle scope, so waiting for the token is cancelled if the
        // view goes away first.
        viewLifecycleOwner.lifecycleScope.launch {
            val streaming = @Suppress("UNCHECKED_CAST")
            // first suspends until the mapped flow emits, then stops collecting, and throws
            // NoSuchElementException if the flow completes empty. The cast only labels the element
            // type; it is not checked at runtime.
            StreamingFlowMapper(flow<Any?> { BroadcastTokenLoader(viewModel)(this) } as Flow<Resource<TimpStreaming>>).first()
            JitsiLaunchCoroutine(this@AdmissionFragment)(streaming)
        }
    }

    /**
     * Inner class so it can reach the fragment. It holds views of one binding, so each instance
     * belongs to a single view.
     */
    inner class ContentHolder(val fragment: AdmissionFragment, binding: FragmentAdmissionBinding) :
        BaseScreen(fragment, binding.root) {

        override val title: String get() = ""
        override val toolbarType get() = ToolbarListener.ToolbarMode.BACK

        val bookButton = binding.materialButtonAdmissionDetailsBook
        val dateText = binding.textViewAdmissionDetailsDate
        val scheduleText = binding.textViewAdmissionDetailsTime
        val capacityText = binding.textViewAdmissionDetailsCapacity
        val capacityRow = binding.tableRowAdmissionDetailsCapacity
        val descriptionText = binding.textViewAdmissionDetailsDescription
        val descriptionLayout = binding.viewAdmissionDetailsDescription
        val cancelPolicyText = binding.textViewAdmissionDetailsCancelPolicy
        val cancelPolicyLayout = binding.viewAdmissionDetailsCancelPolicy
        val commentText = binding.textViewAdmissionDetailsComment
        val commentRow = binding.tableRowAdmissionDetailsComment
        val resourceChips = binding.chipGroupAdmissionDetailsResources
        val resourcesRow = binding.tableRowAdmissionDetailsResources
        val professionalChips = binding.chipGroupAdmissionDetailsProfessional
        val professionalView = binding.tableRowAdmissionDetailsProfessional
        val statusContainer = binding.viewAdmissionDetailsStatusContainer
        val statusChip = binding.chipAdmissionDetailsStatus
        val alertChip = binding.chipAdmissionDetailsAlert
        val autoRepeatLayout = binding.viewAdmissionDetailsAutoRepeat

        /** The voucher selector while it is open. */
        var dialog: AlertDialog? = null

        fun bookNavigate() = fragment.book()

        /** A booking refused for want of a payment method asks to add one (or to authorize the payment). */
        override fun showError(apiError: ApiError?) {
            // A null getAdapter result drops the error without showing anything.
            val host = fragment.getAdapter() ?: return
            when (apiError?.type) {
                // Missing payment method: accept goes on through EvteNorClickListener, and cancel
                // only closes the dialog.
                ApiError.ErrorCode.PAYMENT_METHOD_ERROR -> MaterialAlertDialogBuilder(host, R.style.AppTheme_Dialog_Alert)
                    .setMessage(R.string.profile_section_payment_method_should_add_alert_message)
                    .setPositiveButton(R.string.global_accept, EvteNorClickListener(host))
                    .setNegativeButton(R.string.global_cancel, NoOpClickListener).show()
                ApiError.ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION -> {
                    // The error message is read leniently as a PaymentUnableResponse to find the
                    // payment's resource id. A null message or an absent field leaves paymentId
                    // null, which is still handed to the listener.
                    val paymentId = apiError.message?.let { AppConstants.interceptor.adapter(PaymentUnableResponse::class.java).lenient().fromJson(it) }
                        ?.suscriptionPayment?.resourceId
                    MaterialAlertDialogBuilder(host, R.style.AppTheme_Dialog_Alert)
                        .setTitle(R.string.dialog_authorize_payment_title)
                        .setMessage(R.string.dialog_authorize_payment_message)
                        .setPositiveButton(R.string.global_accept, DeepLinkClickListener(host, paymentId)).show()
                }
                else -> super.showError(apiError)
            }
        }

        /**
         * Queueing goes through fragment.book like booking does, so it also asks first for a
         * required comment.
         */
        fun queueNavigate() = fragment.book()

        /**
         * Signing up to the centre: the subscription form of this branch. The form lives in the
         * branch's graph (its view model is scoped there), so the branch is entered first.
         */
        fun centerRoomsNavigate() {
            // Both navigations get the same Bundle. The first enters the branch with its id, and
            // the second runs the action from that branch to the form.
            val args = android.os.Bundle().apply { putString("evteNorId", fragment.viewModel.evteNorIdValue) }
            // Order matters: the action is resolved from the current destination, so it works only
            // once evteNorFragment is current. A null navController skips both steps without
            // error.
            fragment.navController?.navigate(R.id.evteNorFragment, args)
            fragment.navController?.navigate(R.id.action_evteNorFragment_to_suscribeCenterFragment, args)
        }
    }
}
