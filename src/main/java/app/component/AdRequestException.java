/*
 * Checked exception that always carries an ErrorDetails value, built either from a message or from
 * an UnhandledFormatException cause.
 */
package app.component;

public final class AdRequestException extends Exception {
    public final ErrorDetails details;

    public AdRequestException(String message, ErrorDetails details) {
        super(message);
        this.details = details;
    }

    public AdRequestException(UnhandledFormatException cause, ErrorDetails details) {
        super(cause);
        this.details = details;
    }

}
