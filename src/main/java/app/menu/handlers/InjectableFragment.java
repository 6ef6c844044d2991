package app.menu.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Dialog fragment base that wraps its context for injection and injects once, whichever onAttach
 * overload runs first.
 */
public abstract class InjectableFragment extends DialogFragment implements lf.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasCustomContext;

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext() {
        // With no host context and no custom context, null is returned instead of a wrapper built
        // around a null base.
        if (super.getContext() == null && !hasCustomContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public final void onAttach(Activity activity) {
        // This flag is set before the check, so it is recorded even when the check throws.
        c0 = true;
        // A first attach, with no wrapper yet, always passes; a later attach passes only if the
        // wrapper's base is the same activity.
        boolean sameActivity = contextWrapper == null
                || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity;
        String str = "onAttach called multiple times with different Context! Hilt " +
                "Fragments should not be retained.";
        e.c_2.e(sameActivity, str);
        initContextWrapper();
        // The shared injected flag keeps both onAttach overloads from injecting the same fragment
        // twice.
        if (!injected) {
            injected = true;
            ((FragmentInjectable) c()).inject((RatingDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjectable) c()).inject((RatingDialogFragment) this);
        }
    }

    /**
     * The wrapper is built once; later calls keep the first base context even if the fragment is
     * reattached.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasCustomContext = hf.a_2.a(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater details = super.onGetLayoutInflater(bundle);
        // Each inflater call makes a new wrapper around the inflater, not around the cached
        // context wrapper.
        return details.cloneInContext(new ViewComponentManager.FragmentContextWrapper(details, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jf.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
