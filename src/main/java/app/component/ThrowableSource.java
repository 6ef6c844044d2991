package app.component;

/**
 * Something which can contain an error.
 */
public abstract class ThrowableSource {
    /**
     * Returns the error this source carries, as each subclass decides.
     */
    public abstract Throwable getThrowable();
}
