/*
 * Holds per-sample metadata in parallel ring arrays that start at 1000 slots and grow by 1000
 * whenever they fill. appendSample writes one sample at writeIndex under the instance lock and
 * tracks the largest time seen. It drops every sample until one arrives with bit 1 set in its
 * flags. startIndex marks the oldest slot, and size counts stored samples.
 */
package app.component;

public final class SampleQueue {
    public int capacity = 1000;
    public int[] flags = new int[capacity];
    public long[] timestamps = new long[capacity];
    public long[] times = new long[capacity];
    public int[] sampleFlags = new int[capacity];
    public int[] sizes = new int[capacity];
    public SampleFormat[] formats = new SampleFormat[capacity];
    public MediaId[] mediaIds = new MediaId[capacity];

    public long lastSeekTime = Long.MIN_VALUE;
    public long largestTime = Long.MIN_VALUE;
    public boolean finished = true;
    public boolean awaitingKeyframe = true;

    public int startIndex;
    public int size;
    public int readPosition;
    public int writeIndex;

    public MediaId currentMediaId;

    public final void appendSample(long timeUs, int flags, long offset, int size, SampleFormat format) {
        synchronized (this) {
            if (awaitingKeyframe) {
                // Samples are dropped until the first one with flag bit 1 arrives; after that,
                // later samples are kept whatever their flags.
                if ((flags & 1) == 0) return;
                awaitingKeyframe = false;
            }

            androidx.activity.r_2.i(!finished);

            synchronized (this) {
                largestTime = Math.max(largestTime, timeUs);
            }

            times[writeIndex] = timeUs;
            timestamps[writeIndex] = offset;
            sizes[writeIndex] = size;
            sampleFlags[writeIndex] = flags;
            formats[writeIndex] = format;
            mediaIds[writeIndex] = currentMediaId;
            // The flags field, not the parameter of the same name, is cleared for this slot; the
            // parameter's value goes to sampleFlags.
            this.flags[writeIndex] = 0;

            this.size++;
            // 扩容
            if (this.size == capacity) {
                int newCap = capacity + 1000;
                int[] fl = new int[newCap];
                long[] ts = new long[newCap];
                long[] tm = new long[newCap];
                int[] sf = new int[newCap];
                int[] sz = new int[newCap];
                SampleFormat[] fmt = new SampleFormat[newCap];
                MediaId[] mid = new MediaId[newCap];

                // Unrolls the ring so the oldest sample lands at index 0: slots from startIndex to
                // the end are copied first, then slots 0 to startIndex-1. Example: with capacity
                // 1000 and startIndex 300, it copies 700 entries, then 300.
                int right = capacity - startIndex;
                System.arraycopy(timestamps, startIndex, ts, 0, right);
                System.arraycopy(times, startIndex, tm, 0, right);
                System.arraycopy(sampleFlags, startIndex, sf, 0, right);
                System.arraycopy(sizes, startIndex, sz, 0, right);
                System.arraycopy(formats, startIndex, fmt, 0, right);
                System.arraycopy(mediaIds, startIndex, mid, 0, right);
                System.arraycopy(this.flags, startIndex, fl, 0, right);

                int left = startIndex;
                System.arraycopy(timestamps, 0, ts, right, left);
                System.arraycopy(times, 0, tm, right, left);
                System.arraycopy(sampleFlags, 0, sf, right, left);
                System.arraycopy(sizes, 0, sz, right, left);
                System.arraycopy(formats, 0, fmt, right, left);
                System.arraycopy(mediaIds, 0, mid, right, left);
                System.arraycopy(this.flags, 0, fl, right, left);

                timestamps = ts;
                times = tm;
                sampleFlags = sf;
                sizes = sz;
                formats = fmt;
                mediaIds = mid;
                this.flags = fl;

                startIndex = 0;
                // The full ring is now packed into slots 0 to capacity-1, so the next write goes
                // to the old capacity. For example, 1000 samples leave writeIndex at 1000 in
                // arrays of 2000.
                this.size = writeIndex = capacity;
                capacity = newCap;
            } else {
                writeIndex++;
                // Wraps to slot 0 after the last array slot, keeping writeIndex inside the arrays.
                if (writeIndex == capacity) writeIndex = 0;
            }
        }
    }

    public final synchronized boolean hasAnySamples() {
        return size != 0;
    }
}
