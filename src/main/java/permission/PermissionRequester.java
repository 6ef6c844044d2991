/*
 * Suspending permission request built on a Kotlin continuation. It returns ACTIVITY_DESTROYED at
 * once when there is no activity and GRANTED when every permission is already held. Otherwise it
 * records whether a rationale was due for the first permission and sends the request through the
 * host's fragment with a callback. The caller stays suspended until that callback classifies the
 * outcome or reports the fragment's destruction.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PermissionRequester {
    public final PermissionHost host;

    public final Object requestPermissions(String[] permissions,
            Continuation<? super PermissionResult> continuation) {
        PermissionResult destroyed = PermissionResult.ACTIVITY_DESTROYED;
        Activity activity = host.getActivity();
        if (activity != null) {
            boolean allGranted = true;
            for (String permission : permissions) {
                // 0 is PackageManager.PERMISSION_GRANTED; the scan stops at the first permission
                // not held.
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    allGranted = false;
                    break;
                }
            }
            // An empty array leaves allGranted true and returns here, so permissions[0] below is
            // never read from an empty array.
            if (allGranted) {
                return PermissionResult.GRANTED;
            }
            String permission = permissions[0];
            // The rationale state before the dialog is compared with the state afterwards to
            // classify a denial; below API 23 it is always false.
            boolean showRationale = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) : false;
            // SafeContinuation resumes on the caller's dispatcher and accepts a result delivered
            // either before or after getOrThrow.
            SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
            PermissionRequestFragment fragment = host.getPermissionFragment();
            if (fragment == null) {
                // With no fragment the result is set right away, so getOrThrow returns it without
                // suspending.
                safeContinuation.resumeWith(destroyed);
            } else {
                fragment.requestPermissions(permissions,
                        new PermissionRequestCallback(safeContinuation, activity, permissions[0], showRationale));
            }
            // Returns the result if already resumed, otherwise the coroutine-suspended marker,
            // which suspends the caller until the callback resumes it.
            return safeContinuation.getOrThrow();
        }
        return destroyed;
    }

    public PermissionRequester(ActivityPermissionHost host) {
        this.host = host;
    }

    /**
     * ACTIVITY_DESTROYED also covers a fragment destroyed before the user answered.
     */
    public enum PermissionResult {
        GRANTED,
        DENIED,
        DENIED_DONT_ASK_AGAIN,
        DENIED_WITHOUT_DIALOG,
        ACTIVITY_DESTROYED
    }

    /**
     * Classifies a finished request using only the first permission's rationale state, captured
     * before the dialog, and resumes the waiting caller.
     */
    public static final class PermissionRequestCallback implements PermissionCallback {
        public final Continuation<PermissionResult> continuation;
        public final Activity activity;
        public final String permission;
        public final boolean showRationale;

        @Override
        public final void onResult(String[] permissions, int[] grantResults) {
            PermissionResult result;
            // Every grant result must be granted, and an empty array counts as a denial.
            if (allGranted(grantResults)) {
                result = PermissionResult.GRANTED;
            } else {
                // A rationale shown before but no longer offered means the user chose "don't ask again"
                boolean rationaleNow = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) : false;
                // Rationale still offered gives DENIED; offered before but not now gives
                // DENIED_DONT_ASK_AGAIN; not offered before or after gives DENIED_WITHOUT_DIALOG,
                // as always happens below API 23.
                result = rationaleNow ? PermissionResult.DENIED
                        : showRationale ? PermissionResult.DENIED_DONT_ASK_AGAIN
                                : PermissionResult.DENIED_WITHOUT_DIALOG;
            }
            // The fragment removes this callback before calling it, so the continuation is resumed
            // only once per request.
            continuation.resumeWith(result);
        }

        private static boolean allGranted(int[] grantResults) {
            if (grantResults.length == 0) {
                return false;
            }
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }

        public PermissionRequestCallback(SafeContinuation continuation, Activity activity, String permission,
                boolean showRationale) {
            this.continuation = continuation;
            this.activity = activity;
            this.permission = permission;
            this.showRationale = showRationale;
        }

        @Override
        public final void onDestroyed() {
            // Called from the fragment's onDestroy, so a suspended caller resumes instead of
            // waiting for a result that will not arrive.
            continuation.resumeWith(PermissionResult.ACTIVITY_DESTROYED);
        }
    }
}
