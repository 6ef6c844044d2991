/*
 * Uncaught-exception handler that reports the throwable first and then forwards it to the
 * previously installed handler.
 */
package app.component;

public final class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final ExceptionReporter reporter;

    public ReportingExceptionHandler(ExceptionReporter exceptionReporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.reporter = exceptionReporter;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            this.reporter.report(th);
        } catch (Throwable unused) {
            // A failing reporter is only logged, so it cannot mask the original exception.
            AdLog.error("AdMob exception reporter failed reporting the exception.");
        } finally {
            // The finally block hands the crash to the prior handler, if there is one, even when
            // reporting throws.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = this.defaultHandler;
            if (uncaughtExceptionHandler2 != null) {
                uncaughtExceptionHandler2.uncaughtException(thread, th);
            }
        }
    }
}
