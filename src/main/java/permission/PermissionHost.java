/*
 * Gives PermissionRequester the current activity and the fragment that issues requests, either of
 * which may be null.
 */
package permission;

import android.app.Activity;

public interface PermissionHost {
    PermissionRequestFragment getPermissionFragment();

    Activity getActivity();
}
