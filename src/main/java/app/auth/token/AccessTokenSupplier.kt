package app.auth.token

import app.data.local.dao.AccessTokenDao
import app.prefs2.CachedSerialPreferences

class AccessTokenSupplier internal constructor(
    private val tokenCache: CachedSerialPreferences,
    private val tokenStore: AccessTokenDao
) : () -> String {

    /**
     * Returns the cached serial, falling back to the stored token's serial, else blank.
     */
    override fun invoke(): String {
        var serial = tokenCache.getSerial()

        if (serial.isBlank()) {
            serial = tokenStore.get()?.serial.orEmpty()
        }

        return serial
    }
}
