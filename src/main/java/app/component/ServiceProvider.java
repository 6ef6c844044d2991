/*
 * Provider that builds one of two objects from four inputs, chosen by caseIndex: case 0 builds a
 * ScheduledController, and any other index builds a ClientSignalTask. Some inputs are asked for
 * values through get, while others are cast to module types and their stored fields are read
 * directly. Each input must be the concrete type its case casts to, or get throws
 * ClassCastException.
 */
package app.component;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProvider implements ScopedProvider {

    public final int caseIndex;
    public final Provider2 first, fourth;
    public final Provider2 second, third;

    public ServiceProvider(Provider2 first, ScopedProvider second, ScopedProvider third,
                           Provider2 fourth, int caseIndex) {

        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0: {
                // Case 0: first must be a ControllerFactory. The scheduler and runnable come
                // directly from the modules held by second and third, and only fourth is asked for
                // a value, the Executor.
                Controller controller = ((ControllerFactory) first).get();
                Scheduler scheduler = (Scheduler) ((SchedulerModule) second).module.first;
                checks.Checks.verify(scheduler);
                Runnable runnable = (Runnable) ((CallbackModule) third).module.second;
                Executor executor = (Executor) fourth.get();
                return new ScheduledController(controller, scheduler, runnable, executor);
            }
            default: {
                // Default case: first yields the Context, second's module holds the RemoteClient,
                // third is read as a SignalSource, and fourth's task module factory produces the
                // TaskState.
                Context context = (Context) first.get();
                remote.RemoteClient remoteClient = (remote.RemoteClient) ((ClientModule) second).module.second;
                SignalSet signals = ((SignalSource) third).signals();
                TaskState state = ((TaskStateFactory) ((TaskModule) fourth).factory).get();

                return new ClientSignalTask(context, remoteClient, signals, state);
            }
        }
    }
}
