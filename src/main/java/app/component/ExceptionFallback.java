/*
 * Casts its input to Throwable, so any other input raises ClassCastException, and returns the
 * PendingResult obtained from a null argument.
 */
package app.component;

public final class ExceptionFallback implements ResultFunction {
    public static final ExceptionFallback INSTANCE = new ExceptionFallback();

    @Override
    public final PendingResult apply(Object obj) {
        Throwable error = (Throwable) obj;
        return androidx.fragment.app.z_2.F(null);
    }
}
