/*
 * Holds listener entries in a CopyOnWriteArrayList; unregisterListener removes each entry whose
 * listener is the same object, marking it released first.
 */
package app.component;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public boolean released;
    public final void unregisterListener(MediaEventListener listener) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // The iterator walks a snapshot, so removing entries inside the loop does not throw.
            ListenerEntry entry = (ListenerEntry) it.next();
            if (entry.listener == listener) {
                entry.released = true;
                this.listeners.remove(entry);
            }
        }
    }
}
