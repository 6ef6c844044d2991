package app.recommendation.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import lf.b_2;

/**
 * Base for the recommendation videos fragment: wraps its context for Hilt, creates the component
 * lazily and injects members once on first attach.
 */
public abstract class HiltFragment extends BaseDialogFragment implements b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean needsWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and no wrapper needed there is nothing to wrap, so null is returned
        // instead of building a wrapper around null.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        // Both onAttach overloads can run for one attach; the flag keeps injection to a single
        // call per instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) c())
                    .inject((RecommendationVideosFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must resolve to the same activity as the existing wrapper, since the
        // wrapper is never rebuilt once set.
        e.c_2.e(contextWrapper == null
                                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) c())
                    .inject((RecommendationVideosFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that carries this fragment, so views inflated here can
        // reach its component.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jf.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built only once, from the first attached context; later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            needsWrapper = hf.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object c() {
        // Double-checked locking on a volatile field: one manager is created even if several
        // threads ask at once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
