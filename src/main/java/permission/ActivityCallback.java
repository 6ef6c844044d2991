/*
 * Both methods take no arguments, so only the kind of outcome is reported.
 */
package permission;

/**
 * Receives the outcome of one activity started for a result; exactly one of the two methods is
 * expected per request.
 */
public interface ActivityCallback {
    void onDestroyed();

    void onResult();
}
