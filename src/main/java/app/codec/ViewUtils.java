/*
 * Abstract Set base whose equals and hashCode follow the Set contract: equal size plus containment
 * for equality, and the sum of element hashes for the hash code.
 */
package app.codec;

import java.util.Set;

public abstract class ViewUtils extends AbstractSetBase implements Set {
    public transient ItemListViewModel listView;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set other = (Set) obj;
            try {
                // Equal sizes plus one-way containment is enough for two sets to be equal.
                if (size() == other.size() && containsAll(other)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
                // A set that rejects the other set's elements is not equal to it.
            }
        }
        return false;
    }

    public final int hashCode() {
        int h = 0;
        for (Object e : this) {
            // Null elements add 0, matching the Set.hashCode contract.
            h += e != null ? e.hashCode() : 0;
        }
        return h;
    }
}
