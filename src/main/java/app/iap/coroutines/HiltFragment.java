/*
 * Base DialogFragment that ties a fragment to Hilt. It creates one FragmentComponentManager on
 * demand under a lock and wraps the fragment's context through that manager. Both onAttach
 * overloads set up the wrapper before calling inject. inject casts the generated component to
 * FragmentInjector and calls it only the first time. getContext returns the wrapper, or null when
 * the base context is gone and the fallback flag is off, and ViewModel factories are wrapped by
 * Hilt's fragment factory.
 */
package app.iap.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean usesFallbackContext;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two racing callers create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, when the wrapper is first made; getContext uses it to decide whether to
            // keep returning the wrapper once the base context is null.
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, because the existing wrapper would
        // still point at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.usesFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt context wrapper, so views inflated through it see
        // that wrapper rather than the plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!this.injected) {
            // Set before calling the component, so when both onAttach overloads run only the first
            // inject reaches it.
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
