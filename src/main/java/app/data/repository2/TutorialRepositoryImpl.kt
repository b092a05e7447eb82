/*
 * Reports whether the tutorial flag was already set, then sets it, so isTermsAccepted returns
 * false on the first call and true on later ones.
 */
package app.data.repository2

import androidx.core.content.edit
import app.data.repository3.TermsRepository
import app.prefs2.CachedSerialPreferences

class TutorialRepositoryImpl internal constructor(private val prefManager: CachedSerialPreferences) : TermsRepository {

    override suspend fun isTermsAccepted(): Boolean {
        val isShown = prefManager.getBoolean("isTutorialShown", false)
        prefManager.edit(commit = true) { putBoolean("isTutorialShown", true) }
        return isShown
    }
}
