package com.beldavik.old.core.services.notification

import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Notification
import com.google.firebase.messaging.RemoteMessage
import data.json.JsonMoshi

/**
 * Turns a push into a system notification in the channel of its action type. The message's data
 * holds the notification under "notification" as the API writes it (snake_case keys, the resource
 * nested), read through the typeconverter NotificationJsonAdapter. A tap opens the notifications
 * centre with the resource, an action the screen acts on and the system notification id to cancel.
 */
object MessageHandler {

    fun handleMessage(service: MyFirebaseMessagingService, remoteMessage: RemoteMessage) {
        val json = remoteMessage.data["notification"] ?: return
        val notification = JsonMoshi.moshi.adapter(Notification::class.java).fromJson(json) ?: return
        val type = notification.actionType
        val systemId = notification.id.toIntOrNull() ?: notification.id.hashCode()

        fun open(action: String?) = service.createDeepLinkPendingIntent(bundleOf(
            "resourceType" to notification.resourceType,
            "resourceId" to notification.resourceId,
            "action" to action,
            "id" to systemId.toString()
        ))

        // The screen opens the ticket for "show", and for "confirm" asks to confirm it.
        val tapAction = when {
            !notification.isTicketCard -> null
            type == Notification.ActionType.TICKER_REQUEST_CONFIRM_PENDING -> "confirm"
            else -> "show"
        }
        val builder = NotificationCompat.Builder(service, type.key)
            .setSmallIcon(type.iconResId)
            .setContentTitle(service.getString(type.stringResId))
            .setContentText(notification.text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.text))
            .setGroup(type.actionTypeGroup.key)
            .setAutoCancel(true)
            .setContentIntent(open(tapAction))
        // A place freed from the waiting list is taken or let go from the notification itself.
        if (type == Notification.ActionType.FREE_ADMISSION_AFTER_QUEUE) {
            builder.addAction(0, service.getString(R.string.global_accept), open("acceptFromQueue"))
            builder.addAction(0, service.getString(R.string.global_reject), open("cancel"))
        }
        service.notificationManager.notify(systemId, builder.build())
    }
}
