/*
 * Callback that accepts one HashMap of parameters and returns nothing.
 */
package app.component;

import java.util.HashMap;

public interface MapReceiver {
    void receive(HashMap params);
}
