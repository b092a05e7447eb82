/*
 * Holds one server notification, read from JSON by a Moshi-generated adapter, plus the values a
 * list item needs to show it. When `resourceType` names a known entity, the raw `resource` JSON is
 * parsed on demand into that entity and kept in a transient field. The `action` code maps to an
 * `ActionType`, which supplies the icon, group, label and importance for that kind of
 * notification. `COMPARATOR` lets a list adapter compare old and new notifications by `id` and by
 * data-class equality.
 */
package com.beldavik.old.core.data.local.model

import android.app.NotificationManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import app.common.AppConstants
import app.data.repository.CenterRepository
import app.data.repository.RequestRegistry
import app.glide.EntityType
import app.network.result.Resource
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import java.io.Serializable
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Only `id` is required, so a payload that lacks any other field still deserializes, leaving that
 * field null.
 */
@JsonClass(generateAdapter = true)
data class Notification(

    var id: String,

    var resourceId: String? = null,
    var resourceType: String? = null,
    var resource: String? = null,
    var action: String? = null,
    var sentAt: DateTime? = null,
    var seenAt: DateTime? = null,
    var expiresAt: DateTime? = null,
    var text: String? = null,
    var sendPush: Boolean? = null,
    var centerId: String? = null,
    var asleep: Boolean? = null,
    var notificationMessageId: Int? = null,
    var recipientId: Int? = null,
    var recipientType: String? = null

) : BaseEntity(), Serializable {

    /**
     * The entity key is the notification `id` itself.
     */
    override val itemId: String get() {
        return id
    }

    @Transient
    private var sender: LiveData<Resource<String>>? = null

    /**
     * `centerId` must be set, because `!!` throws a NullPointerException when it is null. The
     * center request is looked up in the registry under the center id, with a repository request
     * passed along for that id.
     */
    fun getSender(centerRepositoryHelper: RequestRegistry<Center>): LiveData<Resource<Center>> {
        val centerId = this.centerId!!
        return centerRepositoryHelper.getOrCreateRequest(centerId, CenterRepository.getCenter(centerId))
    }


    @Transient
    private var _resourceObject: Any? = null

    // Parses [resource] once, using the adapter of the entity named by [resourceType].
    val resourceObject: Any?
        get() {

            // Only a non-null result is cached. An unknown type, a null `resource` or a parse that
            // yields null leaves the field null, so every later access tries again.
            if (_resourceObject == null) {

                // The match against the `EntityType` labels is exact, and a `resourceType` that
                // matches no label yields no adapter.
                val type = resourceType?.let {
                    EntityType.values().find { t -> t.label == it }
                }


                val adapter = type?.let {
                    // Any entity type outside these four also gets no adapter, so its resource
                    // stays unparsed.
                    when (it) {
                        EntityType.TICKET -> {
                            AppConstants.interceptor.adapter(Ticket::class.java)
                        }
                        EntityType.SUSCRIPTION_PAYMENT -> {
                            AppConstants.interceptor.adapter(SuscriptionPayment::class.java)
                        }
                        EntityType.PURCHASE -> {
                            AppConstants.interceptor.adapter(Purchase::class.java)
                        }
                        EntityType.INBOX_MESSAGE -> {
                            AppConstants.interceptor.adapter(InboxMessage::class.java)
                        }
                        else -> null
                    }
                }



                // Lenient mode lets Moshi accept loosely formed JSON. A payload that still cannot
                // be read makes `fromJson` throw, and that exception reaches whoever read
                // `resourceObject` or `hasCard`.
                _resourceObject = resource?.let { adapter?.lenient()?.fromJson(it) }
            }

            return _resourceObject
        }

    /**
     * This is true exactly when `expiresAt` is set, and it is never null despite its nullable
     * type.
     */
    val isCountDown: Boolean?
        get() = expiresAt != null

    /**
     * Gives milliseconds from now until `expiresAt`. For example, an expiry 90 s ahead gives
     * 90000, and the value turns negative once the time has passed.
     */
    val millisUntilFinish: Long
        get() {

            val start = DateTime()
            // Joda treats a null argument as the current instant, so a missing `expiresAt` gives a
            // result of about 0.
            val end = DateTime(expiresAt)

            return end.minus(start.millis).millis
        }


    /**
     * Reading this triggers the lazy parse of `resource`, with the same exception risk.
     */
    val hasCard: Boolean
        get() = resourceObject != null

    /**
     * These checks compare `resourceType` with fixed names. They can be true even when `resource`
     * is null or did not parse.
     */
    val isTicketCard: Boolean
        get() = resourceType == "Ticket"

    val isPaymentCard: Boolean
        get() = resourceType == "SuscriptionPayment"

    val isPurchaseCard: Boolean
        get() = resourceType == "Purchase"

    val isInboxMessageCard: Boolean
        get() = resourceType == "InboxMessage"



    override val maxCacheMins: Int
        get() = 10

    // Shows [sentAt] as a time of day or as a short date, depending on how recent it is.
    val date: String
        get() {

            val now = DateTime()
            val tw24 = now.minusHours(24)
            // A null `sentAt` becomes the current instant, so it shows as the current time.
            val sendDate = DateTime(sentAt)
            // Within the last 24 hours the time of day is shown, otherwise a short date. With now
            // at 15:00 Tuesday, 16:00 Monday (23 h ago) prints "16:00", while 14:00 Monday (25 h
            // ago) prints a locale short date.
            val formatter =
                if (tw24.isBefore(sendDate)) DateTimeFormat.forPattern("HH:mm")
                    .withLocale(Locale.getDefault())
                else DateTimeFormat.shortDate().withLocale(Locale.getDefault())

            return formatter.print(sendDate)
        }


    /**
     * A null or unrecognised `action` falls back to `INFO`.
     */
    val actionType: ActionType
        get() = ActionType.getType(action)


    val icon: Int
        get() = actionType.iconResId

    /**
     * Buckets action types into a few groups, each with a key and a string resource naming the
     * group.
     */
    enum class ActionGroup(val key: String, val stringResId: Int) {

        TICKET("ticket", R.string.notification_channel_group_ticket),
        QUEUE("queue", R.string.notification_channel_group_queue),
        PAYMENT("payment", R.string.notification_channel_group_payment),
        INFO("other", R.string.notification_channel_group_others),

    }


    /**
     * Each action code carries its group, label, icon and `NotificationManager` importance. Only
     * `TICKET_TIME_CHANGED` and `FREE_ADMISSION_AFTER_QUEUE` use high importance, and every other
     * type uses the default.
     */
    enum class ActionType(
        val key: String,
        val actionTypeGroup: ActionGroup,
        val stringResId: Int,
        val iconResId: Int,
        val importance: Int
    ) {

        NEW_TICKET(
            "new_ticket",
            ActionGroup.TICKET,
            R.string.notification_channel_new_ticket,
            R.drawable.ic2_outline_event_available_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        CANCELED_TICKET(
            "canceled_ticket",
            ActionGroup.TICKET,
            R.string.notification_channel_canceled_ticket,
            R.drawable.ic2_outline_event_busy_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        TICKET_SEND_REMINDER(
            "ticket_send_reminder",
            ActionGroup.TICKET,
            R.string.notification_channel_ticket_send_reminder,
            R.drawable.ic2_outline_bookmark_border_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        /**
         * Lookup goes by the `key` string, so the server code must match
         * "ticket_request_confirm_pending" exactly.
         */
        TICKER_REQUEST_CONFIRM_PENDING(
            "ticket_request_confirm_pending",
            ActionGroup.TICKET,
            R.string.notification_channel_ticket_request_confirm_pending,
            R.drawable.ic2_outline_event_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        NEW_TICKET_AT_QUEUE(
            "new_ticket_at_queue",
            ActionGroup.TICKET,
            R.string.notification_channel_new_ticket_at_queue,
            R.drawable.ic2_outline_event_available_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        TICKET_TIME_CHANGED(
            "ticket_time_changed",
            ActionGroup.TICKET,
            R.string.notification_channel_ticket_time_changed,
            R.drawable.ic2_outline_event_available_24,
            NotificationManager.IMPORTANCE_HIGH
        ),

        FREE_ADMISSION_AFTER_QUEUE(
            "free_admission_after_queue",
            ActionGroup.QUEUE,
            R.string.notification_channel_free_admission_after_queue,
            R.drawable.ic2_outline_hourglass_empty_24,
            NotificationManager.IMPORTANCE_HIGH
        ),
        FREE_ADMISSION_AFTER_QUEUE_ACEPTED(
            "free_admission_after_queue_accepted",
            ActionGroup.QUEUE,
            R.string.notification_channel_free_admission_after_queue_accepted,
            R.drawable.ic2_outline_hourglass_empty_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        FREE_ADMISSION_AFTER_QUEUE_ELAPSED(
            "free_admission_after_queue_elapsed",
            ActionGroup.QUEUE,
            R.string.notification_channel_free_admission_after_queue_elapsed,
            R.drawable.ic2_outline_hourglass_empty_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        FREE_ADMISSION_AFTER_QUEUE_LOST(
            "free_admission_after_queue_lost",
            ActionGroup.QUEUE,
            R.string.notification_channel_free_admission_after_queue_lost,
            R.drawable.ic2_outline_hourglass_empty_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        QUEUE_ENDED(
            "queue_ended",
            ActionGroup.QUEUE,
            R.string.notification_channel_queue_ended,
            R.drawable.ic2_outline_hourglass_empty_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),

        PAY_IN_APP(
            "pay_in_app",
            ActionGroup.PAYMENT,
            R.string.notification_channel_pay_in_app,
            R.drawable.ic2_outline_credit_card_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        PAY_IN_APP_ACTION_REQUIRED(
            "pay_in_app_action_required",
            ActionGroup.PAYMENT,
            R.string.notification_channel_pay_in_app_action_required,
            R.drawable.ic2_outline_credit_card_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        PURCHASE(
            "purchase",
            ActionGroup.PAYMENT,
            R.string.notification_channel_purchase,
            R.drawable.ic2_outline_shopping_cart_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        PURCHASE_REFUNDED(
            "purchase_refunded",
            ActionGroup.PAYMENT,
            R.string.notification_channel_purchase_refunded,
            R.drawable.ic2_outline_shopping_cart_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),

        NEW_INBOX_MESSAGE(
            "new_inbox_message",
            ActionGroup.INFO,
            R.string.notification_channel_new_inbox_message,
            R.drawable.ic2_outline_mail_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        NEW_USER_WELCOME(
            "new_user_welcome",
            ActionGroup.INFO,
            R.string.notification_channel_new_user_welcome,
            R.drawable.ic2_outline_thumb_up_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),
        INFO(
            "info",
            ActionGroup.INFO,
            R.string.notification_channel_info,
            R.drawable.ic2_outline_chat_24,
            NotificationManager.IMPORTANCE_DEFAULT
        ),

        /**
         * This semicolon ends the constant list, which Kotlin requires before the companion object
         * can follow.
         */
        ;

        companion object {
            /**
             * Scans the constants in declaration order and compares each `key` exactly, so
             * matching is case-sensitive. Null or unknown codes return `INFO`.
             */
            fun getType(code: String?): ActionType {

                ActionType.values().forEach {

                    if (code == it.key) {
                        return it
                    }
                }
                return INFO
            }

            /**
             * Returns every key in declaration order, building a new list on each read.
             */
            val list: List<String>

                get() {
                    val l = mutableListOf<String>()
                    ActionType.values().forEach {
                        l.add(it.key)
                    }
                    return l
                }
        }

    }

    companion object {
        /**
         * Items are treated as the same row when their `id`s match. Their contents count as equal
         * only when every constructor property is equal, because data-class `equals` ignores the
         * cached fields declared in the body.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean =
                oldItem == newItem
        }
    }

}
