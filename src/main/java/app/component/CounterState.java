/*
 * Mutable holder for one int count that starts at zero and is read and written directly.
 */
package app.component;

public final class CounterState {
    public int count;
}
