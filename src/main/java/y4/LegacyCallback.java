/*
 * Deprecated marker interface that declares no methods.
 */
package y4;

@Deprecated
public interface LegacyCallback {
}
