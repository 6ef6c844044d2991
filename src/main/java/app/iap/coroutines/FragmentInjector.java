/*
 * Declares the inject call that HiltFragment makes on its generated component.
 */
package app.iap.coroutines;

public interface FragmentInjector {
    void inject();
}
