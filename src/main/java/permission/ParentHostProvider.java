package permission;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Function0 that resolves the activity lazily from a fragment, so it yields null while the
 * fragment is detached.
 */
public final class ParentHostProvider extends Lambda implements Function0 {
    public final Fragment childFragment;

    @Override
    public final Object invoke() {
        return childFragment.getActivity();
    }

    public ParentHostProvider(Fragment childFragment) {
        super(0);
        this.childFragment = childFragment;
    }
}
