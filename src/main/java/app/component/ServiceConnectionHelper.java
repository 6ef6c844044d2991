/*
 * Connects to a remote service and sends it one payload. On connection it marks itself done, sends
 * the request under transaction code 2 without waiting for a reply, and then disconnects. All of
 * these steps run under one lock, so a repeated connect callback sends nothing.
 */
package app.component;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import app.common.ConnectionResult;
import app.service.BaseServiceClient;

public final class ServiceConnectionHelper implements BaseServiceClient.ConnectionCallbacks, BaseServiceClient.ConnectionFailedListener {
    public final RemoteServiceClient client;
    public final PayloadSource payloadProvider;
    public final Object lock = new Object();
    public boolean connecting = false;
    public boolean closed = false;

    public ServiceConnectionHelper(Context context, Looper looper, PayloadSource payloadProvider) {
        this.payloadProvider = payloadProvider;
        this.client = new RemoteServiceClient(context, looper, this, this, 0x00C35000);
    }

    @Override
    public final void onConnected() {
        Object lock = this.lock;
        synchronized (lock) {
            // closed guards against a second onConnected; it is set before sending, so even a send
            // that throws is not retried.
            if (this.closed) {
                return;
            }
            this.closed = true;
            try {
                BaseProxy service = ((RemoteService) client.getService());
                PayloadRequest request = new PayloadRequest(payloadProvider.payload(), 1);
                Parcel parcel = service.obtainRequest();
                ParcelUtil.writeParcelable(parcel, request);
                service.transactNoReply(parcel, 2);
            } catch (Exception e) {
            } finally {
                // Disconnect runs whether the send succeeded or threw, so the client is not left
                // connected.
                disconnect();
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Takes the same lock as onConnected; Java monitors are reentrant, so calling it from inside
     * onConnected does not deadlock.
     */
    public final void disconnect() {
        Object lock = this.lock;
        synchronized (lock) {
            // Only disconnects when the client is connected or still connecting, so calling
            // disconnect twice does nothing extra.
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
            // Flushes binder commands pending on this thread to the kernel driver, pushing out the
            // one-way transaction.
            Binder.flushPendingCommands();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

}
