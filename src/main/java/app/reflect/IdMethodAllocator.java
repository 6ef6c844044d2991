package app.reflect;

import a5.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An allocator that invokes a static method with the target class and an id to create new instances of classes.
 */
public final class IdMethodAllocator extends a_2 {

    public final Method method;
    public final int constructorId;

    /**
     * Note the argument order: the id comes first here, but second in the reflective call.
     */
    public IdMethodAllocator(int constructorId, Method method) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public final <T> T j(Class<T> targetClass) throws IllegalAccessException, InvocationTargetException {
        // g runs before the static method is invoked.
        g(targetClass);
        // Passes null as receiver, so the method must be static. It is called with (targetClass,
        // constructorId), and constructorId is autoboxed.
        @SuppressWarnings("unchecked")
        T notYetInitialized = (T) method.invoke(null, targetClass, constructorId);
        return notYetInitialized;
    }
}
