/*
 * Immutable pair of an integer count and a long timestamp.
 */
package app.component;

public final class TimedCount {
    public final int count;
    public final long timestamp;

    public TimedCount(int i, long j) {
        this.count = i;
        this.timestamp = j;
    }
}
