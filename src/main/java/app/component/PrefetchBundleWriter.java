/*
 * Sets the boolean key sdk_prefetch to true on an Android Bundle; input of any other type fails
 * the cast, and INSTANCE is a shared writer.
 */
package app.component;

import android.os.Bundle;

public final class PrefetchBundleWriter implements BundleWriter {
    public static final PrefetchBundleWriter INSTANCE = new PrefetchBundleWriter();

    @Override
    public final void write(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putBoolean("sdk_prefetch", true);
    }
}
