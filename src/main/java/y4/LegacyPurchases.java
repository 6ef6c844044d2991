/*
 * Deprecated mutable holder of a label string and an untyped list.
 */
package y4;

import java.util.List;

@Deprecated
public final class LegacyPurchases {
    public String label;
    public List entries;
}
