/*
 * Runs one of three actions, chosen by kind. Kind 0 cancels a future that is still running, with
 * interruption, and then runs an optional fallback. Kind 1 only acquires and releases a lock. The
 * default kind hands an ActionRunnable of kind 3 to the r90.e executor with the same initializer
 * and runnable.
 */
package y4;

import java.util.concurrent.Future;

import app.component.cf_2;
import app.component.jh0;
import app.component.r90;
import app.component.s5_2;

public final class GuardedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public GuardedRunnable(Object obj, Runnable runnable, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Future future = (Future) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The fallback runs only when this check finds the task unfinished and cancels it;
                // a finished or already cancelled future leaves it unrun.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    u9.i_2.g("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Only acquires and releases the lock.
                synchronized ((cf_2) this.target) {}
                return;
            default:
                jh0 initializer = (jh0) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                r90.e.execute(new ActionRunnable(3, initializer, runnable2));
                return;
        }
    }

    /**
     * Fixes kind at 1. The lock goes into target, the field that run() synchronizes on.
     */
    public GuardedRunnable(s5_2 source, cf_2 lock) {
        this.kind = 1;
        this.argument = source;
        this.target = lock;
    }
}
