/*
 * Immutable bundle of two executors, a result store and an event logger, passed around as one
 * object.
 */
package app.component;

public final class AdsDependencies {
    public final FutureExecutor firstDispatcher;
    public final ResultStore store;
    public final FutureExecutor secondDispatcher;
    public final EventLogger logger;

    public AdsDependencies(
            TaskExecutor fastExecutor,
            TaskExecutor slowExecutor,
            ResultStore store,
            EventLogger logger) {
        // The fast executor fills firstDispatcher and the slow one fills secondDispatcher.
        this.firstDispatcher = fastExecutor;
        this.secondDispatcher = slowExecutor;
        this.store = store;
        this.logger = logger;
    }
}
