/*
 * Base for random numbers: subclasses supply nextBits, and nextPercent turns those bits into a
 * value from 1 to 100. DEFAULT forwards both calls to the implementation that PlatformSupport
 * returns once, at class initialization.
 */
package app.random;

import java.io.Serializable;

import platform.PlatformSupport;

public abstract class RandomBase {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    public static final RandomBase defaultImpl;

    public static final class DefaultRandom extends RandomBase implements Serializable {
        @Override
        public final int nextBits() {
            return RandomBase.defaultImpl.nextBits();
        }

        @Override
        public final int nextPercent() {
            return RandomBase.defaultImpl.nextPercent();
        }
    }

    static {
        PlatformSupport platform = PlatformSupport.INSTANCE;
        defaultImpl = platform.defaultRandom();
    }

    public abstract int nextBits();

    public int nextPercent() {
        int bits;
        int remainder;
        // Redraw when the value lies in the last incomplete block of 100, so 1..100 stay equally likely.
        do {
            // The unsigned shift drops the lowest bit, leaving a non-negative value from 0 to 2^31
            // - 1. Example: 1234 gives remainder 34 and a result of 35.
            bits = nextBits() >>> 1;
            remainder = bits % 100;
        } while ((bits - remainder) + 99 < 0);
        return remainder + 1;
    }
}
