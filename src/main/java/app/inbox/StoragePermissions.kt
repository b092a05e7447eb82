/*
 * Holds the storage-write permission list and a pending GrantableRequest, shared process-wide
 * through the companion.
 */
package app.inbox

import android.Manifest
import permissions.dispatcher.GrantableRequest

class StoragePermissions {

    companion object {

        @JvmField
        var pendingRequest: GrantableRequest? = null

        @JvmField
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
