/*
 * Stores one w0_2 value, fixed at construction, for ApplicationProvider to read.
 */
package app.component2;

import Ac.w0_2;

public final class ComponentHolder {
    public final w0_2 component;

    public ComponentHolder(w0_2 initializer) {
        this.component = initializer;
    }
}
