/*
 * Immutable pair of a time in microseconds and a position, with value equality. START is the
 * shared (0, 0) point.
 */
package app.component;

public final class SeekPoint {
    public static final SeekPoint START = new SeekPoint(0L, 0L);
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final String toString() {
        long timeUs = this.timeUs;
        long position = this.position;
        // 49 is only the builder's starting capacity; longer output grows it as needed.
        return (new StringBuilder(49)).append("[timeUs=").append(timeUs).append(", position=").append(position).append("]").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && SeekPoint.class == other.getClass()) {
            SeekPoint otherSeekPoint = (SeekPoint)other;
            return this.timeUs == otherSeekPoint.timeUs && this.position == otherSeekPoint.position;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The casts keep only the low 32 bits, so timeUs 1 with position 2 hashes to 1*31+2 = 33,
        // and values differing only above bit 31 collide; equal points still always share a hash.
        int i = (int)this.timeUs;
        return i * 31 + (int)this.position;
    }
}
