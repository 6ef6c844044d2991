/*
 * Declares the single injection call that the activity's generated component is cast to and
 * invoked through.
 */
package app.ui.inject;

public interface Injector {
    void inject();
}
