/*
 * Declares a delete-all and two LiveData lookups of NotificationSettings, one by user id and one
 * by its own id.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.NotificationSettings

interface NotificationSettingsDao :
    BaseDao<NotificationSettings> {

    fun deleteAll()
    fun observeByUserId(userId:String): LiveData<NotificationSettings>

    fun get(id: String): LiveData<NotificationSettings>

}
