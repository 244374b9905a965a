/*
 * Holds the root component that was passed at construction.
 */
package app.component;

public final class ModuleHolder {
    public final AppComponent component;

    public ModuleHolder(AppComponent component, AdRequestHandler dependencies, AlertSize parentScope) {
        this.component = component;
    }
}
