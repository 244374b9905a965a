/*
 * Immutable pair of the root component and a second reference, both fixed at construction.
 */
package app.component;

public final class ComponentHolder2 {
    public final AppComponent component;
    public final AdRequestHandler dependencies;

    public ComponentHolder2(AppComponent component, AdRequestHandler dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }
}
