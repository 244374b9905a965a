/*
 * Immutable holder for the root component, fixed at construction.
 */
package app.component;

public final class ProviderHolder {
    public final AppComponent component;

    public ProviderHolder(AppComponent component) {
        this.component = component;
    }
}
