/*
 * Supplies the host activity's default ViewModelProvider.Factory when invoked, for use when
 * creating a lazy ViewModel; requireActivity throws IllegalStateException if the fragment is not
 * attached.
 */
package app.iap.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
