package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentSource;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import factories.DefaultViewModelFactories;
import fixes.FragmentGetContextFix;
import support.Preconditions;

/**
 * Supplies the injection context for the dialog; injection happens once, whichever attach callback
 * runs first.
 */
public abstract class BaseInjectedDialogFragment
  extends DialogFragment
  implements ComponentSource
{
  public boolean hasBaseContext;
  public boolean injected = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  @Override
  public final void A(Activity activity)
  {
        c0 = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // A retained fragment reattached to another activity would keep a stale wrapper, so that
        // is rejected.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected)
        {
          this.injected = true;
          ((ExitDialogInjector)generatedComponent()).inject((ExitAppDialogFragment)this);
        }
  }

  @Override
  public final LayoutInflater H(Bundle bundle)
  {
        LayoutInflater h10 = super.H(bundle);
        // Views inflated through this inflater see the wrapper context, so they can reach the
        // fragment's component.
        return h10.cloneInContext(new ViewComponentManager.FragmentContextWrapper(h10, this));
  }

  // Component manager is created lazily with double-checked locking
  @Override
  public final Object generatedComponent()
  {
        // componentManager is volatile so the unlocked first check sees a fully built instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null)
    {
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.g(), this);
      // Stored so g() can still return the wrapper when the base context is gone.
      this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.g());
    }
  }

  @Override
  public final void B(Context context)
  {
    super.B(context);
    ensureContextWrapper();
    if (!this.injected)
    {
      this.injected = true;
      ((ExitDialogInjector)generatedComponent()).inject((ExitAppDialogFragment)this);
    }
  }

  @Override
  public final Context g()
  {
    // Returns null only when there is no base context and the flag from ensureContextWrapper is
    // false.
    if ((super.g() == null) && (!this.hasBaseContext)) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory h()
  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.h());
  }
}
