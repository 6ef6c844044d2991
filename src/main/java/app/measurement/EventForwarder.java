/*
 * Forwards each measurement event to a remote listener through delegate.dispatchEvent. If the
 * remote side throws a RemoteException, it is caught and logged as a warning through the service's
 * core.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import internal.RemoteEventListener;

public final class EventForwarder implements EventListener {
    public final AppMeasurementDynamiteService service;
    public final RemoteEventListener delegate;

    public EventForwarder(final AppMeasurementDynamiteService service, final RemoteEventListener delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        try {
            delegate.dispatchEvent(timestamp, bundle, origin, name);
        } catch (RemoteException e) {
            MeasurementCore core = service.A;
            // service.A can be null, and then the failure is dropped without logging while onEvent
            // still returns normally.
            if (core != null) {
                core.getLogger().warn.logValue(e, "Event listener threw exception");
            }
        }
    }
}
