/*
 * Merges a sequence of InputBuffers into this one buffer's data, up to a count limit and a byte
 * cap, keeping the first entry's time in timeUs and the last entry's time in lastTimestamp. append
 * either takes the whole input or refuses it and returns false, so the caller can finish this
 * batch and start a new one with that input. clear resets the count along with the inherited
 * state.
 */
package app.component;

import java.nio.ByteBuffer;

public final class BufferBatch extends InputBuffer {
    public long lastTimestamp;
    public int count;
    /**
     * Maximum number of inputs per batch; the 33rd append after a clear returns false while the
     * limit stays 32.
     */
    public int limit = 32;

    public BufferBatch() {
        super(2);
    }

    public final boolean append(InputBuffer other) {
        // Inputs carrying any of these three flags are rejected with an argument failure instead
        // of being merged.
        Assertions.checkArgument(!other.hasFlag(1073741824));
        Assertions.checkArgument(!other.hasFlag(268435456));
        Assertions.checkArgument(!other.hasFlag(4));
        // The refusal checks apply only once something is in the batch, so the first input is
        // always taken, even when it alone is larger than the byte cap.
        if (count > 0) {
            if (count >= limit) {
                return false;
            }
            // All entries must agree on the MIN_VALUE flag, so a batch never mixes inputs that
            // have it with inputs that lack it.
            if (other.hasFlag(Integer.MIN_VALUE) != hasFlag(Integer.MIN_VALUE)) {
                return false;
            }
            ByteBuffer otherBuf = other.data;
            if (otherBuf != null && data != null) {
                int size = data.position();
                // Byte cap on merged data: with 3,000,000 bytes already written, an input with
                // 100,000 remaining bytes gives 3,100,000 > 3,072,000 and is refused.
                if (otherBuf.remaining() + size > 3072000) {
                    return false;
                }
            }
        }

        count += 1;
        // Only the first input sets the batch timestamp and can set flag 1; later inputs only move
        // lastTimestamp.
        if (count == 1) {
            timeUs = other.timeUs;
            if (other.hasFlag(1)) {
                flags = 1;
            }
        }

        if (other.hasFlag(Integer.MIN_VALUE)) {
            flags = Integer.MIN_VALUE;
        }
        ByteBuffer bb = other.data;
        if (bb != null) {
            // Grows data if needed before the bulk put, which consumes the input buffer's
            // remaining bytes.
            ensureSpaceForWrite(bb.remaining());
            data.put(bb);
        }

        lastTimestamp = other.timeUs;
        return true;
    }

    @Override
    public final void clear() {
        super.clear();
        count = 0;
    }
}
