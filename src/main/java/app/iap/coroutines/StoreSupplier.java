package app.iap.coroutines;

import androidx.fragment.app.o_2;
import androidx.lifecycle.x0_2;

import bg.k_2;
import bg.l_2;

/**
 * Provides the activity's view-model store so the view model outlives this fragment.
 */
public final class StoreSupplier extends l_2 implements ag.a_2 {
    public final o_2 fragment;

    public StoreSupplier(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        final x0_2 store = fragment.R().m();
        k_2.e(store, "requireActivity().viewModelStore");
        return store;
    }
}
