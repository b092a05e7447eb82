/*
 * Builds Notification models from incoming notification JSON for Moshi. Moshi first binds the raw
 * payload to the nested NotificationJson class, whose snake_case property names match the payload
 * keys. notificationFromJson then matches resource_type to an EntityType by label. For four of
 * those types it decodes the generic resource map into its model, passes the model's id fields
 * through formatId, and stores the model re-serialized as a JSON string. Every other field is
 * copied across unchanged, so resource is the only field that is reshaped.
 */
package com.beldavik.old.core.data.remote.typeconverter

import com.beldavik.old.core.data.local.model.InboxMessage
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.SuscriptionPayment
import com.beldavik.old.core.data.local.model.Ticket

import app.glide.EntityType
import data.json.JsonMoshi.moshi as myMoshi
import app.extensions.string.id.formatId
import com.squareup.moshi.FromJson

import org.joda.time.DateTime

class NotificationJsonAdapter {


    /**
     * Moshi calls this with an already decoded NotificationJson, so this intermediate class never
     * reaches the rest of the code; a Notification is returned even when the resource cannot be
     * decoded.
     */
    @FromJson
    fun notificationFromJson(notificationJson: NotificationJson): Notification {
        // This is a linear scan in which the first label match wins; a null or unknown
        // resource_type leaves this null, no branch runs, and resource stays null.
        var resourceTypeEnum: EntityType? = null
        if (notificationJson.resource_type != null) {
            for (endpoint in EntityType.values()) {
                if (endpoint.label == notificationJson.resource_type) {
                    resourceTypeEnum = endpoint
                    break
                }
            }
        }
        // This stays null unless one of the four branches below runs; a branch assigns it even
        // when the resource was absent or failed to decode, serializing a null model.
        var resourceJson: String? = null
        resourceTypeEnum?.let {
            when (resourceTypeEnum) {
                EntityType.INBOX_MESSAGE -> {
                    // fromJsonValue converts the untyped map into the model; runCatching turns any
                    // decoding exception into null, so one malformed resource does not fail the
                    // whole notification.
                    val message = notificationJson.resource?.let { jsonObject ->
                        runCatching {
                            myMoshi
                                .adapter<InboxMessage>(InboxMessage::class.java)
                                .nullSafe().fromJsonValue(jsonObject)
                        }.getOrNull()
                    }?.let {
                        // The main id always goes through formatId; each nullable id is formatted
                        // only when present and otherwise stays null.
                        it.copy(
                            id = formatId(it.id),
                            centerId = it.centerId?.let { formatId(it) },
                            fromResourceId = it.fromResourceId?.let { formatId(it) },
                            toResourceId = it.toResourceId?.let { formatId(it) },
                        )
                    }
                    // The model is re-encoded so that Notification.resource holds a JSON string
                    // rather than a map; readers must decode it again using resourceType.
                    resourceJson = myMoshi.adapter(InboxMessage::class.java)
                        .toJson(message)
                }
                EntityType.TICKET -> {
                    val ticket = notificationJson.resource?.let { jsonObject ->
                        runCatching {
                            myMoshi
                                .adapter<Ticket>(Ticket::class.java)
                                .nullSafe().fromJsonValue(jsonObject)
                        }.getOrNull()
                    }?.let {
                        // This follows the inbox message branch, applied to the ticket's own set
                        // of id fields.
                        it.copy(
                            id = formatId(it.id),
                            admissionId = it.admissionId?.let { formatId(it) },
                            suscriptionId = it.suscriptionId?.let { formatId(it) },
                            centerId = it.centerId?.let { formatId(it) },
                            activityId = it.activityId?.let { formatId(it) },
                            evteNorId = it.evteNorId?.let { formatId(it) },
                        )
                    }
                    resourceJson = myMoshi.adapter(Ticket::class.java)
                        .toJson(ticket)
                }
                EntityType.SUSCRIPTION_PAYMENT -> {
                    val payment = notificationJson.resource?.let { jsonObject ->
                        runCatching {
                            myMoshi
                                .adapter<SuscriptionPayment>(SuscriptionPayment::class.java)
                                .nullSafe().fromJsonValue(jsonObject)
                        }.getOrNull()
                    }?.let {
                        // Only the payment's id, suscriptionId, resourceId and stripeId are
                        // reformatted; all other fields keep their decoded values.
                        it.copy(
                            id = formatId(it.id),
                            suscriptionId = it.suscriptionId?.let { formatId(it) },
                            resourceId = it.resourceId?.let { formatId(it) },
                            stripeId = it.stripeId?.let { formatId(it) },
                        )
                    }
                    resourceJson =
                        myMoshi.adapter(SuscriptionPayment::class.java)
                            .toJson(payment)
                }
                EntityType.PURCHASE -> {
                    val purchase = notificationJson.resource?.let { jsonObject ->
                        runCatching {
                            myMoshi
                                .adapter<Purchase>(Purchase::class.java)
                                .nullSafe().fromJsonValue(jsonObject)
                        }.getOrNull()
                    }?.let {
                        // The purchase branch reformats id, suscriptionId, tokensTypeId,
                        // resourceId and evteNorId in the same way.
                        it.copy(
                            id = formatId(it.id),
                            suscriptionId = it.suscriptionId?.let { formatId(it) },
                            tokensTypeId = it.tokensTypeId?.let { formatId(it) },
                            resourceId = it.resourceId?.let { formatId(it) },
                            evteNorId = it.evteNorId?.let { formatId(it) },
                        )
                    }
                    resourceJson = myMoshi.adapter(Purchase::class.java)
                        .toJson(purchase)
                }
                else -> {

                }
            }
        }
        // The remaining fields map one to one from snake_case to camelCase, and resourceType keeps
        // the raw string even when no EntityType matched.
        return notificationJson.let {
            Notification(
                id = it.id,
                resourceId = it.resource_id,
                resourceType = it.resource_type,
                resource = resourceJson,
                action = it.action,
                sentAt = it.sent_at,
                seenAt = it.seen_at,
                expiresAt = it.expires_at,
                text = it.text,
                sendPush = it.send_push,
                centerId = it.center_id,
                asleep = it.asleep,
                notificationMessageId = it.notification_message_id,
                recipientId = it.recipient_id,
                recipientType = it.recipient_type,
            )
        }
    }

    /**
     * Property names mirror the payload keys; resource is kept as a generic map because its shape
     * is only known after resource_type is read.
     */
    class NotificationJson(
        var id: String,
        var resource_id: String?,
        var resource_type: String?,
        var resource: Map<String, Any>?,
        var action: String?,
        var sent_at: DateTime?,
        var seen_at: DateTime?,
        var expires_at: DateTime?,
        var text: String?,
        var send_push: Boolean?,
        var center_id: String?,
        var asleep: Boolean?,
        var notification_message_id: Int?,
        var recipient_id: Int?,
        var recipient_type: String?,

        )

}
