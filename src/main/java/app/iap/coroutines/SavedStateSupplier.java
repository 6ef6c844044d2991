package app.iap.coroutines;

import androidx.fragment.app.o_2;

import bg.l_2;

/**
 * Supplies the activity's saved-state source for the shared view model.
 */
public final class SavedStateSupplier extends l_2 implements ag.a_2 {
    public final o_2 fragment;

    public SavedStateSupplier(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        return this.fragment.R().i();
    }
}
