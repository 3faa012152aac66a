// Stand-in for PermissionsDispatcher (permissions.dispatcher.PermissionRequest): a pending permission request
// that a rationale dialog lets go on or drops.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
