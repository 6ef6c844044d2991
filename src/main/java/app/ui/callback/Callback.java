/*
 * Generic callback types; ValueListener.accept receives a CallbackResult carrying type T.
 */
package app.ui.callback;

public interface Callback<T> {

    interface ValueListener<T> {
        void accept(CallbackResult<T> value);
    }
}
