// Stand-in for the PermissionsDispatcher runtime's PermissionRequest (no registry serves a support-library version):
// a pending permission request shown in a rationale.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
