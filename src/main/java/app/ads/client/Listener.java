/*
 * Callback interface with a single onReady notification, usable across a binder because it extends
 * IInterface.
 */
package app.ads.client;

import android.os.IInterface;

public interface Listener extends IInterface {
    void onReady();
}
