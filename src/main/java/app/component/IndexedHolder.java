/*
 * Immutable pair of a Session and an int index, both set in the constructor.
 */
package app.component;

public final class IndexedHolder {

    public final Session session;
    public final int index;

    public IndexedHolder(Session session, int i) {
        this.session = session;
        this.index = i;
    }
}
