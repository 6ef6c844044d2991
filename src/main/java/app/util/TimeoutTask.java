/*
 * Fails the pending task with IOException("TIMEOUT") and logs a warning only when that call
 * completed it, meaning no result arrived first.
 */
package app.util;

import android.util.Log;

import java.io.IOException;

import tasks.TaskSource;

public final class TimeoutTask implements Runnable {
    public final TaskSource callback;

    public TimeoutTask(TaskSource callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.callback.trySetException(new IOException("TIMEOUT"))) {
            Log.w("Rpc", "No response");
        }
    }
}
