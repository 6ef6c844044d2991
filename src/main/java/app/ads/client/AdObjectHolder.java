/*
 * Wraps an AdDelegate so it can be passed wherever an AdHandle is expected; the delegate is fixed
 * at construction.
 */
package app.ads.client;

import api.AdHandle;
import component.AdDelegate;

public final class AdObjectHolder implements AdHandle {
    public final AdDelegate delegate;

    public AdObjectHolder(AdDelegate delegate) {
        this.delegate = delegate;
    }
}
