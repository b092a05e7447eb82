package app.permissions.result

/** The answer to a granted permission request: the permissions the user granted. */
class PermissionResult(val permissions: List<String>)
