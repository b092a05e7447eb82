/*
 * Binds one notification to a list row that shows an icon, the sender looked up through the center
 * registry, an HTML message and either a date or a live countdown. Four nested subclasses add a
 * card holding a ticket, inbox message, payment or purchase row. The base init hides that card,
 * and each subclass init, which runs after it, shows the card and its own sub-layout. The
 * adapter's lifecycle callbacks go through setState methods, and the ticket, inbox and payment
 * subclasses extend these to also drive their nested holder. bind is called again on every reuse,
 * so it first resets typefaces, text, visibility and any running countdown.
 */
package app.notifications

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.data.repository.RequestRegistry
import app.inbox.InboxMessageViewHolder
import app.purchase.row.PaymentRowHolder
import app.purchase.row.PurchaseHolder
import app.startup.App
import e.a.a.a.b.b.c.ticket.adapter.TicketViewHolder as TicketRowHolder
import app.ui.branches.ItemViewHolder
import app.util.CommonUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.beldavik.apilates.R
import com.beldavik.databinding.RowNotificationBinding
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.Admin
import com.beldavik.old.core.data.local.model.Center
import com.beldavik.old.core.data.local.model.InboxMessage
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.core.data.local.model.Professional
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.SuscriptionPayment
import com.beldavik.old.core.data.local.model.Ticket
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Base row holder, used directly for notifications without an attached resource. Subclasses only
 * reach it through their public View constructors, which bind the layout and delegate to private
 * binding constructors.
 */
open class NotificationViewHolder(
    itemView: RowNotificationBinding,
    private val context: Context,
    private val listener: (Notification, Int, Map<View, String>) -> Unit,
    private val onRemoveNotificationListener: (Int) -> Unit,
    private val centerRepositoryHelper: RequestRegistry<Center>,
    val lifeCycle: LifecycleOwner
) : ItemViewHolder<Notification>(itemView) {

    private val icon: ImageView
    val title: TextView
    private val message: TextView
    val date: TextView
    protected val cardView: MaterialCardView
    /**
     * Open so a subclass can change it per row type; PaymentViewHolder overrides it to return
     * false.
     */
    open val isCardEnabled = true
    /**
     * Kept so that the next bind can cancel it. Holders are reused for other positions, so a timer
     * started for an earlier notification must not keep running against this row.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Runs before any subclass init. The subclasses rely on that order: they set the card back to
     * VISIBLE after this block hides it. The icon tint is set once here and not again in bind, so
     * every icon drawn by bind gets the primary colour.
     */
    init {
        this.cardView = itemView.d
        this.icon = itemView.e
        this.title = itemView.k
        this.message = itemView.j
        this.date = itemView.i
        icon.setColorFilter(CommonUtils.getColor(context, R.color.primaryColor))
        cardView.visibility = View.GONE
    }

    /**
     * Lets the adapter pass an inflated row View; the layout binding is created from it and
     * everything else is forwarded unchanged.
     */
    constructor(
        view: View,
        context: Context,
        listener: (Notification, Int, Map<View, String>) -> Unit,
        onRemoveNotificationListener: (Int) -> Unit,
        centerRepositoryHelper: RequestRegistry<Center>,
        lifeCycle: LifecycleOwner
    ) : this(
        RowNotificationBinding.bind(view),
        context,
        listener,
        onRemoveNotificationListener,
        centerRepositoryHelper,
        lifeCycle
    )

    /** Removes the row at an adapter position; called when a countdown ends. */
    val onRemoveListener: (Int) -> Unit
        get() = onRemoveNotificationListener

    // The adapter's lifecycle callbacks, under the names the card holders below forward to
    // their embedded rows.
    override fun init() = setStateInitialized()
    override fun onBindViewHolder() = setStateCreated()
    override fun onViewAttachedToWindow() = setStateStarted()
    override fun onViewDetachedFromWindow() = setStateDestroyed()
    /**
     * The setState methods call the ItemViewHolder behaviour, and the overrides above route into
     * them. A subclass that overrides setState and calls super therefore runs the base state
     * change exactly once, followed by its own forwarding.
     */
    open fun setStateInitialized() = super.init()
    open fun setStateCreated() = super.onBindViewHolder()
    open fun setStateStarted() = super.onViewAttachedToWindow()
    open fun setStateDestroyed() = super.onViewDetachedFromWindow()

    /**
     * Every visual property that a previous notification might have changed is reset here, because
     * the same holder is rebound to other positions.
     */
    open fun bind(context: Context, notification: Notification, position: Int) {

        // Typeface.create keeps the current family and forces the normal style, which clears a
        // bold style left by an earlier bind.
        title.setTypeface(Typeface.create(title.typeface, Typeface.NORMAL))
        message.setTypeface(Typeface.create(message.typeface, Typeface.NORMAL))

        // The holder itself is the lifecycle owner, so sender updates follow the state set through
        // the setState methods and not the owner passed to the constructor.
        notification.getSender(centerRepositoryHelper).observe(this, CenterNameObserver(this))

        icon.setImageResource(notification.icon)

        // Needed for links produced by Html.fromHtml to react to taps; without it the spans render
        // but do nothing.
        message.movementMethod = LinkMovementMethod.getInstance()

        // The text is reset before the new message is appended. Otherwise append would add to the
        // previous notification's text.
        this.message.text = this.context.getString(R.string.generic_empty)
        val messageText = notification.text
        if (messageText != null) {
            this.message.visibility = View.VISIBLE
            val sequence: Spanned
            // On API 24 and later, the paragraph-separator flag separates paragraphs with a single
            // line break. Older releases use the one-argument overload.
            sequence = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(messageText, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

                } else {
                    Html.fromHtml(messageText)
                }
            } catch (e: NullPointerException) {
                SpannedString("")
            }
            val spannableString = SpannableString(sequence)

            // The colour span covers the whole parsed text. For a 12-character message it spans
            // indexes 0 to 12. SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text
            // inserted at either edge.
            spannableString.setSpan(ForegroundColorSpan(this.context.getColor(R.color.black_54)), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            this.message.append(spannableString)
        } else {
            this.message.visibility = View.GONE
        }

        date.setTypeface(Typeface.create(date.typeface, Typeface.NORMAL))
        // The previous timer is cancelled on every bind, whether or not the new notification
        // counts down.
        this.countDownTimer?.cancel()
        this.countDownTimer = null
        // The check `!= true` treats a null isCountDown the same as false, so such notifications
        // show their plain date.
        if (notification.isCountDown != true) {
            date.setTypeface(Typeface.create(date.typeface, Typeface.NORMAL))
            this.date.text = notification.date
        } else {
            // The two-argument setTypeface applies bold on top of the current typeface. A later
            // rebind to a non-countdown notification undoes it through the NORMAL calls above.
            date.setTypeface(date.typeface, Typeface.BOLD)
            val millisUntilFinished = notification.millisUntilFinish
            // start() returns the same timer, so the field holds the running instance. With a 1000
            // ms interval, 65000 ms remaining gives about 65 ticks.
            this.countDownTimer = NotificationCountdownTimer(this, this, notification, millisUntilFinished, 1000L).start()
        }
    }

    /**
     * Notification row that embeds a ticket row, plus confirm and cancel buttons for queue
     * admissions.
     */
    class TicketViewHolder private constructor(
        itemView: RowNotificationBinding,
        context: Context,
        listener: (Notification, Int, Map<View, String>) -> Unit,
        private val onTicketListListener: (Ticket) -> Unit,
        onRemoveNotificationListener: (Int) -> Unit,
        private val onNotificationConfirmQueueTicket: (Notification) -> Unit,
        private val onNotificationCancelQueueTicket: (Notification) -> Unit,
        centerRepositoryHelper: RequestRegistry<Center>,
        activityRepositoryHelper: RequestRegistry<Activity>,
        lifeCycle: LifecycleOwner
    ) : NotificationViewHolder(itemView, context, listener, onRemoveNotificationListener, centerRepositoryHelper, lifeCycle) {

        private val ticketBinding = itemView.l
        /**
         * The nested ticket holder is built once per row holder and reused on every bind.
         */
        private val ticketHolder = TicketRowHolder(ticketBinding, activityRepositoryHelper)

        private val confirmRow = itemView.m
        private val positiveButton: MaterialButton = itemView.c
        private val negativeButton: MaterialButton = itemView.b

        init{
            // This undoes the base init, which hid the card just before this block runs.
            cardView.visibility = View.VISIBLE
            ticketBinding.root.visibility = View.VISIBLE
        }

        constructor(
            itemView: View,
            context: Context,
            listener: (Notification, Int, Map<View, String>) -> Unit,
            onTicketListListener: (Ticket) -> Unit,
            onRemoveNotificationListener: (Int) -> Unit,
            onNotificationConfirmQueueTicket: (Notification) -> Unit,
            onNotificationCancelQueueTicket: (Notification) -> Unit,
            centerRepositoryHelper: RequestRegistry<Center>,
            activityRepositoryHelper: RequestRegistry<Activity>,
            lifeCycle: LifecycleOwner
        ): this(
            RowNotificationBinding.bind(itemView),
            context,
            listener,
            onTicketListListener,
            onRemoveNotificationListener,
            onNotificationConfirmQueueTicket,
            onNotificationCancelQueueTicket,
            centerRepositoryHelper,
            activityRepositoryHelper,
            lifeCycle
        )

        /**
         * Each state change runs on this row first, then on the nested ticket holder, so both move
         * through the same states together.
         */
        override fun setStateCreated() {
            super.setStateCreated()
            ticketHolder.setStateCreated()
        }

        override fun setStateDestroyed() {
            super.setStateDestroyed()
            ticketHolder.setStateDestroyed()
        }

        override fun setStateInitialized() {
            super.setStateInitialized()
            ticketHolder.setStateInitialized()
        }

        override fun setStateStarted() {
            super.setStateStarted()
            ticketHolder.setStateStarted()
        }

        override fun bind(context: Context, notification: Notification, position: Int) {
            super.bind(context, notification, position)
            // The cast throws if resourceObject is not a Ticket, including when it is null. This
            // holder must only be given ticket notifications.
            ticketHolder.bindTicket(context, notification.resourceObject as Ticket)
            // The listener is replaced on every bind, so a click always reports the ticket from
            // the latest bound notification.
            ticketHolder.itemView.setOnClickListener {
                onTicketListListener.invoke(notification.resourceObject as Ticket)
            }

            // The confirm row is shown only for this action type. It is hidden explicitly
            // otherwise, because a reused holder may still show it from an earlier queue
            // notification. The button listeners from that earlier bind stay attached while
            // hidden.
            if (notification.actionType == Notification.ActionType.FREE_ADMISSION_AFTER_QUEUE) {
                confirmRow.visibility = View.VISIBLE

                positiveButton.setOnClickListener {
                    onNotificationConfirmQueueTicket.invoke(notification)
                }
                negativeButton.setOnClickListener {
                    onNotificationCancelQueueTicket.invoke(notification)
                }
            } else {
                confirmRow.visibility = View.GONE
            }
        }
    }

    /**
     * Notification row that embeds an inbox message. Tapping the message reports the
     * notification's resource id.
     */
    class InboxViewHolder private constructor(
            itemView: RowNotificationBinding,
            context: Context,
            listener: (Notification, Int, Map<View, String>) -> Unit,
            private val onInboxMessageListener: (String) -> Unit,
            onRemoveNotificationListener: (Int) -> Unit,
            centerRepositoryHelper: RequestRegistry<Center>,
            professionalRepositoryHelper: RequestRegistry<Professional>,
            adminRepositoryHelper: RequestRegistry<Admin>,
            lifeCycle: LifecycleOwner
    ): NotificationViewHolder(itemView, context, listener, onRemoveNotificationListener, centerRepositoryHelper, lifeCycle) {

        private val inboxBinding = itemView.f
        private val inboxHolder: InboxMessageViewHolder

        init{
            cardView.visibility = View.VISIBLE
            inboxBinding.root.visibility = View.VISIBLE
            // The nested holder gets the coroutine scope of the lifecycle owner passed in, not the
            // scope of this row holder.
            inboxHolder = InboxMessageViewHolder(inboxBinding, professionalRepositoryHelper, adminRepositoryHelper, null, lifeCycle.lifecycleScope)
        }

        constructor(
            itemView: View,
            context: Context,
            listener: (Notification, Int, Map<View, String>) -> Unit,
            onInboxMessageListener: (String) -> Unit,
            onRemoveNotificationListener: (Int) -> Unit,
            centerRepositoryHelper: RequestRegistry<Center>,
            professionalRepositoryHelper: RequestRegistry<Professional>,
            adminRepositoryHelper: RequestRegistry<Admin>,
            lifeCycle: LifecycleOwner
        ): this(
            RowNotificationBinding.bind(itemView),
            context,
            listener,
            onInboxMessageListener,
            onRemoveNotificationListener,
            centerRepositoryHelper,
            professionalRepositoryHelper,
            adminRepositoryHelper,
            lifeCycle
        )

        override fun setStateCreated() {
            super.setStateCreated()
            inboxHolder.setStateCreated()
        }

        override fun setStateDestroyed() {
            super.setStateDestroyed()
            inboxHolder.setStateDestroyed()
        }

        override fun setStateInitialized() {
            super.setStateInitialized()
            inboxHolder.setStateInitialized()
        }

        override fun setStateStarted() {
            super.setStateStarted()
            inboxHolder.setStateStarted()
        }

        override fun bind(context: Context, notification: Notification, position: Int) {
            super.bind(context, notification, position)
            inboxHolder.bind(context, notification.resourceObject as InboxMessage)
            inboxHolder.itemView.setOnClickListener {
                // The `!!` throws if resourceId is null when the message is tapped.
                onInboxMessageListener.invoke(notification.resourceId!!)
            }
        }
    }

    /**
     * Notification row that embeds a subscription payment. It overrides isCardEnabled to return
     * false.
     */
    class PaymentViewHolder private constructor(
        itemView: RowNotificationBinding,
        context: Context,
        listener: (Notification, Int, Map<View, String>) -> Unit,
        private val onPaymentListListener: (String) -> Unit,
        onRemoveNotificationListener: (Int) -> Unit,
        centerRepositoryHelper: RequestRegistry<Center>,
        lifeCycle: LifecycleOwner
    ) : NotificationViewHolder(itemView, context, listener, onRemoveNotificationListener, centerRepositoryHelper, lifeCycle) {

        private val paymentBinding = itemView.g
        private val paymentHolder: PaymentRowHolder

        override val isCardEnabled: Boolean
            get() = false

        init {
            cardView.visibility = View.VISIBLE
            paymentBinding.root.visibility = View.VISIBLE
            paymentHolder = PaymentRowHolder(paymentBinding, false)
        }

        constructor(
            itemView: View,
            context: Context,
            listener: (Notification, Int, Map<View, String>) -> Unit,
            onPaymentListListener: (String) -> Unit,
            onRemoveNotificationListener: (Int) -> Unit,
            centerRepositoryHelper: RequestRegistry<Center>,
            lifeCycle: LifecycleOwner
        ): this(
            RowNotificationBinding.bind(itemView),
            context,
            listener,
            onPaymentListListener,
            onRemoveNotificationListener,
            centerRepositoryHelper,
            lifeCycle
        )

        override fun setStateCreated() {
            super.setStateCreated()
            paymentHolder.setStateCreated()
        }

        override fun setStateDestroyed() {
            super.setStateDestroyed()
            paymentHolder.setStateDestroyed()
        }

        override fun setStateInitialized() {
            super.setStateInitialized()
            paymentHolder.setStateInitialized()
        }

        override fun setStateStarted() {
            super.setStateStarted()
            paymentHolder.setStateStarted()
        }

        override fun bind(context: Context, notification: Notification, position: Int) {
            super.bind(context, notification, position)
            val resourceObject = notification.resourceObject
            // With a null resourceObject the nested row is not rebound and keeps what it last
            // showed.
            if (resourceObject != null) {
                paymentHolder.bind(context, resourceObject)
            }
            // The click handler reads resourceObject at click time. It requires a
            // SuscriptionPayment with a non-null resourceId; otherwise the cast or `!!` throws.
            paymentHolder.itemView.setOnClickListener {
                onPaymentListListener.invoke(((notification.resourceObject) as SuscriptionPayment).resourceId!!)
            }
        }
    }

    /**
     * Notification row that embeds a purchase. It does not override the setState methods, so the
     * nested purchase holder receives no lifecycle state changes from this row.
     */
    class PurchaseViewHolder private constructor(
        itemView: RowNotificationBinding,
        context: Context,
        listener: (Notification, Int, Map<View, String>) -> Unit,
        private val onVoucherListListener: (String) -> Unit,
        onRemoveNotificationListener: (Int) -> Unit,
        centerRepositoryHelper: RequestRegistry<Center>,
        lifeCycle: LifecycleOwner
    ) : NotificationViewHolder(itemView, context, listener, onRemoveNotificationListener, centerRepositoryHelper, lifeCycle) {

        val purchaseBinding = itemView.h
        private val purchaseHolder: PurchaseHolder

        init {
            cardView.visibility = View.VISIBLE
            purchaseBinding.root.visibility = View.VISIBLE
            // The click action passed here is built from this holder.
            purchaseHolder = PurchaseHolder(purchaseBinding, context, PerformClickAction(this))
        }

        constructor(
            itemView: View,
            context: Context,
            listener: (Notification, Int, Map<View, String>) -> Unit,
            onVoucherListListener: (String) -> Unit,
            onRemoveNotificationListener: (Int) -> Unit,
            centerRepositoryHelper: RequestRegistry<Center>,
            lifeCycle: LifecycleOwner
        ): this(
            RowNotificationBinding.bind(itemView),
            context,
            listener,
            onVoucherListListener,
            onRemoveNotificationListener,
            centerRepositoryHelper,
            lifeCycle
        )

        override fun bind(context: Context, notification: Notification, position: Int) {
            super.bind(context, notification, position)
            // The cast throws unless the notification carries a Purchase. The click handler below
            // also requires its suscriptionId to be non-null.
            purchaseHolder.bind(context, notification.resourceObject as Purchase)
            purchaseHolder.itemView.setOnClickListener {
                onVoucherListListener.invoke(((notification.resourceObject) as Purchase).suscriptionId!!)
            }
        }
    }

    companion object {
        // Formats a remaining time period as hours, minutes and seconds
        val dateFormatter: PeriodFormatter

        /**
         * Runs once, when the class is first initialized, so App.context must already be
         * set by then. minimumPrintedDigits and printZeroIfSupported apply only to fields appended
         * after them. Hours therefore print with one digit and are left out when zero, while
         * minutes and seconds always print two digits. For example, 1 h 5 min 3 s gives 1, 05 and
         * 03 joined by the separator, and 0 h 5 min 3 s gives only 05 and 03. A separator is
         * printed only between two fields that are both printed.
         */
        init {
            val builder = PeriodFormatterBuilder()
            builder.appendHours()
            builder.printZeroIfSupported()
            builder.minimumPrintedDigits(2)
            builder.appendSeparator(App.context.getString(R.string.separator_colon))
            builder.appendMinutes()
            builder.printZeroIfSupported()
            builder.minimumPrintedDigits(2)
            builder.appendSeparator(App.context.getString(R.string.separator_colon))
            builder.appendSeconds()
            builder.minimumPrintedDigits(2)
            // Joda-Time formatters are immutable, so the single instance built here can be shared
            // by every holder.
            dateFormatter = builder.toFormatter()
        }
    }
}
