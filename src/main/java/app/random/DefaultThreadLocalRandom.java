/*
 * Supplies RandomSource with the Random held in its RandomStorage, failing fast with an exception
 * if the storage yields null.
 */
package app.random;

import checks.Intrinsics;

import java.util.Random;

public final class DefaultThreadLocalRandom extends RandomSource {
    public final RandomStorage randomStorage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Object random = randomStorage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return (Random) random;
    }
}
