/*
 * Hilt wiring for RecommendationAppsFragment. On attach it wraps the host context in a
 * component-aware ContextWrapper, builds the fragment component once under a lock, and injects the
 * fragment only once. getContext and onGetLayoutInflater then return the wrapped context, so
 * lookups and inflated views reach the component. It also routes the default view model factory
 * through Hilt's fragment factory.
 */
package app.recommendation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach and reused after that; null until then.
     */
    public ContextWrapper contextWrapper;

    /**
     * Prevents a second injection, since both onAttach overloads can run for the same attach.
     */
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores the flag that getContext checks; when the flag is true, getContext keeps
            // returning the wrapper after super.getContext() becomes null.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // throws IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before injecting. The cast only succeeds when this object is a
            // RecommendationAppsFragment.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RecommendationAppsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RecommendationAppsFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they can reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment is not attached, unless the flag set in
        // ensureContextWrapper keeps the wrapper in use.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public boolean hasParentContext;
}
