/*
 * Supplies the host activity's default CreationExtras when invoked, for the lazy ViewModel;
 * requireActivity throws if the fragment is not attached.
 */
package app.iap.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SavedStateSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public SavedStateSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
