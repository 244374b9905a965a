/*
 * Final class that declares no fields, constructors or methods.
 */
package app.mlsdk;

public final class EmptyHolder {}
