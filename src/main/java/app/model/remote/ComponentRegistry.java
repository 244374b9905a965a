/*
 * Builds a HashMap from a set of registrations, storing each registration's component under the
 * class key sa.a_2.
 */
package app.model.remote;

import H9.b_2;

import java.util.HashMap;
import java.util.Set;

public final class ComponentRegistry {
    /**
     * The key is the same class object for every registration, so this map holds at most one
     * entry.
     */
    public final HashMap registry;

    public static final class Registration {
        public final b_2 component;

        public Registration(b_2 component) {
            this.component = component;
        }
    }

    public ComponentRegistry(Set<Registration> set) {
        HashMap hashMap = new HashMap();
        this.registry = hashMap;
        for (Registration registration : set) {
            // Throws NullPointerException on a null element in the set.
            registration.getClass();
            // Each put replaces the one before it, so the set's iteration order decides which
            // component stays. An empty set leaves the map empty.
            hashMap.put(sa.a_2.class, registration.component);
        }
    }
}
