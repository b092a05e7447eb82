/*
 * Holds the storage permission list and one pending request awaiting grant.
 */
package app.profile.data

object StoragePermissions {

    val storagePermissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

    var pendingPermissionAction: permissions.dispatcher.GrantableRequest? = null
}
