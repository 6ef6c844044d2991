/*
 * Collects ad request settings in public mutable fields and turns them into an AdRequestParcel,
 * filling the slots it does not collect with fixed values.
 */
package app.ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
    public Bundle extras = new Bundle();
    public List keywords = new ArrayList();
    public boolean isTestDevice = false;
    public int contentRating = -1;
    public final Bundle customTargeting = new Bundle();
    public final Bundle networkExtras = new Bundle();
    public final ArrayList testDeviceIds = new ArrayList();
    public int tagForChildProtection = -1;
    public String customTargetingValue = null;
    public final ArrayList categoryExclusions = new ArrayList();
    /**
     * 60000 ms, so a request built without changing this field times out after 60 seconds.
     */
    public int timeoutMillis = 60000;

    public final AdRequestParcel build() {
        // The builder's own Bundles and lists go into the parcel by reference, so changing them
        // after build also changes the built parcel. Version is fixed at 8, and the birthday and
        // gender slots get -1.
        return new AdRequestParcel(8, -1L, extras, -1, keywords, isTestDevice, contentRating, false, null, null, null, null, customTargeting, networkExtras, testDeviceIds, null, null, false, null, tagForChildProtection, customTargetingValue, categoryExclusions, timeoutMillis, null);
    }
}
