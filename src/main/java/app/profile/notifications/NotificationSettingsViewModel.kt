/*
 * Exposes notification settings that follow the stored token, switching to a new
 * NotificationSettingsResource for each token id.
 */
package app.profile.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.data.repository.NotificationSettingsResource
import app.data.repository.TokenRepository
import app.data.viewmodel.BaseViewModel
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.NotificationSettings

class NotificationSettingsViewModel : BaseViewModel() {

    /**
     * A null token maps to a liveData that emits nothing, so no settings arrive until a token
     * appears.
     */
    val notificationSettings: LiveData<Resource<NotificationSettings>> = TokenRepository.observeToken().switchMap { id -> liveData { if (id != null) emitSource(NotificationSettingsResource(id).result) } }
}
