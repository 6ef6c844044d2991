/*
 * Creates objects of a requested class by invoking a stored reflective Method on a stored receiver
 * with the class as its only argument, after first calling the inherited g with that class.
 */
package app.reflect;

import a5.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An allocator that uses an instance's method to create new instances of classes.
 */
public final class InstanceMethodAllocator extends a_2 {

    public final Method method;
    public final Object instance;

    public InstanceMethodAllocator(Method method, Object instance) {
        this.method = method;
        this.instance = instance;
    }

    @Override
    public final <T> T j(Class<T> targetClass) throws IllegalAccessException, InvocationTargetException {
        g(targetClass);
        // The cast to T is unchecked, so a wrong return type surfaces only where the caller uses
        // the result.
        @SuppressWarnings("unchecked")
        T newInstance = (T) method.invoke(instance, targetClass);
        return newInstance;
    }
}
