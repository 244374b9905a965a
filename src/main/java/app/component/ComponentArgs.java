/*
 * Immutable holder that bundles the root component with two further references; all three are
 * assigned once in the constructor.
 */
package app.component;

public final class ComponentArgs {
    public final AppComponent component;
    public final AdRequestHandler dependencies;
    public final AlertSize parentScope;

    public ComponentArgs(AppComponent component, AdRequestHandler dependencies, AlertSize parentScope) {
        this.component = component;
        this.dependencies = dependencies;
        this.parentScope = parentScope;
    }
}
