/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package app.pkginfo;

public final class EmptyHolder {
}
