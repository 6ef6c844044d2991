/*
 * Reports a screen change when run. It strips screen_name and screen_class from the stored bundle,
 * builds a screen_view event bundle from what remains, and passes it to the tracker's
 * onScreenChange with both ScreenInfo values, the timestamp and the flag set to true.
 */
package app.measurement;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
    public final ScreenTracker owner;
    public final Bundle params;
    public final ScreenInfo first;
    public final ScreenInfo second;
    public final long timestamp;

    public ScreenViewTask(ScreenTracker owner, Bundle params, ScreenInfo first, ScreenInfo second, long timestamp) {
        this.owner = owner;
        this.params = params;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ScreenTracker owner = this.owner;
        Bundle bundle = this.params;
        ScreenInfo first = this.first;
        ScreenInfo second = this.second;
        long timestamp = this.timestamp;
        // The keys are removed from the stored Bundle object itself, so any other holder of that
        // same Bundle sees them gone.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        owner.onScreenChange(first, second, timestamp, true, owner.core.getUtils().buildEventBundle("screen_view", bundle, null, false));
    }
}
