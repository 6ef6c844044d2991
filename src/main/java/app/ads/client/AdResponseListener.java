/*
 * Callback interface through which the result of an ad request arrives as an AdResponseParcel.
 */
package app.ads.client;

import android.os.IInterface;

public interface AdResponseListener extends IInterface {
    void onAdRequestResult(AdResponseParcel adResponseParcel);
}
