// Stand-in for PermissionsDispatcher's permissions.dispatcher.GrantableRequest
// (org.permissionsdispatcher:permissionsdispatcher, not served here; minified as o0.a.a in the
// decompiled app): the action to run once the asked-for permission is granted.
package permissions.dispatcher;

public interface GrantableRequest {
    void grant();
}
