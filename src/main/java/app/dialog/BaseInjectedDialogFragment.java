/*
 * Base dialog fragment that connects the exit dialog to Hilt injection. It lazily builds one
 * component manager per instance and wraps the fragment's context and layout inflater so that code
 * and views reached through them see that component. Injection runs once, from whichever onAttach
 * overload runs first, guarded by the injected flag.
 */
package app.dialog;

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

public abstract class BaseInjectedDialogFragment
  extends DialogFragment
  implements GeneratedComponentManager<Object>
{
  public boolean hasBaseContext;
  public boolean injected = false;
  /**
   * Volatile so the lazily created manager is seen fully built by threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  @Override
  public final void onAttach(Activity activity)
  {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Rejects a second attach to a different activity, because the stored wrapper is bound to
        // the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // AndroidX Fragment.onAttach(Context) calls this Activity overload when there is a host
        // activity, so injection usually happens here and the flag stops it from repeating in the
        // Context overload.
        if (!this.injected)
        {
          this.injected = true;
          ((ExitDialogInjector)generatedComponent()).inject((ExitAppDialogFragment)this);
        }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
        LayoutInflater h10 = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt wrapper lets views inflated by this dialog reach the
        // fragment's component.
        return h10.cloneInContext(FragmentComponentManager.createContextWrapper(h10, this));
  }

  // Component manager is created lazily with double-checked locking
  @Override
  public final Object generatedComponent()
  {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

  /**
   * Builds the wrapper once; later calls keep the first wrapper even if the base context changes.
   */
  public final void ensureContextWrapper() {
    if (this.contextWrapper == null)
    {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored so getContext() can still return the wrapper when the base context is gone.
      this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    ensureContextWrapper();
    if (!this.injected)
    {
      this.injected = true;
      ((ExitDialogInjector)generatedComponent()).inject((ExitAppDialogFragment)this);
    }
  }

  @Override
  public final Context getContext()
  {
    // Returns null only when the base context is gone and the flag is false; otherwise callers get
    // the wrapper, which is created if needed.
    if ((super.getContext() == null) && (!this.hasBaseContext)) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Wraps the default factory so view models created for this fragment can take Hilt-provided
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
