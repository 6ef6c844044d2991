/*
 * Pairs the given adapter with the shared DefaultClock instance read at construction time.
 */
package app.component;

public final class ClockHolder {
    public final ClockAdapter adapter;
    public final Clock clock;

    public ClockHolder(ClockAdapter adapter) {
        DefaultClock sharedClock = DefaultClock.SHARED;
        this.adapter = adapter;
        this.clock = sharedClock;
    }
}
