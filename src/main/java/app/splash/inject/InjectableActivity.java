package app.splash.inject;

import androidx.lifecycle.v0_2;

import f.h_2;

/**
 * Base activity that creates its Hilt component manager lazily and injects itself once.
 */
public abstract class InjectableActivity extends h_2 implements lf.b_2 {
    /**
     * Volatile so the manager built under the lock is seen fully built by threads that skip the
     * lock.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registers the injection hook during construction, before any lifecycle callback runs.
        z(new SplashInjectListener(this));
    }

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two racing threads build only one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }


    @Override
    public final v0_2.b_2 h() {
        return jf.a_2.a(this, super.h());
    }
}
