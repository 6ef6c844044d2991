/*
 * Zero-argument function that returns the fragment's current activity on each call, so it yields
 * null while the fragment is detached. ActivityPermissionHost treats that null as no activity.
 */
package permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentHostProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    public final Fragment childFragment;

    @Override
    public final FragmentActivity invoke() {
        return childFragment.getActivity();
    }

    public ParentHostProvider(Fragment childFragment) {
        super(0);
        this.childFragment = childFragment;
    }
}
