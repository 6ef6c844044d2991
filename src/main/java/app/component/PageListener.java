/*
 * Callback that receives one PageEvent per call.
 */
package app.component;

import app.ads.client.PageEvent;

public interface PageListener {
    void onPageEvent(PageEvent event);
}
