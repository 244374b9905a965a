/*
 * Declares a final class that overrides equality and hashing with final methods.
 */
package app.codec;

public final class IdentityKey {

    @Override public final boolean equals(Object obj) {
        throw null;
    }

    @Override public final int hashCode() {
        throw null;
    }
}
