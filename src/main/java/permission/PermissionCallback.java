/*
 * Receives the outcome of one permission request: onResult gets the permissions and grant results,
 * while onDestroyed fires if the host fragment is destroyed first.
 */
package permission;

public interface PermissionCallback {
    void onDestroyed();

    void onResult(String[] permissions, int[] grantResults);
}
