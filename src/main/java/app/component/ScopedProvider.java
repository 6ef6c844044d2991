/*
 * Adds no methods to Provider2; the case-switching providers in this package, such as
 * FactoryProvider and SwitchProvider, implement it.
 */
package app.component;

public interface ScopedProvider extends Provider2 {
}
