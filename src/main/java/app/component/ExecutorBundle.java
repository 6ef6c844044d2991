/*
 * Groups one executor, one scheduler and one pending result, with a running flag that starts true
 * and is volatile, so changes made on one thread are seen by the others.
 */
package app.component;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorBundle {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final PendingResult taskSource;
    public volatile boolean running;

    public ExecutorBundle(TaskExecutor executor, ScheduledExecutorService scheduler, SettableResult taskSource) {
        this.running = true;
        this.executor = executor;
        this.scheduler = scheduler;
        this.taskSource = taskSource;
    }
}
