/*
 * Gives the downloads fragment Hilt injection: the first attach wraps the host context in a Hilt
 * context wrapper and injects the fragment through its component, and getContext and the layout
 * inflater then hand out that wrapper. The component manager is built lazily under a lock, and
 * Hilt's factory replaces the default ViewModel factory so injected view models resolve.
 */
package downloads.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the downloads fragment: wraps the context and injects the fragment once, on its
 * first attach, through the fragment component (FragmentInjector).
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set from Hilt's getContext-fix flag; when true, getContext keeps returning the wrapper even
     * after the fragment has detached.
     */
    public boolean hasParentContext;
    /**
     * Guards injection so repeated attaches inject only once.
     */
    public boolean injected = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        // Built on the first attach only; later calls reuse the same wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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

    private void inject() {
        if (!injected) {
            // The flag is raised before injecting, so any later call skips injection.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((DownloadedVideosFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = contextWrapper;
        // A second attach must be to the same activity as the wrapper's; a retained fragment moved
        // to a new activity fails here.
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
        // Views inflated by this fragment get the Hilt wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null and this returns null, unless the fix flag
        // keeps the wrapper in use.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
