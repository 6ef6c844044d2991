/*
 * Holds a MeasurementCore that is checked non-null in the constructor, and lets flushPending ask
 * that core's executor to flush.
 */
package app.measurement;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

import common.Checks;
import settings.Settings;
import time.Clock;

public class ServiceContext implements MeasurementScope {
    public final MeasurementCore service;

    public ServiceContext(MeasurementCore service) {
        Checks.checkNotNull(service);
        this.service = service;
    }

    @Override
    @Pure
    public final Logger getLogger() {
        throw null;
    }

    @Override
    @Pure
    public final MeasurementExecutor getExecutor() {
        throw null;
    }

    /**
     * The executor is reached through the held core rather than this class's own getExecutor, and
     * unlike the final getters, this method can be overridden.
     */
    public void flushPending() {
        service.getExecutor().flush();
    }

    @Override
    @Pure
    public final Settings getSettings() {
        throw null;
    }

    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }
}
