/*
 * Gives immutable sets equality and hashing that follow the Set contract, plus a list view that is
 * built once and then cached. equals treats any Set of the same size whose elements this set
 * contains as equal. hashCode sums the element hashes, counting null as 0, so both agree with
 * other Set implementations. asList builds the list through buildAsList on its first call and
 * keeps it in cachedAsList. That field is transient, so the language leaves it out of serialized
 * state.
 */
package app.collect;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {

    public transient ImmutableList cachedAsList;

    public ImmutableList buildAsList() {
        final Object[] elements = toArray();
        // static read kept so ImmutableList is initialised before the list is built
        ListSerializer listSerializer = ImmutableList.SERIALIZED_FORM;
        int length = elements.length;
        // Empty sets share RegularImmutableList.EMPTY; otherwise a toArray snapshot of, say, 3
        // elements becomes a list of length 3.
        return length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(length, elements);
    }

    @Override // java.util.Set
    public final boolean equals(Object object) {
        if (object != this) {
            if (object != this) {
                if (object instanceof Set) {
                    boolean bContainsAll;
                    final Set set = (Set) object;
                    // If size or containsAll throws NullPointerException or ClassCastException, as
                    // a set may for null or foreign elements, the catch falls through to false
                    // instead of propagating.
                    try {
                        if (size() == set.size()) {
                            bContainsAll = containsAll(set);
                            if (bContainsAll) {
                                return true;
                            }
                        }
                    } catch (NullPointerException | ClassCastException e) {
                    }
                }
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Set
    public final int hashCode() {
        Iterator itIterator = iterator();
        int i = 0;
        while (itIterator.hasNext()) {
            Object next = itIterator.next();
            // The sum may wrap around on int overflow, which Set.hashCode permits.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    @Override // app.collect.ImmutableCollection
    public ImmutableList asList() {
        ImmutableList buildAsList = this.cachedAsList;
        // Later calls return the cached list instead of copying the elements again; no lock guards
        // this check.
        if (buildAsList == null) {
            buildAsList = buildAsList();
            this.cachedAsList = buildAsList;
        }
        return buildAsList;
    }
}
