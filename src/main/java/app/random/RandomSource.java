/*
 * Base for sources backed by a Random: each nextBits call is one nextInt on the Random that the
 * subclass returns.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public abstract Random getRandom();

    @Override
    public final int nextBits() {
        return getRandom().nextInt();
    }
}
