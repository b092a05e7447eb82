/*
 * Binds an inbox row's sender from a professional resource. It passes the professional's avatar
 * URL and full-style formatted name, or null for both when the resource or its data is null.
 */
package app.inbox

import android.content.Context
import app.common.NameFormatter
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Professional

suspend fun setupProfessionalSenderCoroutine(
    resource: Resource<Professional>?,
    holder: InboxMessageViewHolder,
    context: Context
) {
    val professional: Professional? = resource?.data
    if(professional != null) InboxMessageViewHolder.bindSender(holder, context, professional.avatarUrl, NameFormatter.formatPerson(professional, NameFormatter.NameStyle.FULL))
    else InboxMessageViewHolder.bindSender(holder, context, null, null)
}
