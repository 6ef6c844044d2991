/*
 * Runs when a request task completes, whatever its outcome. It removes the key's pending-response
 * entry while holding that map's lock, then cancels the matching timeout without interrupting it,
 * so a timeout that has not started does not fire.
 */
package app.util;

import java.util.concurrent.ScheduledFuture;

import tasks.CompletionListener;
import tasks.PendingTask;

public final class TimeoutCanceller implements CompletionListener {
    public final DownloadedActionItemView cache;
    public final String key;
    public final ScheduledFuture timeoutFuture;

    public TimeoutCanceller(DownloadedActionItemView cache, String key, ScheduledFuture timeoutFuture) {
        this.cache = cache;
        this.key = key;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public final void onComplete(PendingTask task) {
        DownloadedActionItemView downloadedActionItemView = this.cache;
        String key = this.key;
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        synchronized (downloadedActionItemView.pendingResponses) {
            downloadedActionItemView.pendingResponses.remove(key);
        }
        scheduledFuture.cancel(false);
    }
}
