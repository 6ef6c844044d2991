/*
 * Stateless mapper that reports its input, cast to Exception, through ErrorLog and returns a
 * FallbackResult of 0 and null, so the error is not rethrown.
 */
package app.component;

public final class LogErrorMapper implements ValueMapper {

    public static final LogErrorMapper INSTANCE = new LogErrorMapper();

    @Override
    public final Object apply(Object value) {
        ErrorLog.report("", (Exception) value);
        return new FallbackResult(0, null);
    }
}
