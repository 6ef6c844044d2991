/*
 * Logs service rebind and unbind callbacks: a null intent is logged as an error, and otherwise the
 * intent's action is logged at verbose level. The logger is fetched from
 * MeasurementCore.getInstance(context, null, null) on every call instead of being stored.
 */
package app.measurement;

import android.content.Context;
import android.content.Intent;

import common.Checks;

public final class ServiceIntentLogger {
    public final Context context;

    public ServiceIntentLogger(Context context) {
        Checks.checkNotNull(context);
        this.context = context;
    }

    public final Logger getLogger() {
        return MeasurementCore.getInstance(context, null, null).getLogger();
    }

    public final void onRebind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onRebind called with null intent");
        } else {
            getLogger().verbose.logValue(intent.getAction(), "onRebind called. action");
        }
    }

    public final void onUnbind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onUnbind called with null intent");
        } else {
            getLogger().verbose.logValue(intent.getAction(), "onUnbind called for intent. action");
        }
    }
}
