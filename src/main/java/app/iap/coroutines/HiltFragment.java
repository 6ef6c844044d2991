package app.iap.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.v0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Fragment base that wraps its context so Hilt can inject the fragment once it is attached.
 */
public abstract class HiltFragment extends n_2 implements lf.b_2 {

    public boolean injected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile f_2 componentManager;
    public boolean usesFallbackContext;

    @Override
    public final Object c() {
        // Double-checked locking on a volatile field so the component manager is created exactly
        // once across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.g();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Records whether a fallback context may be used when the host context is missing.
            this.usesFallbackContext = hf.a_2.a(super.g());
        }
    }

    @Override
    public final void B(Context context) {
        super.B(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void A(Activity activity) {
        c0 = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity would keep a stale context
        // wrapper, so this fails fast.
        e.c_2.e(wrapper == null || f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Context g() {
        // Returns null before attach unless the fallback context is allowed.
        if (super.g() == null && !this.usesFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        // Cloned inflater uses a wrapper so views inflated here see the fragment's injection
        // context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    protected void inject() {
        // Guard makes injection run once even though both attach callbacks call it.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) c();
            IapDialogFragment fragment = (IapDialogFragment) this;
            injector.inject();
        }
    }

    @Override
    public final v0_2.b_2 h() {
        return jf.a_2.b(this, super.h());
    }
}
