/*
 * Deferred action that writes the stored first and second strings as a key and value into the
 * ValueStore passed to apply; any other argument type makes the cast throw.
 */
package app.component;

public final class PairSetter implements ListenerAction {
    public final String first;
    public final String second;

    public PairSetter(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void apply(Object store) {
        String pair = this.first;
        ValueStore editor = (ValueStore) store;
            editor.put(pair, this.second);
    }
}
