/*
 * Gives the mission dialog its Hilt setup. On attach it builds one context wrapper and injects the
 * fragment once through the fragment component. getContext and the layout inflater hand out
 * wrapped contexts, so inflated views can reach Hilt. getDefaultViewModelProviderFactory routes
 * the subclass's ViewModelProvider(this) through Hilt, and the component manager is created lazily
 * under a lock.
 */
package com.video.downloader.snapx.mission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.mission.async.DownloadMediasUseCase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the mission dialog: wraps its context for injection, injects once on attach and
 * hands out Hilt's view model factory.
 */
public abstract class MissionDialogFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first host context and reused; later attaches must be to the same
     * activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from a Hilt flag when the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the fragment loses its host context.
     */
    public boolean hasCustomContext;
    /**
     * volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that a second onAttach does not inject again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasCustomContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment was kept and re-attached to a different activity, since the
        // wrapper still wraps the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing.
            injected = true;
            ((DownloadMediasUseCase) generatedComponent()).inject((MissionDialogFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives views inflated for this dialog a wrapped context through which they can
        // reach Hilt components.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is still null, and the second
        // check stops two threads from both building one.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
