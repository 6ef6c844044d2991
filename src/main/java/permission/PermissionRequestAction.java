/*
 * One-argument function that takes a request code and calls the fragment's platform
 * requestPermissions with the stored permissions. PermissionRequestFragment invokes it directly
 * when ready, or through PendingPermissionRequest otherwise.
 */
package permission;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PermissionRequestAction extends Lambda implements Function1 {
    public final PermissionRequestFragment permissionFragment;
    public final String[] permissions;

    @Override
    public final Object invoke(Object requestCode) {
        // The code arrives boxed and is unboxed through Number; this calls Fragment's overload
        // that takes an int code, not the fragment's own overload that takes a callback.
        permissionFragment.requestPermissions(permissions, ((Number) requestCode).intValue());
        return Unit.INSTANCE;
    }

    public PermissionRequestAction(PermissionRequestFragment permissionFragment, String[] permissions) {
        super(1);
        this.permissionFragment = permissionFragment;
        this.permissions = permissions;
    }
}
