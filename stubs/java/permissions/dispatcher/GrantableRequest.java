// Stand-in for the PermissionsDispatcher runtime's GrantableRequest: a request that carries the call to make once
// the permission is granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {

    void grant();
}
