/*
 * Base dialog fragment that connects a fragment to Dagger Hilt. It wraps its context in a
 * FragmentContextWrapper, injects itself once on attach, and builds a FragmentComponentManager
 * lazily under a lock. Both onAttach overloads create the wrapper first and then inject through
 * the component cast to FragmentInjectable, so the subclass must be a RatingDialogFragment.
 * getContext, the layout inflater and the view model factory all go through the wrapped context or
 * Hilt's factory.
 */
package app.menu.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContextWrapper and reused afterwards. It stays null until the first
     * attach, or the first getContext call made while a base context exists.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set when the wrapper is built. While it is true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean hasCustomContext;

    /**
     * Declared volatile so the unsynchronized check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment is not attached, unless hasCustomContext is set, in which
        // case the existing wrapper is returned.
        if (super.getContext() == null && !hasCustomContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public final void onAttach(Activity activity) {
        // The attach is recorded before the check, so it is recorded even when the check throws.
        super.onAttach(activity);
        // A wrapper left from an earlier attach must resolve to this same activity. The first
        // attach has no wrapper yet, so it always passes.
        boolean sameActivity = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        String str = "onAttach called multiple times with different Context! Hilt " +
                "Fragments should not be retained.";
        Preconditions.checkState(sameActivity, str);
        initContextWrapper();
        // The flag limits injection to one run, however many times either onAttach overload is
        // called.
        if (!injected) {
            injected = true;
            ((FragmentInjectable) generatedComponent()).inject((RatingDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjectable) generatedComponent()).inject((RatingDialogFragment) this);
        }
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper. Later calls keep it even if the base context
        // changes, which is why onAttach compares activities.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater details = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt context wrapper, so views inflated by this fragment
        // see the fragment's Hilt context.
        return details.cloneInContext(FragmentComponentManager.createContextWrapper(details, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
