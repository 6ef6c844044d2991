package app.reflect;

import a5.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An allocator that uses a static method taking the target class and Object.class to create new instances of classes.
 */
public final class ClassMethodAllocator extends a_2 {

    public final Method method;

    /**
     * Neither the method nor its static-ness is checked until j is called.
     */
    public ClassMethodAllocator(Method method) {
        this.method = method;
    }

    @Override
    public final <T> T j(Class<T> targetClass) throws IllegalAccessException, InvocationTargetException {
        g(targetClass);
        // Passes null as receiver with the arguments (targetClass, Object.class). The result is
        // cast unchecked.
        @SuppressWarnings("unchecked")
        T newInstance = (T) method.invoke(null, targetClass, Object.class);
        return newInstance;
    }
}
