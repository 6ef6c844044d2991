/*
 * Primitive adapter that declares WrappedPrimitive as both its input and output primitive class
 * and builds a WrappedPrimitiveSet around the given primitive entries.
 */
package app.component;

import java.util.logging.Logger;

public final class ClassPrimitiveFactory implements PrimitiveAdapter {
    static {
        Logger.getLogger(ClassPrimitiveFactory.class.getName());
    }

    @Override
    public final Class getInputPrimitiveClass() {
        return WrappedPrimitive.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return WrappedPrimitive.class;
    }

    @Override
    public final Object createPrimitive(PrimitiveEntries abstractMessageLite) {
        return new WrappedPrimitiveSet(
                abstractMessageLite);
    }
}
