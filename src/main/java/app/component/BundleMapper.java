/*
 * Stateless mapper, shared through INSTANCE, that casts its input to Bundle and wraps it in a
 * BundleResult tagged 1.
 */
package app.component;

import android.os.Bundle;

public final class BundleMapper implements ValueMapper {
    public static final BundleMapper INSTANCE = new BundleMapper();

    @Override
    public final Object apply(Object bundle) {
        return new BundleResult(1, (Bundle) bundle);
    }
}
