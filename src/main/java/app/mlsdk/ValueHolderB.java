/*
 * Overrides equals and hashCode and declares no state of its own.
 */
package app.mlsdk;

public final class ValueHolderB {

    @Override
    public final boolean equals(final Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
