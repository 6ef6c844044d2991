/*
 * Implements hh1 by passing a yg1 built around this instance to the executor's e0 and returning
 * the resulting u02; getType always reports 35.
 */
package app.component;

import android.content.Context;

public final class AsyncContextProvider implements hh1 {
    public final v02 executor;
    public final Context context;
    public final l90 config;

    public AsyncContextProvider(q90 executor, Context context, l90 config) {
        this.executor = executor;
        this.context = context;
        this.config = config;
    }

    @Override
    public final u02 load() {
        return this.executor.e0(new yg1(this));
    }

    @Override
    public final int getType() {
        return 35;
    }
}
