/*
 * Declares a final class with no members that holds nothing.
 */
package analytics2;

public final class EmptyHolder {
}
