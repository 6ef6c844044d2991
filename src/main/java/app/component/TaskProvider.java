/*
 * Task source whose buildTask submits a new TaskCallable of case 1, holding this provider, to the
 * background executor and returns the resulting future. getTaskId returns the constant 39.
 */
package app.component;

import android.content.Context;

public final class TaskProvider implements TaskSource {

    public final TaskExecutor executor;
    public final Context context;

    public TaskProvider(Context context, BackgroundExecutor backgroundExecutor) {
        this.executor = backgroundExecutor;
        this.context = context;
    }

    @Override
    public final TaskFuture buildTask() {
        return this.executor.submit(new TaskCallable(1, this));
    }

    @Override
    public final int getTaskId() {
        return 39;
    }

}
