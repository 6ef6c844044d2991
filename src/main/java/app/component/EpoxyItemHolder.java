/*
 * Stores a ViewBinder together with a com.airbnb.epoxy.a_2 value on top of ItemHolderBase; both
 * are fixed at construction.
 */
package app.component;

public final class EpoxyItemHolder extends ItemHolderBase {
    public final ViewBinder viewBinder;
    public final com.airbnb.epoxy.a_2 callbacks;

    public EpoxyItemHolder(ViewBinder viewBinder, com.airbnb.epoxy.a_2 callbacks) {
        super();
        this.viewBinder = viewBinder;
        this.callbacks = callbacks;
    }
}
