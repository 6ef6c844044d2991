/*
 * Requests signals from a remote service once its client connects, and fails the shared result
 * when the call cannot be made.
 */
package app.component;

import android.content.Context;
import android.os.RemoteException;

import sdk.AdsServices;

public final class RemoteSignalsClientTask extends RemoteSignalsTaskBase {
    public RemoteSignalsClientTask(Context context) {
        // The task itself is passed as both listener arguments, and callbacks use the looper from
        // the shared services.
        client = new RemoteSignalsClient(context, AdsServices.instance.looperProvider.getLooper(), this, this);
    }

    @Override
    public final void onConnected() {
        SettableResult pending;
        synchronized (this.lock) {
            // Checked under the lock, so a repeated onConnected sends at most one request.
            if (!this.connectionStarted) {
                this.connectionStarted = true;
                try {
                    ((RemoteSignalsService) this.client.getService()).requestSignals(this.request, new SignalsResponseCallback(this));
                } catch (RemoteException | IllegalArgumentException unused) {
                    pending = this.result;
                    pending.fail(new SignalsFailure(1));
                } catch (Throwable th) {
                    AdsServices.instance.appState.reportException("RemoteSignalsClientTask.onConnected", th);
                    pending = this.result;
                    pending.fail(new SignalsFailure(1));
                }
            }
        }
    }
}
