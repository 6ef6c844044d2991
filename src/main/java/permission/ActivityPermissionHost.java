/*
 * Permission host backed by an activity that is fetched from a provider function on each call. It
 * finds the PermissionRequestFragment tagged "ActivityCallbackFragment" in that activity's
 * fragment manager, or adds a new one. It returns null when there is no activity or its fragment
 * manager is destroyed, which PermissionRequester reports as ACTIVITY_DESTROYED.
 */
package permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

public final class ActivityPermissionHost implements PermissionHost {
    public final Function0<FragmentActivity> activityProvider;

    @Override
    public final PermissionRequestFragment getPermissionFragment() {
        // Invoking the provider on every call means a recreated activity is picked up instead of a
        // stale one.
        FragmentActivity activity = activityProvider.invoke();
        PermissionRequestFragment fragment = null;
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null && !manager.isDestroyed()) {
                Fragment existing = manager.findFragmentByTag("ActivityCallbackFragment");
                if (existing instanceof PermissionRequestFragment) {
                    fragment = (PermissionRequestFragment) existing;
                }
                // Reuse the attached callback fragment unless it is on its way out
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new PermissionRequestFragment();
                    // Container id 0 adds the fragment without a view; the commit runs later, so
                    // the new fragment is not yet created when returned, which is why
                    // PermissionRequestFragment queues requests until onCreate.
                    manager.beginTransaction()
                            .add(0, fragment, "ActivityCallbackFragment")
                            .commitAllowingStateLoss();
                }
            }
        }
        return fragment;
    }

    public ActivityPermissionHost(Function0<? extends FragmentActivity> activityProvider) {
        this.activityProvider = (Function0<FragmentActivity>) activityProvider;
    }

    @Override
    public final Activity getActivity() {
        return activityProvider.invoke();
    }
}
