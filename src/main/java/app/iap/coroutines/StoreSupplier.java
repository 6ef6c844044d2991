/*
 * Supplies the host activity's ViewModelStore when invoked, which ties the lazily created
 * ViewModel to the activity instead of the fragment; requireActivity throws before attach.
 */
package app.iap.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public StoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
