/*
 * On either onAttach, the first check is that a re-attach goes to the same activity; after that,
 * the context wrapper is built once and the fragment injected once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the view model factory is routed through
 * Hilt. The component manager is made lazily with double-checked locking on componentLock.
 */
package com.video.downloader.snapx.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.home.actions.HomeFragmentCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of HomeFragment: wraps the context and has the fragment component inject the fragment
 * (HomeFragmentCallback.onFragment) once, on first attach.
 */
public abstract class HiltHomeFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read from a Hilt flag when the wrapper is built; getContext checks it to decide whether to
     * answer null after detach.
     */
    public boolean hasParentContext;

    /**
     * Set before the inject call, so a re-entrant inject during injection returns without
     * injecting twice.
     */
    public boolean injected = false;

    /**
     * volatile pairs with the lock in generatedComponent, so the manager is built at most once
     * even across threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModelProvider on HomeFragment can get Hilt view models,
        // falling back to the default for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only once; later calls keep the first one.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((HomeFragmentCallback) generatedComponent()).onFragment((HomeFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // On an activity host, onAttach(Context) also arrives here, so this and the overload below
        // both run; the guards make the second call do nothing.
        super.onAttach(activity);
        Context context = contextWrapper;
        // Only the first activity is accepted: a kept fragment re-attached elsewhere fails here,
        // because contextWrapper still wraps the old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapped clone lets views inflated for this fragment reach its Hilt components.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Returns null when detached unless the fix flag said to keep the parent context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
