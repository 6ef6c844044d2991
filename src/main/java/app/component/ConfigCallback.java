/*
 * Callback that applies a ConfigBundle given a context and a debuggable flag, and may throw
 * ConfigException.
 */
package app.component;

import android.content.Context;

public interface ConfigCallback {
    void applyConfig(boolean debuggable, Context context, ConfigBundle config) throws ConfigException;
}
