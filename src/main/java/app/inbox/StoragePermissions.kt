package app.inbox

import android.Manifest
import o0.a.a

class StoragePermissions {

    companion object {

        /**
         * This is static, so it outlives any fragment. It holds at most one pending callback.
         */
        @JvmField
        var pendingCallback: a? = null

        @JvmField
        val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
