/*
 * Final class with no state that overrides both its equality and its hash methods.
 */
package app.mlsdk;

public final class PlaceholderB {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
