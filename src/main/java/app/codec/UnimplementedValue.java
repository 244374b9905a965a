package app.codec;

/**
 * Both equals and hashCode always throw, so instances cannot serve as hash keys.
 */
public final class UnimplementedValue {

    // Not meant to be compared or hashed.
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
