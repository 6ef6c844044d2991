/*
 * Holds two read-only lookup tables built once when the class is initialized: one from each of the
 * nine primitive types, void included, to its wrapper class, and one in the reverse direction.
 */
package app.reflect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Container with mappings between primitive types and their wrappers, and vice versa.
 */
public final class PrimitiveWrappers {

    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;
    public static final Map<Class<?>, Class<?>> primitiveToWrapper;

    static {

        // Capacity 16 keeps nine entries under the default 0.75 load threshold of 12, so neither
        // map resizes while filling.
        Map<Class<?>, Class<?>> map1 = new HashMap<Class<?>, Class<?>>(16);
        Map<Class<?>, Class<?>> map2 = new HashMap<Class<?>, Class<?>>(16);

        // Each line fills both maps with the same pair, which keeps them exact inverses: int.class
        // maps to Integer.class and Integer.class back to int.class.
        map1.put(Boolean.TYPE, Boolean.class); map2.put(Boolean.class, Boolean.TYPE);
        map1.put(Byte.TYPE, Byte.class); map2.put(Byte.class, Byte.TYPE);
        map1.put(Character.TYPE, Character.class); map2.put(Character.class, Character.TYPE);
        map1.put(Double.TYPE, Double.class); map2.put(Double.class, Double.TYPE);
        map1.put(Float.TYPE, Float.class); map2.put(Float.class, Float.TYPE);
        map1.put(Integer.TYPE, Integer.class); map2.put(Integer.class, Integer.TYPE);
        map1.put(Long.TYPE, Long.class); map2.put(Long.class, Long.TYPE);
        map1.put(Short.TYPE, Short.class); map2.put(Short.class, Short.TYPE);
        map1.put(Void.TYPE, Void.class); map2.put(Void.class, Void.TYPE);

        // After wrapping, any put on either map throws UnsupportedOperationException, and a
        // non-primitive key such as String.class simply gets null.
        primitiveToWrapper = Collections.unmodifiableMap(map1);
        wrapperToPrimitive = Collections.unmodifiableMap(map2);
    }
}
