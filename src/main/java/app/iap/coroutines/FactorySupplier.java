package app.iap.coroutines;

import androidx.fragment.app.o_2;
import androidx.lifecycle.v0_2;

import bg.k_2;
import bg.l_2;

/**
 * Supplies the activity's default factory, matching the activity-scoped store.
 */
public final class FactorySupplier extends l_2 implements ag.a_2 {
    public final o_2 fragment;

    public FactorySupplier(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        final v0_2.b_2 factory = this.fragment.R().h();
        k_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
