/*
 * Wraps another AsyncSource. fetch takes the delegate's result and, when timeoutMillis is
 * positive, hands it with that value and the scheduler to a helper. It then routes Throwable
 * through ErrorFallback.INSTANCE on ExecutorPool.DIRECT. getType reports the delegate's type
 * unchanged.
 */
package app.component;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutDecorator implements AsyncSource {
    public final AsyncSource delegate;
    public final long timeoutMillis;
    public final ScheduledExecutorService executor;

    public TimeoutDecorator(AsyncSource fetcher, long timeoutMillis, ScheduledExecutorService scheduler) {
        delegate = fetcher;
        this.timeoutMillis = timeoutMillis;
        this.executor = scheduler;
    }

    @Override
    public final AsyncResult fetch() {
        AsyncResult future = delegate.fetch();
        // 仅在超时大于 0 时加超时，任何失败都交给回退处理
        if (timeoutMillis > 0) {
            future = androidx.fragment.app.z_2.L(future, timeoutMillis, TimeUnit.MILLISECONDS, executor);
        }
        // The fallback wrapping runs whether or not the timeout branch did, so a non-positive
        // timeoutMillis still gets fallback handling.
        return androidx.fragment.app.z_2.C(future, Throwable.class, ErrorFallback.INSTANCE, ExecutorPool.DIRECT);
    }

    @Override
    public final int getType() {
        return delegate.getType();
    }
}
