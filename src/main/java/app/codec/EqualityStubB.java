/*
 * Final class that declares its own equals and hashCode overrides.
 */
package app.codec;

public final class EqualityStubB {
  @Override public final boolean equals(Object o) { throw null; }
  @Override public final int hashCode() { throw null; }
}
