/*
 * Serves as two different callbacks depending on the constructor, reusing both fields for
 * unrelated roles. Built from a MessageQueue and a PendingMessage, it is a result callback that
 * manages the queue's in-flight send. Built from the service and a request Bundle, it is a task
 * continuation that may resend. A method of one role called on an instance of the other fails its
 * casts.
 */
package app.util;

import android.os.Bundle;

import app.component.MessageQueue;
import app.component.PendingMessage;
import app.component.ResultCallback;

import tasks.PendingTask;
import tasks.TaskContinuation;

public final class QueueReleaser implements TaskContinuation, ResultCallback {
    public final Object lock;
    public final Object value;

    public QueueReleaser(MessageQueue queue, PendingMessage message) {
        this.lock = queue;
        this.value = message;
    }

    public QueueReleaser(DownloadedActionItemView service, Bundle bundle) {
        this.value = service;
        this.lock = bundle;
    }

    @Override
    public final Object then(PendingTask task) {
        DownloadedActionItemView firebaseMessagingServiceActionBackup = (DownloadedActionItemView) this.value;
        Bundle message = (Bundle) this.lock;

        firebaseMessagingServiceActionBackup.getClass();

        // A successful result bundle carrying the messenger key causes the original request to be
        // sent again, chained through IntComparisons.sInstance; every other outcome returns the
        // incoming task unchanged.
        if (task.isSuccessful()) {
            Bundle extractedBundle = (Bundle) task.getResult();
            boolean b = extractedBundle != null && extractedBundle.containsKey("google.messenger");
            if (b) {
                return firebaseMessagingServiceActionBackup.send(message).onSuccessTask(Runnable::run, IntComparisons.sInstance);
            }
        }

        return task;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        MessageQueue messageQueue = (MessageQueue) this.lock;

        // On failure activeFuture is cleared under the queue's lock and the message is put back at
        // the head, to be sent again.
        synchronized (messageQueue) {
            ((MessageQueue)this.lock).activeFuture = null;
            ((MessageQueue)this.lock).pending.addFirst((PendingMessage)this.value);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        Void void_ = (Void) o;
        MessageQueue messageQueue = (MessageQueue)this.lock;
        // Clears the in-flight future under the queue's lock, and sends the next message only
        // while state equals 1.
        synchronized (messageQueue) {
            ((MessageQueue)this.lock).activeFuture = null;
            if (((MessageQueue)this.lock).state == 1) {
                ((MessageQueue)this.lock).sendNext();
            }
        }
    }
}
