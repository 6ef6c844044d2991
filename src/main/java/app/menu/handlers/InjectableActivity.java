package app.menu.handlers;

import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base that builds its component manager lazily and injects itself once, through a
 * listener registered in the constructor.
 */
public abstract class InjectableActivity extends f.h_2 implements lf.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock;

    public boolean injected;

    public InjectableActivity() {
        componentManagerLock = new Object();
        injected = false;
        // Registration happens in the constructor so injection is ready before any lifecycle
        // callback reads injected fields.
        z(new ActivityInjector(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        // Both threads always see the same manager, because the field is volatile and created only
        // once under the lock.
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory h() {
        return jf.a_2.a(this, super.h());
    }
}
