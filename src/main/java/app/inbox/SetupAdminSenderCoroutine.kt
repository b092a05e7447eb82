/*
 * Binds an inbox row's sender from an admin resource. It uses the admin's avatar URL and
 * full-style name, or null for both when the resource or its data is null.
 */
package app.inbox

import android.content.Context
import app.common.NameFormatter
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Admin

suspend fun setupAdminSenderCoroutine(
        resource: Resource<Admin>?,
        holder: InboxMessageViewHolder,
        context: Context
) {
    val admin: Admin? = resource?.data
    if(admin != null) InboxMessageViewHolder.bindSender(holder, context, admin.avatarUrl, NameFormatter.formatPerson(admin, NameFormatter.NameStyle.FULL))
    else InboxMessageViewHolder.bindSender(holder, context, null, null)
}
