/*
 * Declares one untyped get, so every caller casts the result.
 */
package app.component;

public interface Provider2 {

    Object get();

}
