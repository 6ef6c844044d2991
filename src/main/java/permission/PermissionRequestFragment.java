/*
 * Fragment that issues permission requests and routes the results to callbacks stored by request
 * code. A request made before onCreate is queued with its code already reserved, and onCreate runs
 * the queue. Each result removes its callback before delivering, so every callback fires at most
 * once. On destroy every outstanding callback is told via onDestroyed, and both maps are emptied.
 */
package permission;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class PermissionRequestFragment extends Fragment {
    public static final int STABILITY_FLAGS;
    /**
     * False until onCreate and false again after onDestroy; decides whether a request is issued at
     * once or queued.
     */
    public boolean ready;
    public final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<>();
    public final SparseArray<ActivityCallback> activityCallbacks = new SparseArray<>();
    /**
     * Holds Function0 requests in arrival order until onCreate runs them.
     */
    public final ArrayList pendingRequests = new ArrayList<>();

    static {
        STABILITY_FLAGS = 0;
    }

    @Override
    public final void onDestroy() {
        // Notifying each outstanding callback lets suspended callers resume with
        // ACTIVITY_DESTROYED instead of waiting forever; clearing drops any late result.
        if (permissionCallbacks.size() != 0) {
            int size = permissionCallbacks.size();
            for (int i = 0; i < size; i++) {
                permissionCallbacks.valueAt(i).onDestroyed();
            }
            permissionCallbacks.clear();
        }
        if (activityCallbacks.size() != 0) {
            int size = activityCallbacks.size();
            for (int i = 0; i < size; i++) {
                activityCallbacks.valueAt(i).onDestroyed();
            }
            activityCallbacks.clear();
        }
        // Resetting the flag makes requests arriving after destruction go to the queue instead of
        // being issued.
        ready = false;
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ready = true;
        // ready is set first, so a request made from inside a queued one is issued directly rather
        // than added to the list being iterated.
        for (Function0 request : (ArrayList<Function0>) pendingRequests) {
            request.invoke();
        }
        pendingRequests.clear();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A code with no registered callback is ignored; a found one is removed before delivery,
        // making it one-shot.
        int index = activityCallbacks.indexOfKey(requestCode);
        ActivityCallback callback = null;
        if (index >= 0) {
            callback = activityCallbacks.valueAt(index);
            activityCallbacks.removeAt(index);
        }
        if (callback == null) {
            return;
        }
        callback.onResult();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Same one-shot lookup as onActivityResult, for permission results.
        int index = permissionCallbacks.indexOfKey(requestCode);
        PermissionCallback callback = null;
        if (index >= 0) {
            callback = permissionCallbacks.valueAt(index);
            permissionCallbacks.removeAt(index);
        }
        if (callback == null) {
            return;
        }
        callback.onResult(permissions, grantResults);
    }

    public final void requestPermissions(String[] permissions,
            PermissionRequester.PermissionRequestCallback callback) {
        PermissionRequestAction requestAction = new PermissionRequestAction(this, permissions);
        // Next request code follows the highest one in use, starting at 1
        int requestCode = 1;
        // SparseArray keeps keys sorted, so the last key is the largest: with codes {1, 4} in use
        // the next is 5, an empty map gives 1, and a code is reused once its callback has been
        // removed.
        if (permissionCallbacks.size() > 0) {
            requestCode = 1 + permissionCallbacks.keyAt(permissionCallbacks.size() - 1);
        }
        // append fits here because the new key is always larger than every existing key.
        permissionCallbacks.append(requestCode, callback);
        if (ready) {
            try {
                // If issuing the request throws, the reserved code is released and the callback
                // gets empty arrays, which it treats as a denial.
                requestAction.invoke(requestCode);
            } catch (Exception e) {
                int index = permissionCallbacks.indexOfKey(requestCode);
                PermissionCallback removed = null;
                if (index >= 0) {
                    removed = permissionCallbacks.valueAt(index);
                    permissionCallbacks.removeAt(index);
                }
                if (removed != null) {
                    removed.onResult(new String[0], new int[0]);
                }
            }
        } else {
            // The code is reserved above even when queued, so later requests cannot take it.
            pendingRequests.add(new PendingPermissionRequest(this, requestCode, requestAction));
        }
    }
}
