package app.ui.inject;

import androidx.lifecycle.v0_2;

import dagger.hilt.android.internal.managers.a_2;

import f.h_2;

import lf.b_2;

public abstract class InjectableActivity extends h_2 implements b_2 {
    /**
     * Volatile, so that the double-checked creation in c() publishes a fully built manager to
     * other threads.
     */
    public volatile a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registers the injection listener from the constructor so that it is in place before the
        // activity's callbacks run.
        this.z(new ActivityInjectionListener(this));
    }

    @Override
    public final v0_2.b_2 h() {
        v0_2.b_2 defaultProvider = super.h();
        // Wraps the default view-model factory provider through jf.a_2.
        return jf.a_2.a(this, defaultProvider);
    }

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
                }
            }
        }

        return this.componentManager.c();
    }
}
