/*
 * Zero-argument function that returns the activity given at construction every time it is invoked,
 * suitable as the provider for ActivityPermissionHost.
 */
package permission;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HostFragmentProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    public final FragmentActivity activity;

    public HostFragmentProvider(FragmentActivity activity) {
        // The 0 passed to Lambda is the function's arity.
        super(0);
        this.activity = activity;
    }

    @Override
    public final FragmentActivity invoke() {
        return activity;
    }
}
