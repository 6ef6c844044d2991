/*
 * Watches the default display and passes it to a FrameRateHelper. start registers for display
 * events on the calling thread's looper and sends the current display at once, onDisplayChanged
 * sends it again for display 0, and stop unregisters and drops the callback.
 */
package app.component;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

public final class DisplayRefreshListener implements DisplayManager.DisplayListener, DisplayHelper {
    public final DisplayManager displayManager;
    public DisplayCallback callback;

    public DisplayRefreshListener(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override
    public final void start(DisplayCallback callback) {
        this.callback = callback;
        DisplayManager manager = displayManager;
        int sdk = DeviceUtil.SDK_INT;
        Looper myLooper = Looper.myLooper();
        // start must run on a thread with a Looper, because the listener's Handler posts display
        // events to that looper.
        Checks.notNull(myLooper);
        manager.registerDisplayListener(this, new Handler(myLooper, null));
        // Display id 0 is Display.DEFAULT_DISPLAY; it is sent now so the helper does not wait for
        // the first change event.
        Display display = displayManager.getDisplay(0);
        FrameRateHelper.updateDisplay(((FrameRateHelper) callback.target), display);
    }

    @Override
    public final void stop() {
        displayManager.unregisterDisplayListener(this);
        this.callback = null;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        DisplayCallback callback = this.callback;
        // The null check covers events already queued on the handler after stop cleared the
        // callback; changes to other displays are ignored.
        if (callback != null && displayId == 0) {
            Display display = displayManager.getDisplay(0);
            FrameRateHelper.updateDisplay(((FrameRateHelper) callback.target), display);
        }
    }
}
