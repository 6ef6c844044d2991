/*
 * Immutable holder pairing a playback target with an index and an offset; all three fields are
 * final.
 */
package app.component;

public final class TimestampedItem {
    public final PlaybackTarget target;
    public final int index;
    public final long offsetUs;

    public TimestampedItem(PlaybackTarget target, int index, long offsetUs) {
        this.target = target;
        this.index = index;
        this.offsetUs = offsetUs;
    }
}
