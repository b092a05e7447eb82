package app.auth.token

import app.data.local.dao.AccessTokenDao
import app.prefs2.CachedSerialPreferences

class AccessTokenSupplier internal constructor(
    private val tokenCache: CachedSerialPreferences,
    private val tokenStore: AccessTokenDao
) : () -> String {

    /**
     * Returns the stored token's serial, falling back to the cached serial, else blank. The stored
     * token comes first: every login and logout writes it, while a second preferences instance
     * (the legacy API's) keeps the serial it read first.
     */
    override fun invoke(): String {
        var serial = tokenStore.get()?.serial.orEmpty()

        if (serial.isBlank()) {
            serial = tokenCache.getSerial()
        }

        return serial
    }
}
