/*
 * Event callback that keeps only the target argument; invoke casts the listener to PlayerListener
 * and calls notifyChanged.
 */
package app.component;

public final class CallbackAdapter implements EventCallback {

    public final Object target;

    public CallbackAdapter(PlayerSession session, Object target, long position) {
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener) listener).notifyChanged();
    }
}
