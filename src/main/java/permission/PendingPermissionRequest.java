/*
 * Deferred permission request that PermissionRequestFragment queues while it is not yet created
 * and runs from onCreate. It issues the request under the code reserved earlier. If issuing
 * throws, it removes that code's callback and reports empty result arrays, which
 * PermissionRequestCallback classifies as a denial.
 */
package permission;

import android.util.SparseArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PendingPermissionRequest extends Lambda implements Function0 {
    public final PermissionRequestFragment permissionFragment;
    public final int requestCode;
    public final Function1<Integer, Unit> request;

    @Override
    public final Object invoke() {
        try {
            request.invoke(requestCode);
        } catch (Exception e) {
            SparseArray<PermissionCallback> callbacks = permissionFragment.permissionCallbacks;
            int index = callbacks.indexOfKey(requestCode);
            PermissionCallback callback = null;
            if (index >= 0) {
                callback = callbacks.valueAt(index);
                // Removing the entry before notifying frees the request code and ensures
                // onRequestPermissionsResult cannot deliver to this callback again.
                callbacks.removeAt(index);
            }
            if (callback != null) {
                // Empty arrays count as not granted, so the waiting caller resumes with a denial
                // instead of staying suspended.
                callback.onResult(new String[0], new int[0]);
            }
        }
        return Unit.INSTANCE;
    }

    public PendingPermissionRequest(PermissionRequestFragment permissionFragment, int requestCode,
            PermissionRequestAction request) {
        super(0);
        this.permissionFragment = permissionFragment;
        this.requestCode = requestCode;
        this.request = request;
    }
}
