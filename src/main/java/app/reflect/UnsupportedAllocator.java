package app.reflect;

import a5.a_2;

/**
 * An allocator that always fails with an exception message.
 */
public final class UnsupportedAllocator extends a_2 {

    @Override
    public final <T> T j(Class<T> targetClass) {
        throw new UnsupportedOperationException("Cannot allocate " + targetClass);
    }
}
