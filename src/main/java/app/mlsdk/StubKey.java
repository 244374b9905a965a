package app.mlsdk;

/**
 * Any use as a hash key or in equality checks throws.
 */
public final class StubKey {
    @Override
    public final boolean equals(Object other) {
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public final int hashCode() {
        // Always fails with a NullPointerException
        throw null;
    }
}
