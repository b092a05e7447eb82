package app.query

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.repository.PendingCountRepository
import app.data.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class QueryViewModel : BaseViewModel() {
    // The stored token's user id; Room hands null while no token is stored, whatever the DAO's
    // declared type says.
    @Suppress("UNCHECKED_CAST")
    val accessToken: LiveData<String?> =
        PendingCountRepository.database.accessTokenDao().observeRefreshToken() as LiveData<String?>

    // Emits whether a token is present and mirrors it into the visibility state
    val query: LiveData<Boolean> = accessToken.map { token ->
        val hasToken = !token.isNullOrEmpty()
        // LiveData.map only runs while query is observed, so this mirror is idle without an
        // observer. setVisible's value lasts until the next token.
        _visibility.value = hasToken
        hasToken
    }

    val _visibility = MutableStateFlow(false)
    val visibility: StateFlow<Boolean> = _visibility

    fun setVisible(isVisible: Boolean) {
        _visibility.value = isVisible
    }
}
